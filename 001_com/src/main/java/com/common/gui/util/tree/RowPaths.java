/*
 * Collects the expandable ancestors of a tree-table row by following parent links upward, then
 * reverses them so the list runs from the outermost ancestor down to the row.
 */
package com.common.gui.util.tree;

import com.jidesoft.grid.ExpandableRow;
import com.jidesoft.grid.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The path of a tree-table row: its top-level ancestor first, the row itself last.
 */
public class RowPaths {
    private final List<ExpandableRow> rows = new ArrayList<>();

    public static RowPaths forRow(Row row) {
        return new RowPaths(row);
    }

    private RowPaths(Row row) {
        // A row that cannot expand is left out, so its path ends at its parent. For an expandable
        // row C under B under A, the list is first C, B, A and after the reverse A, B, C.
        if (row instanceof ExpandableRow expandableRow) {
            rows.add(expandableRow);
        }
        for (ExpandableRow parent = row.getParent(); parent != null; parent = parent.getParent()) {
            rows.add(parent);
        }
        Collections.reverse(rows);
    }

    public List<ExpandableRow> getRows() {
        return rows;
    }
}
