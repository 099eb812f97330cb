package com.shared.util.swing.table;

/**
 * A row of a row table; its cells are addressed by the column enum.
 */
public abstract class RowBase<C extends Enum<C> & Column> {
    protected abstract Object getColumnValue(C column);

    protected abstract void setColumnValue(Object value, C column);

    protected abstract Class<C> getEnumClass();

    public Object getValueAt(int columnIndex) {
        return getColumnValue(getEnumClass().getEnumConstants()[columnIndex]);
    }

    public void setValueAt(Object value, int columnIndex) {
        setColumnValue(value, getEnumClass().getEnumConstants()[columnIndex]);
    }
}
