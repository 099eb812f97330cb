/*
 * Shows key-value pairs as editable MapRow rows in a two-column table and writes the rows back
 * into the list it was given. setKeyValuePairs must be called before save, which clears that same
 * list and refills it in row order. When no item names were passed, item labels fall back to the
 * table defaults. Additions and row modifications are forwarded to the modification listener.
 */
package com.install4j.runtime.beans.propertycustomizers.map;

import com.ejt.internal.gui.selector.table.ColumnSpec;
import com.ejt.internal.gui.selector.table.ColumnSpecsProvider;
import com.ejt.internal.gui.selector.table.TableSelector;
import com.ejt.internal.util.ModificationListener;
import com.install4j.common.gui.text.TextFieldWrapper;
import com.install4j.ide.gui.beans.table.TextCellEditor;
import com.install4j.runtime.beans.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableCellEditor;

public class MapSelector extends TableSelector<MapRow> {
    private ModificationListener modificationListener;
    private List<KeyValuePair> keyValuePairs;
    private String keyName;
    private TextFieldWrapper textFieldWrapper;
    private String itemName;
    private String itemNamePlural;
    private String valueName;
    private boolean duplicateAllowed;

    public MapSelector(ModificationListener modificationListener, TextFieldWrapper textFieldWrapper, String itemName, String itemNamePlural,
                       String keyName, String valueName, boolean duplicateAllowed) {
        // Fields are assigned before initSelector runs here, which matches isAutoInitSelector
        // returning false.
        super(null);
        this.modificationListener = modificationListener;
        this.textFieldWrapper = textFieldWrapper;
        this.itemName = itemName;
        this.itemNamePlural = itemNamePlural;
        this.keyName = keyName;
        this.valueName = valueName;
        this.duplicateAllowed = duplicateAllowed;
        initSelector();
    }

    public String getKeyName() {
        return keyName;
    }

    public String getValueName() {
        return valueName;
    }

    public void setKeyValuePairs(List<KeyValuePair> keyValuePairs) {
        // The list reference is kept so that save can refill it in place for the caller that
        // supplied it.
        this.keyValuePairs = keyValuePairs;
        List<MapRow> rows = new ArrayList<>();
        for (KeyValuePair keyValuePair : keyValuePairs) {
            rows.add(new MapRow(keyValuePair, this));
        }
        setElements(rows);
    }

    public List<KeyValuePair> getKeyValuePairs() {
        return keyValuePairs;
    }

    public void save() {
        // Cell editing is stopped first, so the rows are read only after editing has ended.
        stopCellEditing();
        var mapElements = getElements();
        keyValuePairs.clear();
        for (MapRow mapRow : mapElements) {
            keyValuePairs.add(mapRow.getKeyValuePair());
        }
    }

    @Override
    public ColumnSpecsProvider[] getColumnSpecsProviders() {
        return MapColumn.values();
    }

    @Override
    public String getItemName(boolean plural) {
        // If the name for the requested form is null, the superclass name is used instead.
        String itemName = plural ? itemNamePlural : this.itemName;
        if (itemName != null) {
            return itemName;
        }
        return super.getItemName(plural);
    }

    @Override
    protected boolean isAutoInitSelector() {
        return false;
    }

    @Override
    public void modified() {
        modificationListener.modified();
    }

    @Override
    public void doAdd() {
        var keyValuePair = new KeyValuePair();
        var row = new MapRow(keyValuePair, this);
        addTopLevelElement(row);

        // Editing opens on column 0 of the new empty row, which is the key column.
        editRow(row, 0, true, TableSelector.EditMode.ALL_EMPTY);

        setLastValidationRow(row);
        resetValidation(false);
        // Adding a row counts as a change even if the user leaves the new cells empty.
        modified();
    }

    public boolean existsKey(String key) {
        for (MapRow row : getElements()) {
            // This is an exact, case-sensitive String.equals match. The scan is linear over all
            // rows, including any row being edited.
            if (row.getKeyValuePair().getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public String getOverriddenColumnName(int col) {
        // The column index maps to MapColumn by ordinal, so col 0 shows keyName, for example "key"
        // from AbstractMapCustomizer's default.
        return switch (MapColumn.values()[col]) {
            case KEY -> keyName;
            case VALUE -> valueName;
        };
    }

    protected TextFieldWrapper getTextFieldWrapper() {
        return textFieldWrapper;
    }

    @Override
    protected TableCellEditor getCellEditor(ColumnSpec column) {
        // Both columns get a new String text editor bound to the same wrapper.
        return new TextCellEditor(String.class, textFieldWrapper);
    }

    public boolean isDuplicateKeysAllowed() {
        return duplicateAllowed;
    }
}
