package com.jidesoft.grid;

import javax.swing.CellEditor;

/**
 * STAND-IN for JIDE's commercial grid CellEditorFactory: makes a new cell editor on each call.
 */
public interface CellEditorFactory {
    CellEditor create();
}
