/*
 * Defines the two columns of the language table: a read-only language name and an editable custom
 * localization file path. The second column's editor context links it to the file editor and
 * renderer registered by LanguageTablePanel.
 */
package com.install4j.gui.views.language;

import com.shared.util.swing.table.Column;
import com.shared.util.swing.table.ColumnBuilder;

public enum LanguageColumn implements Column {
    LANGUAGE_NAME(new ColumnBuilder()
            .name("Language")
            .width(100)
            .type(String.class)
    ),
    /**
     * LanguageTablePanel forces selection to column index 1, which is this column by declaration
     * order.
     */
    CUSTOM_LOCALIZATION_FILE(new ColumnBuilder()
            .name("Custom localization file")
            .width(400)
            .type(String.class)
            .editorContext(LanguageTablePanel.editorContext)
            .editable(true)
    );

    private ColumnBuilder columnDef;

    LanguageColumn(ColumnBuilder columnDef) {
        this.columnDef = columnDef;
    }

    @Override
    public ColumnBuilder getDefinition() {
        return columnDef;
    }
}
