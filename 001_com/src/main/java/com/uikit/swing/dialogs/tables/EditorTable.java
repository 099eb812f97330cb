package com.uikit.swing.dialogs.tables;

/**
 * A table whose rows are objects; an editor opened from one of its cells finds the row it edits.
 */
public interface EditorTable {
    /**
     * The index of the row being edited, or -1.
     */
    int getEditingRow();

    Object getRowAt(int row);
}
