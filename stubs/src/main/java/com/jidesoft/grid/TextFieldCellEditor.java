/*
 * The converter is looked up on each use, first with the converter context and then without it; a
 * String or null type uses plain text. Stopping fails with a beep only for primitive types whose
 * text gives null.
 */
package com.jidesoft.grid;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * STAND-IN for JIDE's commercial grid TextFieldCellEditor: edits a value as text in a text field.
 * The text is written and read back with the converter registered for the type and converter
 * context; text that it can't read back keeps the editor open.
 */
public class TextFieldCellEditor extends ContextSensitiveCellEditor {
    protected JTextField _textField;

    public TextFieldCellEditor(Class<?> type) {
        setType(type);
        _textField = createTextField();
        _textField.addActionListener(e -> stopCellEditing());
    }

    protected JTextField createTextField() {
        JTextField textField = new JTextField();
        textField.setBorder(DEFAULT_CELL_EDITOR_BORDER);
        return textField;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        _textField.setText(toText(value));
        _textField.setFont(table.getFont());
        return _textField;
    }

    private String toText(Object value) {
        if (value == null) {
            return "";
        }
        ObjectConverter converter = getConverter();
        return converter != null ? converter.toString(value, getConverterContext()) : value.toString();
    }

    private ObjectConverter getConverter() {
        Class<?> type = getType();
        if (type == null || type == String.class) {
            return null;
        }
        ConverterContext context = getConverterContext();
        ObjectConverter converter = ObjectConverterManager.getConverter(type, context);
        return converter != null ? converter : ObjectConverterManager.getConverter(type);
    }

    @Override
    public Object getCellEditorValue() {
        String text = _textField.getText();
        ObjectConverter converter = getConverter();
        if (converter == null) {
            return text;
        }
        return converter.supportFromString(text, getConverterContext()) ? converter.fromString(text, getConverterContext()) : null;
    }

    @Override
    public boolean stopCellEditing() {
        if (getType() != null && getType().isPrimitive() && getCellEditorValue() == null) {
            _textField.getToolkit().beep();
            return false;
        }
        return super.stopCellEditing();
    }
}
