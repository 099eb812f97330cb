/*
 * Adapts one MapEntry to a table row. The KEY and VALUE columns read and write the entry's key and
 * value. A write changes the entry and notifies the table only when the new value differs.
 * Validation checks only the key, which must not be blank and must not duplicate another row's
 * key.
 */
package com.install4j.gui.views.installer.beaninfos.mapeditor.table;

import com.jidesoft.validation.ValidationResult;
import com.shared.ui.swing.table.EditableRowTable;
import com.shared.ui.swing.table.TableRow;

public class EntryTableModel extends TableRow<EntryColumn> {
    private MapEntry entry;
    private EntryTable table;

    public EntryTableModel(MapEntry entry, EntryTable table) {
        this.entry = entry;
        this.table = table;
    }

    public MapEntry getEntry() {
        return entry;
    }

    @Override
    protected Object getColumnValue(EntryColumn column) {
        switch(column) {
            case KEY:
                return entry.getKey();
            case VALUE:
                return entry.getValue();
            default:
                throw new RuntimeException(column.toString());
        }
    }

    @Override
    protected void setColumnValue(Object value, EntryColumn column) {
        switch(column) {
            case KEY:
                // If the value is unchanged, fireModified is skipped, so committing a cell without
                // an edit does not mark the owner modified.
                if (!entry.getKey().equals(value)) {
                    entry.setKey((String) value);
                    table.fireModified();
                }
                break;
            case VALUE:
                if (!entry.getValue().equals(value)) {
                    entry.setValue((String) value);
                    table.fireModified();
                }
                break;
            default:
                throw new RuntimeException(column.toString());
        }
    }

    @Override
    protected ValidationResult validateColumnValue(Object oldValue, Object newValue, EntryColumn column, EditableRowTable edit) {
        switch(column) {
            case KEY:
                String key = (String) newValue;
                String trimmed = key.trim();
                // With the "Key" label, a blank or all-space entry gives "The key must not be
                // empty.".
                if (trimmed.length() == 0) {
                    return new ValidationResult(0, false, 1, "The " + table.getKeyLabel().toLowerCase() + " must not be empty.");
                }
                // An unchanged key skips the duplicate check, because hasKey scans all rows and
                // would find this row's own key. With the "Key" label, renaming a row to a key
                // that exists gives "This key name already exists.".
                if (!key.equals(oldValue) && table.hasKey(trimmed)) {
                    return new ValidationResult(0, false, 1, "This " + table.getKeyLabel().toLowerCase() + " name already exists.");
                }
        }
        return ValidationResult.OK;
    }

    @Override
    protected Class<EntryColumn> getColumnEnumClass() {
        return EntryColumn.class;
    }
}
