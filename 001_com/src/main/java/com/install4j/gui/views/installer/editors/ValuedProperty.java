/*
 * A read-only property that keeps its value in a field of its own. Its constructors mirror the
 * superclass ones, and each calls an empty initialize hook. PropertyGroupRenderer recognizes this
 * type and draws it as a bold row that cannot be selected.
 */
package com.install4j.gui.views.installer.editors;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.grid.Property;

import java.util.List;

public class ValuedProperty extends Property {
    private Object value;

    public ValuedProperty(String name, String displayName, Class<?> clazz, String category, ConverterContext context, List<Property> list) {
        super(name, displayName, clazz, category, context, list);
        initialize();
    }

    public ValuedProperty(String name, String displayName, Class<?> clazz, String category, ConverterContext context) {
        super(name, displayName, clazz, category, context);
        initialize();
    }

    public ValuedProperty(String name, String displayName, Class<?> clazz, String category) {
        super(name, displayName, clazz, category);
        initialize();
    }

    public ValuedProperty(String name, String displayName, Class<?> clazz) {
        super(name, displayName, clazz);
        initialize();
    }

    public ValuedProperty(String name, String displayName) {
        super(name, displayName);
        initialize();
    }

    public ValuedProperty(String name) {
        super(name);
        initialize();
    }

    private void initialize() {
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * A null value counts as no value.
     */
    public boolean hasValue() {
        return value != null;
    }

    /**
     * Reports the property as not editable, whatever its value.
     */
    public boolean isEditable() {
        return false;
    }

    public String toString() {
        // Gives the text form; for example, display name Version with value 2 gives Version: 2,
        // and a null value prints null.
        return getDisplayName() + ": " + getValue();
    }
}
