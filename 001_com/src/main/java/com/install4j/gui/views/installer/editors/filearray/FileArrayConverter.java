/*
 * Converts a File array to one line of text, with the paths joined by ";", and parses such text
 * back into an array.
 */
package com.install4j.gui.views.installer.editors.filearray;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a list of files as their paths separated by ";" and reads it back; blank entries are
 * dropped.
 */
public class FileArrayConverter implements ObjectConverter {
    private static final String SEPARATOR = ";";

    @Override
    public String toString(Object object, ConverterContext context) {
        // A null array becomes empty text, and so does an empty array.
        if (object == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (File file : (File[])object) {
            // The separator goes only between paths, so files a and b give "a;b".
            if (!builder.isEmpty()) {
                builder.append(SEPARATOR);
            }
            builder.append(file.getPath());
        }
        return builder.toString();
    }

    @Override
    public boolean supportToString(Object object, ConverterContext context) {
        return true;
    }

    @Override
    public Object fromString(String string, ConverterContext context) {
        List<File> files = new ArrayList<>();
        // Each piece is trimmed and empty pieces are skipped: " a ; ;b" gives [a, b], and "" gives
        // an empty array.
        for (String path : string.split(SEPARATOR)) {
            if (!path.trim().isEmpty()) {
                files.add(new File(path.trim()));
            }
        }
        return files.toArray(new File[0]);
    }

    @Override
    public boolean supportFromString(String string, ConverterContext context) {
        // fromString splits the text, so it is supported only when the text is not null.
        return string != null;
    }
}
