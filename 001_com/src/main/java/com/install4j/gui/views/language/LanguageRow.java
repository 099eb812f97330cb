/*
 * Adapts one LanguageEntry to a table row, returning the language or its custom file per column
 * and writing only the custom file back. A real change notifies the panel so its parent view
 * refreshes.
 */
package com.install4j.gui.views.language;

import com.core.model.localization.LanguageEntry;
import com.shared.util.swing.table.RowBase;

public class LanguageRow extends RowBase<LanguageColumn> {
    private LanguageEntry entry;
    private LanguageTablePanel panel;

    public LanguageRow(LanguageEntry entry, LanguageTablePanel panel) {
        this.entry = entry;
        this.panel = panel;
    }

    public LanguageEntry getEntry() {
        return entry;
    }

    @Override
    protected Object getColumnValue(LanguageColumn column) {
        // Columns not handled here raise a RuntimeException carrying the column name.
        switch (column) {
            case LANGUAGE_NAME:
                return entry.getLanguage().getValue();
            case CUSTOM_LOCALIZATION_FILE:
                return entry.getCustomFile(false);
            default:
                throw new RuntimeException(column.toString());
        }
    }

    @Override
    protected void setColumnValue(Object value, LanguageColumn column) {
        switch (column) {
            case CUSTOM_LOCALIZATION_FILE:
                // Setting the same path again is ignored, so no refresh runs for unchanged values.
                if (!entry.getCustomFile(false).equals(value)) {
                    // The value is cast to String, matching the column's declared type.
                    entry.setCustomFile((String) value);
                    panel.onRowsChanged();
                }
                break;
            default:
                throw new RuntimeException(column.toString());
        }
    }

    @Override
    protected Class<LanguageColumn> getEnumClass() {
        return LanguageColumn.class;
    }
}
