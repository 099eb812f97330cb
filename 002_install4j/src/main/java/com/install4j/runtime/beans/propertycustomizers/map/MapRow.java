/*
 * Connects a table selector to one KeyValuePair. The table reads cells through getValueAt and
 * writes them through setValueAt, both of which map the column number to a MapColumn. Key edits
 * ask the MapSelector whether duplicates are allowed and whether the key already exists.
 */
package com.install4j.runtime.beans.propertycustomizers.map;

import com.ejt.internal.gui.selector.table.TableSelector;
import com.install4j.runtime.beans.KeyValuePair;

/**
 * A table row that edits one key-value pair. Without duplicate keys, a key that another row
 * already has is not taken.
 */
public class MapRow implements TableSelector.Row {
    private final KeyValuePair keyValuePair;
    private final MapSelector mapSelector;

    public MapRow(KeyValuePair keyValuePair, MapSelector mapSelector) {
        this.keyValuePair = keyValuePair;
        this.mapSelector = mapSelector;
    }

    public KeyValuePair getKeyValuePair() {
        return keyValuePair;
    }

    @Override
    public Object getValueAt(int column) {
        // Column n is taken as the n-th MapColumn constant by ordinal, so an index outside that
        // range throws.
        return switch (MapColumn.values()[column]) {
            case KEY -> keyValuePair.getKey();
            case VALUE -> keyValuePair.getValue();
        };
    }

    @Override
    public void setValueAt(Object value, int column) {
        // Every value is turned into text first, so a null value throws here.
        String text = value.toString();
        switch (MapColumn.values()[column]) {
            case KEY -> {
                // For a key of "  ", trim() gives an empty string, so the edit is dropped silently
                // and the row keeps its old key.
                if (!text.trim().isEmpty() && (mapSelector.isDuplicateKeysAllowed() || !mapSelector.existsKey(text))) {
                    keyValuePair.setKey(text);
                }
            }
            // Values are stored without any check, so empty or repeated values are accepted.
            case VALUE -> keyValuePair.setValue(text);
        }
    }
}
