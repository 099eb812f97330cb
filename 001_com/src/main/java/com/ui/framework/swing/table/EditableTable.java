package com.ui.framework.swing.table;

import java.io.File;

/**
 * A table of file rows that the user edits.
 */
public interface EditableTable {
    /**
     * The files of the rows, in their order.
     */
    File[] getFiles();

    /**
     * Selects the row and scrolls it into view.
     */
    void selectRow(int index);
}
