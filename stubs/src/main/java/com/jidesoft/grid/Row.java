package com.jidesoft.grid;

/**
 * STAND-IN for JIDE's commercial grid Row: a row of a tree table, which knows its parent row.
 */
public interface Row {
    /**
     * The row this row is a child of, or null for a top-level row.
     */
    default ExpandableRow getParent() {
        return null;
    }
}
