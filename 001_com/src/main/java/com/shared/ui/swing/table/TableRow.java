package com.shared.ui.swing.table;

import com.ejt.internal.gui.selector.table.TableSelector;
import com.jidesoft.validation.ValidationResult;

import javax.swing.JOptionPane;

/**
 * A row of an editable row table whose columns are the constants of an enum. A value the row's
 * validation refuses is not set; its message is shown.
 */
public abstract class TableRow<E extends Enum<E>> implements TableSelector.Row {
    protected abstract Object getColumnValue(E column);

    protected abstract void setColumnValue(Object value, E column);

    protected abstract Class<E> getColumnEnumClass();

    protected ValidationResult validateColumnValue(Object oldValue, Object newValue, E column, EditableRowTable edit) {
        return ValidationResult.OK;
    }

    @Override
    public Object getValueAt(int column) {
        return getColumnValue(getColumnEnumClass().getEnumConstants()[column]);
    }

    @Override
    public void setValueAt(Object value, int column) {
        E columnConstant = getColumnEnumClass().getEnumConstants()[column];
        ValidationResult result = validateColumnValue(getColumnValue(columnConstant), value, columnConstant, null);
        if (result.isValid()) {
            setColumnValue(value, columnConstant);
        } else {
            JOptionPane.showMessageDialog(null, result.getMessage(), "Invalid Entry", JOptionPane.ERROR_MESSAGE);
        }
    }
}
