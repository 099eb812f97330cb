/*
 * Edits by picking one of the converter's objects in a combo box; choosing an item stops editing,
 * so the listener is detached while the cell's value is preselected.
 */
package com.jidesoft.grid;

import com.jidesoft.combobox.ListExComboBox;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.EnumConverter;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JTable;

/**
 * STAND-IN for JIDE's commercial grid EnumCellEditor: chooses one of the objects of an
 * EnumConverter from a drop-down list that shows their names.
 */
public class EnumCellEditor extends ContextSensitiveCellEditor {
    private final EnumConverter converter;
    private final ListExComboBox comboBox;
    private final ActionListener stopListener = e -> stopCellEditing();

    public EnumCellEditor(EnumConverter converter) {
        this.converter = converter;
        setType(converter.getType());
        comboBox = createListComboBox(new DefaultComboBoxModel<>(converter.getObjects()), converter.getType());
    }

    protected ListExComboBox createListComboBox(ComboBoxModel model, Class valueClass) {
        ListExComboBox listComboBox = new ListExComboBox(model);
        listComboBox.setBorder(DEFAULT_CELL_EDITOR_BORDER);
        return listComboBox;
    }

    public EnumConverter getConverter() {
        return converter;
    }

    @Override
    public ConverterContext getConverterContext() {
        return converter.getContext();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        comboBox.removeActionListener(stopListener);
        comboBox.setSelectedItem(value);
        comboBox.addActionListener(stopListener);
        return comboBox;
    }

    @Override
    public Object getCellEditorValue() {
        return comboBox.getSelectedItem();
    }
}
