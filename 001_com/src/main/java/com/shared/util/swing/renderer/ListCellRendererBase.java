package com.shared.util.swing.renderer;

import javax.swing.DefaultListCellRenderer;

/**
 * Base of the IDE's list renderers.
 */
public class ListCellRendererBase extends DefaultListCellRenderer {
}
