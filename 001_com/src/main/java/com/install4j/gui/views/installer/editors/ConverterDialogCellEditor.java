/*
 * Dialog cell editor for properties that have a PropertyConverter. Text can be typed into the
 * field only if the converter can parse from a string. Editors with the same context share one
 * PropertyCustomizerDialog through a static cache.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.api.beaninfo.PropertyConverter;
import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;

import java.util.WeakHashMap;

public class ConverterDialogCellEditor extends AbstractDialogCellEditor<PropertyCustomizerDialog> {
    private static WeakHashMap<PropertyEditorContext, PropertyCustomizerDialog> cache = new WeakHashMap<PropertyEditorContext, PropertyCustomizerDialog>();
    private PropertyConverter converter;

    public ConverterDialogCellEditor(PropertyEditorContext context, PropertyConverter converter) {
        super(context, converter.supportsFromString());
        this.converter = converter;
    }

    protected PropertyCustomizerDialog createValue() {
        return PropertyCustomizerDialog.create(getContext());
    }

    protected WeakHashMap<PropertyEditorContext, PropertyCustomizerDialog> getCache() {
        return cache;
    }

    /**
     * The dialog is shared by every editor with this context, so this editor's converter is set on
     * each fetch. Otherwise the dialog would keep the converter of whichever editor used it last.
     */
    protected PropertyCustomizerDialog getValue() {
        PropertyCustomizerDialog value = super.getValue();
        value.setConverter(converter);
        return value;
    }

}
