package com.framework.ui.swing;

import com.framework.ui.state.EditorState;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * An editor window that remembers its state: it opens where the last one was closed. The subclass
 * keeps the state; an action event (a Close button) closes the window.
 */
public abstract class ConfigEditorWindow extends JFrame {
    protected ConfigEditorWindow() {
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                EditorState state = currentState();
                if (state != null) {
                    setBounds(state.getBounds());
                }
            }

            @Override
            public void windowClosing(WindowEvent e) {
                applyState(new EditorState(getBounds()));
            }
        });
    }

    /**
     * Keeps the state of the window that is being closed.
     */
    protected abstract void applyState(EditorState state);

    /**
     * The state kept last, or null.
     */
    protected abstract EditorState currentState();

    public void actionPerformed(ActionEvent e) {
        applyState(new EditorState(getBounds()));
        dispose();
    }
}
