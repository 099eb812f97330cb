/*
 * Free-text variable editor built on a single text field that stretches across the row. Subclasses
 * narrow what is accepted by overriding isValid, which is checked both when focus leaves the field
 * and when getValue is read.
 */
package com.install4j.gui.views.variable.editors;

import com.common.lib.util.ValueChangeListener;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.TextFieldEditHandler;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class StringEditor extends VariableEditor {
    private JTextField textField;

    public StringEditor(ConfigFrame guiContext, ValueChangeListener changeListener) {
        super(guiContext, changeListener);
    }

    @Override
    protected void applyValue(String str) {
        this.textField.setText(str);
    }

    @Override
    public String getValue() {
        String text = this.textField.getText();
        if (isValid(text)) {
            return text;
        }
        // Invalid text yields null instead of the typed string, so callers get no value until the
        // input is fixed.
        return null;
    }

    @Override
    protected JComponent getEditorComponent() {
        return this.textField;
    }

    @Override
    protected boolean isGrowing() {
        return true;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        this.textField = new com.framework.ui.components.FormTextField(0);
        // The edit handler gets the value last set through setValue as the original text.
        this.textField.addKeyListener(new TextFieldEditHandler(getContext(), this) {
            @Override
            public String getOriginalText() {
                return StringEditor.this.getCurrentValue();
            }
        });
        // Rejecting the text in verify keeps the focus in the field after the error message is
        // shown.
        this.textField.setInputVerifier(new InputVerifier() {
            @Override
            public boolean verify(JComponent jComponent) {
                if (StringEditor.this.isValid(StringEditor.this.textField.getText())) {
                    return true;
                }
                StringEditor.this.showInvalidValueMessage();
                return false;
            }
        });
    }

    /**
     * Accepts any text; the array editors override this with a decode check.
     */
    protected boolean isValid(String str) {
        return true;
    }
}
