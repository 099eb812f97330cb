package com.install4j.ide.gui.beans.table;

import com.install4j.common.gui.text.TextFieldWrapper;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Edits a table cell in a text field that is wrapped by the project window (e.g. with a variable
 * button). The edited values are strings.
 */
public class TextCellEditor extends AbstractCellEditor implements TableCellEditor {

    private final JTextField textField = new JTextField();
    private final TextFieldWrapper textFieldWrapper;

    public TextCellEditor(Class<?> valueClass, TextFieldWrapper textFieldWrapper) {
        this.textFieldWrapper = textFieldWrapper;
        textField.addActionListener(e -> stopCellEditing());
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        textField.setText(value == null ? "" : value.toString());
        return TextFieldWrapper.wrap(textField, textFieldWrapper);
    }

    @Override
    public Object getCellEditorValue() {
        return textField.getText();
    }
}
