/*
 * Key listener for a text component that reports edits as they happen and lets Escape restore the
 * original text. Delete and typed characters report at once; any other key press attaches the
 * document and focus listeners, so the document events it causes report as well, and key release
 * or focus loss removes them. The listening flag is the only state it keeps between events, and it
 * pairs each attach with one detach. Subclasses supply getOriginalText, the text that Escape goes
 * back to.
 */
package com.install4j.gui.views.editors;

import com.ejt.internal.gui.DialogOptions;
import com.common.lib.util.ValueChangeListener;
import com.install4j.IconLoader;
import com.install4j.ide.ConfigFrame;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Reports edits of a text component to a ValueChangeListener or, without one, marks the ConfigFrame
 * changed. The document and focus listeners are attached only while a key is held down.
 */
public abstract class TextFieldEditHandler extends KeyAdapter implements DocumentListener, FocusListener {
    /**
     * True between attach and detach; it stops the listeners being added twice or removed when
     * none are attached.
     */
    private boolean listening;
    private ConfigFrame context;
    private ValueChangeListener listener;

    protected TextFieldEditHandler(ConfigFrame context) {
        this(context, null);
    }

    protected TextFieldEditHandler(ConfigFrame context, ValueChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract String getOriginalText();

    @Override
    public void keyTyped(final KeyEvent e) {
        // Typed keys are ignored when the modifier bits hold anything besides 0x40; zero or
        // exactly 0x40 passes.
        if ((e.getModifiers() | 0x40) != 0x40) {
            return;
        }
        int key = e.getKeyCode();
        char c = e.getKeyChar();
        // Any defined character or Backspace counts as an edit, except the Escape character, which
        // keyPressed handles.
        if ((Character.isDefined(c) || key == KeyEvent.VK_BACK_SPACE) && c != KeyEvent.VK_ESCAPE) {
            notifyChanged();
        }
    }

    @Override
    public void keyPressed(final KeyEvent e) {
        final JTextComponent component = (JTextComponent)e.getSource();
        int key = e.getKeyCode();
        if (key == KeyEvent.VK_DELETE) {
            notifyChanged();
        } else if (key == KeyEvent.VK_ESCAPE) {
            final String newText = component.getText();
            // Nothing is asked while the text still equals the original; on Yes the original text
            // comes back and is reported as a change, on No the edit stays.
            if (!getOriginalText().equals(newText)) {
                if (IconLoader.showConfirmation(context, "Discard changes?",
                        DialogOptions.YES, DialogOptions.NO, JOptionPane.QUESTION_MESSAGE) == DialogOptions.YES) {
                    component.setText(getOriginalText());
                    notifyChanged();
                }
            }
            // Consumed in every case, so it is marked as handled for listeners and bindings that
            // see it later.
            e.consume();
        } else if (!listening) {
            attach(component);
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        super.keyReleased(e);
        if (listening) {
            detach((JTextComponent)e.getSource());
        }
    }

    // document and focus listeners are only attached while a key is held down
    private void attach(final JTextComponent component) {
        component.getDocument().addDocumentListener(this);
        component.addFocusListener(this);
        listening = true;
    }

    private void detach(final JTextComponent component) {
        component.getDocument().removeDocumentListener(this);
        component.removeFocusListener(this);
        listening = false;
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        // Without this, losing focus while a key is held could leave the listeners on the
        // component, since its key release may never come here.
        if (listening)
            detach((JTextComponent)e.getComponent());
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.valueChanged();
        } else {
            context.setModified(true);
        }
    }

    @Override
    public void insertUpdate(final DocumentEvent e) {
        // Every document change counts the same way; the event itself is not inspected.
        notifyChanged();
    }

    @Override
    public void removeUpdate(final DocumentEvent e) {
        notifyChanged();
    }

    @Override
    public void changedUpdate(final DocumentEvent e) {
        notifyChanged();
    }


}
