package com.jidesoft.grid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.CellEditor;

/**
 * STAND-IN for JIDE's commercial grid CellEditorManager: cell editor factories registered per
 * value type and editor context. A lookup falls back to the default context, then to the
 * supertypes of the type, then to a text field editor.
 */
public class CellEditorManager {
    private static final Map<List<Object>, CellEditorFactory> FACTORIES = new HashMap<>();

    public static synchronized void initDefaultEditor() {
        registerEditor(String.class, () -> new TextFieldCellEditor(String.class));
        registerEditor(boolean.class, BooleanCheckBoxCellEditor::new);
        registerEditor(Boolean.class, BooleanCheckBoxCellEditor::new);
    }

    public static synchronized void registerEditor(Class<?> type, CellEditorFactory factory, EditorContext context) {
        FACTORIES.put(List.of(type, context == null ? EditorContext.DEFAULT_CONTEXT : context), factory);
    }

    public static void registerEditor(Class<?> type, CellEditorFactory factory) {
        registerEditor(type, factory, EditorContext.DEFAULT_CONTEXT);
    }

    public static synchronized void unregisterEditor(Class<?> type, EditorContext context) {
        FACTORIES.remove(List.of(type, context == null ? EditorContext.DEFAULT_CONTEXT : context));
    }

    /**
     * A new editor from the factory registered for the type and context, looked up as described
     * above; never null for a non-null type.
     */
    public static synchronized CellEditor getEditor(Class<?> type, EditorContext context) {
        CellEditorFactory factory = findFactory(type, context);
        if (factory != null) {
            return factory.create();
        }
        return type == null ? null : new TextFieldCellEditor(type);
    }

    private static CellEditorFactory findFactory(Class<?> type, EditorContext context) {
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            CellEditorFactory factory = find(current, context);
            if (factory != null) {
                return factory;
            }
            for (Class<?> anInterface : current.getInterfaces()) {
                factory = find(anInterface, context);
                if (factory != null) {
                    return factory;
                }
            }
        }
        return null;
    }

    private static CellEditorFactory find(Class<?> type, EditorContext context) {
        CellEditorFactory factory = context == null ? null : FACTORIES.get(List.of(type, context));
        return factory != null ? factory : FACTORIES.get(List.of(type, EditorContext.DEFAULT_CONTEXT));
    }
}
