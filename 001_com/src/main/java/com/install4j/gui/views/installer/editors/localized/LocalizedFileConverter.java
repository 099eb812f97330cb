/*
 * Turns a localized file into text with its toString, for display only; text is never converted
 * back.
 */
package com.install4j.gui.views.installer.editors.localized;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

/**
 * Shows a localized file by its description; it is not read back from text.
 */
public class LocalizedFileConverter implements ObjectConverter {
    @Override
    public String toString(Object object, ConverterContext context) {
        return object == null ? "" : object.toString();
    }

    @Override
    public boolean supportToString(Object object, ConverterContext context) {
        return true;
    }

    @Override
    public Object fromString(String string, ConverterContext context) {
        // Gives null, and supportFromString answers false; the value is kept instead, as
        // LocalizedFileCellEditor does.
        return null;
    }

    @Override
    public boolean supportFromString(String string, ConverterContext context) {
        return false;
    }
}
