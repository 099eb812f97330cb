/*
 * Dialog cell editor for values that can be changed only through a PropertyEditorDialog. The false
 * flag keeps the field read-only, so choosing a value in the dialog ends cell editing. One dialog
 * per context is shared through the static cache.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;

import java.util.WeakHashMap;

public class ValueEditorCellEditor extends AbstractDialogCellEditor<PropertyEditorDialog> {
    private static WeakHashMap<PropertyEditorContext, PropertyEditorDialog> cache = new WeakHashMap<PropertyEditorContext, PropertyEditorDialog>();

    public ValueEditorCellEditor(PropertyEditorContext context) {
        super(context, false);
    }

    protected PropertyEditorDialog createValue() {
        return PropertyEditorDialog.create(getContext());
    }

    protected WeakHashMap<PropertyEditorContext, PropertyEditorDialog> getCache() {
        return cache;
    }

}
