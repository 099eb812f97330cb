package com.jidesoft.grid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.CellEditor;

/**
 * STAND-IN for JIDE's commercial grid CellEditorManager: cell editor factories registered per
 * value type and editor context.
 */
public class CellEditorManager {
    private static final Map<List<Object>, CellEditorFactory> FACTORIES = new HashMap<>();

    public static synchronized void registerEditor(Class<?> type, CellEditorFactory factory, EditorContext context) {
        FACTORIES.put(List.of(type, context), factory);
    }

    /**
     * A new editor from the factory registered for the type and context, or null.
     */
    public static synchronized CellEditor getEditor(Class<?> type, EditorContext context) {
        CellEditorFactory factory = FACTORIES.get(List.of(type, context));
        return factory == null ? null : factory.create();
    }
}
