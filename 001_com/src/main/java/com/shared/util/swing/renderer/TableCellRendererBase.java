package com.shared.util.swing.renderer;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Base of the IDE's table renderers.
 */
public class TableCellRendererBase extends DefaultTableCellRenderer {
}
