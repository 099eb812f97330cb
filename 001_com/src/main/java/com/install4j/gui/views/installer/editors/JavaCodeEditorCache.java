/*
 * Caches Java code editor dialogs by PropertyEditorContext in one static WeakHashMap that all
 * instances share. createValue builds a dialog through JavaCodePropertyEditor.create, and getValue
 * refreshes code completion on each dialog it hands out.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;

import java.util.WeakHashMap;

public class JavaCodeEditorCache extends AbstractDialogCellEditor<JavaCodePropertyEditor> {
    /**
     * Weak keys: an entry goes away once its context is no longer strongly referenced elsewhere.
     */
    private static WeakHashMap<PropertyEditorContext, JavaCodePropertyEditor> instances = new WeakHashMap<PropertyEditorContext, JavaCodePropertyEditor>();

    public static void disposeAll() {
        // Calls cleanUp on every cached dialog and skips null values; the entries stay in the map.
        for (JavaCodePropertyEditor dialog : instances.values()) {
            if (dialog != null) {
                dialog.cleanUp();
            }
        }
    }

    public JavaCodeEditorCache(PropertyEditorContext context) {
        super(context, false);
    }

    @Override
    protected JavaCodePropertyEditor getValue() {
        JavaCodePropertyEditor dialog = super.getValue();
        // Runs on every retrieval, so a reused dialog sees the current completion data.
        dialog.refreshCompletion();
        return dialog;
    }

    @Override
    protected JavaCodePropertyEditor createValue() {
        return JavaCodePropertyEditor.create(getContext());
    }

    @Override
    protected WeakHashMap<PropertyEditorContext, JavaCodePropertyEditor> getCache() {
        return instances;
    }
}
