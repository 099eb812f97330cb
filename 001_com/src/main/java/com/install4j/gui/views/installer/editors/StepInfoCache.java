/*
 * A dialog cell editor for SourcePreviewEditor values. It has its own class-wide, weakly keyed
 * cache per PropertyEditorContext and builds new editors from the current context.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;

import java.util.WeakHashMap;

public class StepInfoCache extends AbstractDialogCellEditor<SourcePreviewEditor> {
    /**
     * Kept apart from the LineListEditor cache, so the two editor kinds never share entries.
     */
    private static WeakHashMap<PropertyEditorContext, SourcePreviewEditor> cache = new WeakHashMap<PropertyEditorContext, SourcePreviewEditor>();

    public StepInfoCache(PropertyEditorContext context) {
        super(context, false);
    }

    @Override
    protected WeakHashMap<PropertyEditorContext, SourcePreviewEditor> getCache() {
        return cache;
    }

    @Override
    protected SourcePreviewEditor createValue() {
        return SourcePreviewEditor.create2(getContext());
    }

}
