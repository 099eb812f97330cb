/*
 * Helpers that bind a keyboard shortcut so it acts like a press of a button, and that render a key
 * stroke as a tooltip suffix.
 */
package com.framework.ui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class KeyBindings {
    /**
     * Binds the key to the listener on component, as if button had been pressed.
     */
    public static void bind(int condition, AbstractButton button, JComponent component, ActionListener listener, int keyCode, int modifiers) {
        // The action-map key is made from the key code and modifiers, so binding the same key and
        // modifiers again on a component replaces the earlier action.
        String name = "binding." + keyCode + "." + modifiers;
        component.getInputMap(condition).put(KeyStroke.getKeyStroke(keyCode, modifiers), name);
        component.getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The listener gets an event whose source is the button and whose command is the
                // button's action command, so it can handle the key the same way it handles the
                // button.
                listener.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
            }
        });
    }

    /**
     * The key stroke for a tooltip, with a leading space: " (Alt+C)".
     */
    public static String shortcutText(KeyStroke keyStroke) {
        String modifiers = InputEvent.getModifiersExText(keyStroke.getModifiers());
        String key = KeyEvent.getKeyText(keyStroke.getKeyCode());
        // With no modifiers only the key name is kept, for example " (F1)".
        return " (" + (modifiers.isEmpty() ? key : modifiers + "+" + key) + ")";
    }
}
