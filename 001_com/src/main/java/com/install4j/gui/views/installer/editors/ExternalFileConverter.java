/*
 * Converts between text and ExternalFile values for table cells: null or blank text becomes null,
 * and a null value shows as an empty string. For example, "  " gives null, while "a.txt" gives new
 * ExternalFile("a.txt").
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.api.beans.ExternalFile;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

import java.io.File;

public class ExternalFileConverter implements ObjectConverter {
    public ExternalFileConverter() {
    }

    @Override
    public boolean supportToString(Object object, ConverterContext context) {
        return true;
    }

    @Override
    public String toString(Object object, ConverterContext context) {
        if (object != null) {
            // The value is cast to File, and its path is shown.
            return ((File) object).getPath();
        } else {
            return "";
        }
    }

    public boolean supportFromString(String str, ConverterContext context) {
        return true;
    }

    public Object fromString(String str, ConverterContext context) {
        return str == null || str.trim().length() == 0 ? null : new ExternalFile(str);
    }
}
