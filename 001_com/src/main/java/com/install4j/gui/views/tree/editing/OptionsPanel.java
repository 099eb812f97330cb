package com.install4j.gui.views.tree.editing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A column of options of the selected target. The constructor calls the hooks createComponents,
 * addComponents and addListeners; updateFields shows the target, saveFields writes to it.
 */
public abstract class OptionsPanel<C, V> extends JPanel implements ActionListener {
    private final ContextHolder<? extends C, ? extends V> editor;

    protected OptionsPanel(ContextHolder<? extends C, ? extends V> editor) {
        this.editor = editor;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        createComponents();
        addComponents();
        addListeners();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    public void updateFields() {
    }

    protected void saveFields() {
    }

    protected void createComponents() {
    }

    protected void addComponents() {
    }

    protected void addListeners() {
    }

    protected C getTarget() {
        return editor.getTarget();
    }
}
