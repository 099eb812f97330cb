/*
 * Shared base for whole-number editors: a formatted text field that parses integers without
 * grouping, plus subclass hooks for the digit count and the accepted range. The input is checked
 * when the field tries to give up focus, by parsing the text and passing the long to isValidValue;
 * a failed check shows the error message and keeps the focus. Values come in as decimal strings
 * through applyValue and go out as the committed value's string from getValue.
 */
package com.install4j.gui.views.variable.editors;

import com.common.lib.util.ValueChangeListener;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.TextFieldEditHandler;

import java.awt.Dimension;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public abstract class NumberEditor extends VariableEditor {
    private JFormattedTextField numberField;

    protected NumberEditor(ConfigFrame guiContext, ValueChangeListener changeListener) {
        super(guiContext, changeListener);
    }

    protected abstract int getMaxDigits();

    protected abstract boolean isValidValue(long value);

    protected DefaultFormatter createFormatter() {
        NumberFormat integerInstance = NumberFormat.getIntegerInstance();
        integerInstance.setMaximumIntegerDigits(getMaxDigits());
        // With grouping off, values are shown as plain digits such as 1000000, without separators.
        integerInstance.setGroupingUsed(false);
        return new NumberFormatter(integerInstance);
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        this.numberField = new JFormattedTextField();
        this.numberField.setFormatterFactory(new DefaultFormatterFactory(createFormatter()));
        // Sizing the field to getMaxDigits columns and pinning its minimum and maximum to that
        // size keeps it fixed in the layout, which matches isGrowing returning false.
        this.numberField.setColumns(getMaxDigits());
        Dimension preferredSize = this.numberField.getPreferredSize();
        this.numberField.setMinimumSize(preferredSize);
        this.numberField.setMaximumSize(preferredSize);
        // The key handler gets the value last passed to setValue as the original text, not the
        // text being typed.
        this.numberField.addKeyListener(new TextFieldEditHandler(getContext(), this) {
            @Override
            public String getOriginalText() {
                return NumberEditor.this.getCurrentValue();
            }
        });
        // Returning false from verify keeps the focus in the field, so the number must be
        // corrected before the user can leave it.
        this.numberField.setInputVerifier(new InputVerifier() {
            @Override
            public boolean verify(JComponent jComponent) {
                if (NumberEditor.this.isInputValid()) {
                    return true;
                }
                NumberEditor.this.showInvalidValueMessage();
                return false;
            }
        });
    }

    @Override
    protected void applyValue(String str) {
        try {
            // Text that is not a decimal long is ignored, and the field keeps whatever it held
            // before.
            this.numberField.setValue(Long.parseLong(str));
        } catch (NumberFormatException unused) {
        }
    }

    @Override
    public String getValue() {
        try {
            // Commits the typed text first; if it does not parse, the message is shown and the
            // last committed value is used instead.
            this.numberField.commitEdit();
        } catch (ParseException unused) {
            showInvalidValueMessage();
        }
        Object value = this.numberField.getValue();
        // A field that never held a value reports "0".
        return value == null ? "0" : value.toString();
    }

    @Override
    protected boolean isGrowing() {
        return false;
    }

    @Override
    protected JComponent getEditorComponent() {
        return this.numberField;
    }

    private boolean isInputValid() {
        JFormattedTextField.AbstractFormatter formatter = this.numberField.getFormatter();
        // With no formatter installed there is nothing to check against, so the input passes.
        if (formatter == null) {
            return true;
        }
        try {
            // Parses with the same formatter the field uses; example: in IntegerEditor "-5"
            // passes, while "abc" throws ParseException and fails.
            return isValidValue(((Long) formatter.stringToValue(this.numberField.getText())).longValue());
        } catch (ParseException unused) {
            return false;
        }
    }
}
