/*
 * A dialog cell editor for LineListEditor values. It supplies a class-wide cache keyed by
 * PropertyEditorContext and builds new editors from the current context.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;

import java.util.WeakHashMap;

public class ExtendedStepInfoCache extends AbstractDialogCellEditor<LineListEditor> {
    /**
     * Static, so every instance shares the cache. Weak keys let an entry drop once its context is
     * no longer referenced elsewhere.
     */
    private static WeakHashMap<PropertyEditorContext, LineListEditor> cache = new WeakHashMap<PropertyEditorContext, LineListEditor>();

    public ExtendedStepInfoCache(PropertyEditorContext context) {
        super(context, true);
    }

    @Override
    protected WeakHashMap<PropertyEditorContext, LineListEditor> getCache() {
        return cache;
    }

    @Override
    protected LineListEditor createValue() {
        return LineListEditor.create(getContext());
    }
}
