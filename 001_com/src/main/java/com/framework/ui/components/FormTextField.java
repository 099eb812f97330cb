/*
 * A Swing text field that can select all of its text when it gains the focus and can attach an
 * undo manager to its document. The focus listener added by the constructor reads the
 * selectAllOnFocus flag on every focus gain. setUndoSupported adds or removes the UndoManager, and
 * the key actions it binds look up that field each time they fire, so they follow later changes.
 */
package com.framework.ui.components;

import com.framework.ui.swing.MenuBase;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * A text field of a form that may select its text when it gains the focus and may undo edits.
 */
public class FormTextField extends JTextField {
    private boolean selectAllOnFocus;
    private UndoManager undoManager;

    public FormTextField() {
        this(0);
    }

    /**
     * This delegates to the column constructor first, so the focus listener is in place before the
     * text is set.
     */
    public FormTextField(String text) {
        this(0);
        setText(text);
    }

    public FormTextField(int columns) {
        super(columns);
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                // Temporary focus gains, such as a return from another window, are skipped, so the
                // user's current selection is kept.
                if (selectAllOnFocus && !e.isTemporary()) {
                    selectAll();
                }
            }
        });
    }

    public void setSelectAllOnFocus(boolean selectAllOnFocus) {
        this.selectAllOnFocus = selectAllOnFocus;
    }

    /**
     * With support, Shortcut+Z undoes and Shortcut+Y redoes edits.
     */
    public void setUndoSupported(boolean supported) {
        // Nothing happens when the requested state already holds, so repeated calls never add a
        // second listener or a second manager.
        if (supported == (undoManager != null)) {
            return;
        }
        if (supported) {
            undoManager = new UndoManager();
            getDocument().addUndoableEditListener(undoManager);
            bind("undo", KeyEvent.VK_Z);
            bind("redo", KeyEvent.VK_Y);
        } else {
            // The key bindings stay in place after support is turned off; their actions then
            // return at once because undoManager is null.
            getDocument().removeUndoableEditListener(undoManager);
            undoManager = null;
        }
    }

    private void bind(String name, int keyCode) {
        getInputMap().put(KeyStroke.getKeyStroke(keyCode, MenuBase.SHORTCUT_MASK), name);
        getActionMap().put(name, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (undoManager == null) {
                    return;
                }
                try {
                    if (name.equals("undo")) {
                        undoManager.undo();
                    } else {
                        undoManager.redo();
                    }
                } catch (CannotUndoException | CannotRedoException ignored) {
                    // nothing to undo or redo
                }
            }
        });
    }
}
