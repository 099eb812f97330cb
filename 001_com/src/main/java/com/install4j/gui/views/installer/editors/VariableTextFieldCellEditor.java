/*
 * Text field cell editor whose field is wrapped by an EditorComponentFactory. Client properties on
 * the field flag whether installer runtime variables and i18n variables are offered. The wrapper
 * passes focus on to the field, and the field selects all its text when it gains focus, unless it
 * had only lost focus temporarily.
 */
package com.install4j.gui.views.installer.editors;

import com.base.swing.factory.EditorComponentFactory;
import com.jidesoft.grid.TextFieldCellEditor;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;

public class VariableTextFieldCellEditor extends TextFieldCellEditor implements FocusListener {

    private EditorComponentFactory componentWrapper;
    /**
     * Set by focusLost and read by focusGained to decide whether to select all text.
     */
    private boolean focusTemporarilyLost;
    private boolean showRuntimeVariables;
    private boolean showI18nVariables;

    public VariableTextFieldCellEditor(EditorComponentFactory componentWrapper) {
        this(String.class, componentWrapper);
    }

    public VariableTextFieldCellEditor(Class type, EditorComponentFactory componentWrapper) {
        this(type, componentWrapper, true, true);
    }

    /**
     * The two shorter constructors pass true for both variable flags.
     */
    public VariableTextFieldCellEditor(Class type, EditorComponentFactory componentWrapper, boolean showRuntimeVariables, boolean showI18nVariables) {
        super(type);
        this.componentWrapper = componentWrapper;
        this.showRuntimeVariables=showRuntimeVariables;
        this.showI18nVariables=showI18nVariables;
    }

    protected JTextField createTextField() {
        JTextField textField = super.createTextField();
        // The editor listens to its own text field, so focusGained and focusLost run for the
        // field's focus changes.
        textField.addFocusListener(this);
        return textField;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The superclass fills in the text field. The table receives the wrapper, not the field
        // itself.
        JTextField textField = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);

        applyVariableOptions(textField);

        // Client properties are set on the text field itself before it is wrapped.
        textField.putClientProperty("buttonFocussable", Boolean.FALSE);

        JComponent wrapper = componentWrapper.wrap(textField);
        makeFocusable(wrapper);
        return wrapper;
    }

    /**
     * A flag that is false adds no property at all, rather than storing Boolean.FALSE.
     */
    protected void applyVariableOptions(JTextField textField) {
        if (showRuntimeVariables) {
            textField.putClientProperty("showInstallerRuntimeVariables", Boolean.TRUE);
        }
        if (showI18nVariables) {
            textField.putClientProperty("showI18nVariables", Boolean.TRUE);
        }
    }

    /**
     * The wrapper accepts focus and at once passes it to the text field, so focus given to the
     * editor component ends up in the field.
     */
    protected void makeFocusable(JComponent wrapper) {
        wrapper.setFocusable(true);
        wrapper.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                _textField.requestFocus();
            }
        });
    }

    /**
     * After a permanent focus loss, or on first focus, all text is selected; for example "abc"
     * gets selection 0 to 3. After a temporary loss the existing selection is kept.
     */
    public void focusGained(FocusEvent e) {
        if (!focusTemporarilyLost) {
            _textField.setSelectionStart(0);
            _textField.setSelectionEnd(_textField.getText().length());
            _textField.requestFocus();
        }
    }

    public void focusLost(FocusEvent e) {
        // Overwritten on every focus loss, so only the most recent loss counts.
        focusTemporarilyLost = e.isTemporary();
    }

}
