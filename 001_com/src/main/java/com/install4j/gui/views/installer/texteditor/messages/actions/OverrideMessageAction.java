/*
 * Swing action that forwards to the properties source editor's insertFromDialog when it fires. Its
 * name, tooltip and Ctrl+Shift+O accelerator are set once in the constructor.
 */
package com.install4j.gui.views.installer.texteditor.messages.actions;

import com.install4j.gui.views.installer.messages.PropsSourceEditor;
import com.shared.gui.swing.BaseAction;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Inserts a system message that the user chooses into the custom localization file, to override
 * it.
 */
public class OverrideMessageAction extends BaseAction {
    private final PropsSourceEditor editor;

    public OverrideMessageAction(PropsSourceEditor editor) {
        this.editor = editor;
        putValue(Action.NAME, "Override System Message");
        putValue(Action.SHORT_DESCRIPTION, "Insert a system message to override it");
        // The accelerator is a property only; the key works where a menu item or key binding uses
        // this action.
        putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Choosing the message and inserting it both happen in the editor.
        editor.insertFromDialog();
    }
}
