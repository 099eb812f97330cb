/*
 * Adapts an install4j PropertyConverter to the JIDE ObjectConverter interface. Both directions
 * call the wrapped converter and ignore the ConverterContext.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.api.beaninfo.PropertyConverter;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

public class PropertyConverterAdapter implements ObjectConverter {
    private PropertyConverter converter;

    public PropertyConverterAdapter(PropertyConverter converter) {
        this.converter = converter;
    }

    public String toString(Object o, ConverterContext converterContext) {
        return converter.toString(o);
    }

    public boolean supportToString(Object o, ConverterContext converterContext) {
        // Converting to a string is reported as possible for every value.
        return true;
    }

    public Object fromString(String s, ConverterContext converterContext) {
        return converter.fromString(s);
    }

    public boolean supportFromString(String s, ConverterContext converterContext) {
        // Parsing support depends only on the wrapped converter, not on the string given.
        return converter.supportsFromString();
    }

}
