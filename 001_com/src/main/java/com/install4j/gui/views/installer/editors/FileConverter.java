/*
 * Converts between text and File values for table cells. Null or whitespace-only text becomes null
 * and a null value becomes "". Any other text, such as "lib/x.jar", becomes new File("lib/x.jar"),
 * and toString gives back its path.
 */
package com.install4j.gui.views.installer.editors;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

import java.io.File;

public class FileConverter implements ObjectConverter {
    public FileConverter() {
    }

    @Override
    public boolean supportToString(Object object, ConverterContext context) {
        return true;
    }

    @Override
    public String toString(Object object, ConverterContext context) {
        if (object != null) {
            return ((File) object).getPath();
        } else {
            return "";
        }
    }

    public boolean supportFromString(String str, ConverterContext context) {
        return true;
    }

    public Object fromString(String str, ConverterContext context) {
        return str == null || str.trim().length() == 0 ? null : new File(str);
    }
}
