/*
 * A row of a file table, addressed by column index. Index i is the i-th constant of the enum C, so
 * the order of the constants must match the order of the table's columns. A value set through the
 * table is first checked by validateValue against the current value, and it is stored only when
 * the result is valid. The parent table supplies the item label for messages and is passed to
 * validation as the EditableTable.
 */
package com.install4j.gui.views.editors.filelist;

import com.jidesoft.grid.Row;
import com.jidesoft.validation.ValidationResult;
import com.ui.framework.swing.table.ColumnType;
import com.ui.framework.swing.table.EditableTable;

/**
 * A row of a FileListTable: a file path and the values of the other columns C.
 */
public abstract class FileListRow<C extends Enum<C> & ColumnType> implements Row {
    private String path;
    private final FileListTable<?> parentTable;

    protected FileListRow(String path, FileListTable<?> parentTable) {
        this.path = path;
        this.parentTable = parentTable;
    }

    public String getPath() {
        return path;
    }

    protected void setPath(String path) {
        this.path = path;
    }

    protected FileListTable<?> getParentTable() {
        return parentTable;
    }

    protected abstract Class<C> getColumnType();

    protected abstract Object getValue(C column);

    protected abstract void setValue(Object value, C column);

    /**
     * Whether the value may replace the previous one of the column.
     */
    protected abstract ValidationResult validateValue(Object value, Object previousValue, C column, EditableTable model);

    /**
     * A path must not be empty.
     */
    protected ValidationResult validatePath(Object value, Object previousValue) {
        // Only null or whitespace-only text fails. For example, "  " in a table whose label is
        // "image file" gives "Please enter the path of the image file.".
        if (value == null || value.toString().trim().isEmpty()) {
            return new ValidationResult(0, false, "Please enter the path of the " + parentTable.getItemLabel(false) + ".");
        }
        return ValidationResult.OK;
    }

    Object getColumnValue(int column) {
        // getEnumConstants lists the constants in declaration order; an index past the last
        // constant throws ArrayIndexOutOfBoundsException.
        return getValue(getColumnType().getEnumConstants()[column]);
    }

    ValidationResult setColumnValue(Object value, int column) {
        C columnType = getColumnType().getEnumConstants()[column];
        // The previous value is read before anything is set so that validation can compare against
        // it. An invalid result leaves the row unchanged and goes back to the caller, which shows
        // its message.
        ValidationResult result = validateValue(value, getValue(columnType), columnType, parentTable);
        if (result.isValid()) {
            setValue(value, columnType);
        }
        return result;
    }
}
