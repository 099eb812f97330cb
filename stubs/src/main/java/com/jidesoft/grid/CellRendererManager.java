package com.jidesoft.grid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

/**
 * STAND-IN for JIDE's commercial grid CellRendererManager: cell renderers registered per value
 * type and editor context.
 */
public class CellRendererManager {
    private static final Map<List<Object>, TableCellRenderer> RENDERERS = new HashMap<>();

    public static synchronized void registerRenderer(Class<?> type, TableCellRenderer renderer, EditorContext context) {
        RENDERERS.put(List.of(type, context), renderer);
    }

    /**
     * The renderer registered for the type and context, or null.
     */
    public static synchronized TableCellRenderer getRenderer(Class<?> type, EditorContext context) {
        return RENDERERS.get(List.of(type, context));
    }
}
