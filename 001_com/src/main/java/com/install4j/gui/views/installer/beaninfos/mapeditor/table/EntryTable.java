/*
 * Shows a list of MapEntry objects as editable table rows, each wrapped in an EntryTableModel.
 * setEntries keeps the given list and builds one row per entry. applyEdits later clears that same
 * list and refills it from the rows, so additions and deletions reach the caller's list. Every
 * change is forwarded to the owner's modified method, and column titles and row names come from
 * the labels given at construction.
 */
package com.install4j.gui.views.installer.beaninfos.mapeditor.table;

import com.ejt.internal.util.Modifiable;
import com.shared.ui.swing.table.ColumnSpec;
import com.shared.ui.swing.table.EditableRowTable;

import java.util.ArrayList;
import java.util.List;

public class EntryTable extends EditableRowTable<EntryTableModel> {
    private Modifiable owner;
    private List<MapEntry> entries;
    private String keyLabel;
    private String itemName;
    private String itemsName;
    private String valueLabel;

    public EntryTable(Modifiable owner, String itemName, String itemsName, String keyLabel, String valueLabel) {
        super(null);
        this.owner = owner;
        this.itemName = itemName;
        this.itemsName = itemsName;
        this.keyLabel = keyLabel;
        this.valueLabel = valueLabel;
        initialize();
    }

    public String getKeyLabel() {
        return keyLabel;
    }

    public String getValueLabel() {
        return valueLabel;
    }

    public void setEntries(List<MapEntry> entries) {
        // The caller's list itself is kept, not a copy, so applyEdits overwrites its contents.
        this.entries = entries;
        List<EntryTableModel> models = new ArrayList<EntryTableModel>();
        for (MapEntry entry : entries) {
            models.add(new EntryTableModel(entry, this));
        }
        setRows(models);
    }

    public List<MapEntry> getEntries() {
        return entries;
    }

    public void applyEdits() {
        // Editing is stopped first so that a cell still open is finished before the rows are read.
        stopEditing();
        List<EntryTableModel> models = getRows();
        // Rows wrap the same MapEntry objects, so refilling keeps in-place edits, drops deleted
        // rows and adds new ones in row order.
        entries.clear();
        for (EntryTableModel model : models) {
            entries.add(model.getEntry());
        }
    }

    @Override
    public ColumnSpec[] getColumns() {
        return EntryColumn.values();
    }

    @Override
    protected String getRowTypeName(boolean plural) {
        String result = plural ? itemsName : itemName;
        // MapEditorPanel passes null names by default, in which case the base table's generic
        // names are used.
        return result != null ? result : super.getRowTypeName(plural);
    }

    @Override
    protected boolean isReorderingEnabled() {
        return false;
    }

    @Override
    public void fireModified() {
        owner.modified();
    }

    // Adds a blank entry and starts editing its key column
    @Override
    protected void addNewRow() {
        MapEntry entry = new MapEntry();
        EntryTableModel entryTableModel = new EntryTableModel(entry, this);
        addRow(entryTableModel);
        startEditing(entryTableModel, 0, true, EditableRowTable.EditMode.ALL_EMPTY);
        selectRow(entryTableModel);
        updateState(false);
        // The owner is marked modified as soon as the blank row exists, before any key is typed.
        fireModified();
    }

    public boolean hasKey(String key) {
        for (EntryTableModel entryTableModel : getRows()) {
            // Every row is compared, including the one being edited, and the comparison is exact.
            // For example, a stored " A" does not match a trimmed "A".
            if (entryTableModel.getEntry().getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getColumnTitle(int column) {
        // The column number indexes the enum by declaration order. The final null is reached only
        // by a constant not handled in the switch.
        EntryColumn c = EntryColumn.values()[column];
        switch(c) {
            case KEY:
                return keyLabel;
            case VALUE:
                return valueLabel;
        }
        return null;
    }
}
