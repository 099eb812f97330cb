package com.jidesoft.grid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

/**
 * STAND-IN for JIDE's commercial grid CellRendererManager: cell renderers registered per value
 * type and editor context. A lookup falls back to the default context, then to the supertypes.
 */
public class CellRendererManager {
    private static final Map<List<Object>, TableCellRenderer> RENDERERS = new HashMap<>();

    public static synchronized void initDefaultRenderer() {
        registerRenderer(boolean.class, new BooleanCheckBoxCellRenderer(), EditorContext.DEFAULT_CONTEXT);
        registerRenderer(Boolean.class, new BooleanCheckBoxCellRenderer(), EditorContext.DEFAULT_CONTEXT);
    }

    public static synchronized void registerRenderer(Class<?> type, TableCellRenderer renderer, EditorContext context) {
        RENDERERS.put(List.of(type, context == null ? EditorContext.DEFAULT_CONTEXT : context), renderer);
    }

    public static synchronized void unregisterRenderer(Class<?> type, EditorContext context) {
        RENDERERS.remove(List.of(type, context == null ? EditorContext.DEFAULT_CONTEXT : context));
    }

    /**
     * The renderer registered for the type and context as described above, or null.
     */
    public static synchronized TableCellRenderer getRenderer(Class<?> type, EditorContext context) {
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            TableCellRenderer renderer = find(current, context);
            if (renderer != null) {
                return renderer;
            }
            for (Class<?> anInterface : current.getInterfaces()) {
                renderer = find(anInterface, context);
                if (renderer != null) {
                    return renderer;
                }
            }
        }
        return null;
    }

    private static TableCellRenderer find(Class<?> type, EditorContext context) {
        TableCellRenderer renderer = context == null ? null : RENDERERS.get(List.of(type, context));
        return renderer != null ? renderer : RENDERERS.get(List.of(type, EditorContext.DEFAULT_CONTEXT));
    }
}
