package com.shared.editor.support.actions;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.SwingUtilities;

/**
 * A named editor action that runs the action of the component of its class that holds the
 * editor the event came from.
 */
public abstract class ActionFactory<E> implements ActionListener {
    private final Class<E> componentClass;

    protected ActionFactory(Class<E> componentClass) {
        this.componentClass = componentClass;
    }

    protected abstract Action createAction(E component);

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof Component source) {
            Component component = componentClass.isInstance(source) ? source : (Component)SwingUtilities.getAncestorOfClass(componentClass, source);
            if (component != null) {
                createAction(componentClass.cast(component)).actionPerformed(e);
            }
        }
    }
}
