/*
 * Converts a string-to-string map to and from one line of text, and names the dialog customizer
 * used to edit it. Entries are joined in the map's iteration order with "; ", each written by the
 * base class helper. Parsing splits on the same separator and then splits each item at its first
 * "=". Parsed entries go into a LinkedHashMap, so text order is kept and a repeated key keeps only
 * its last value.
 */
package com.install4j.runtime.beans.mappers;

import com.ejt.internal.util.StringListParser;
import com.install4j.api.beaninfo.PropertyCustomizer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapPropertyConverter extends AbstractKeyValuePropertyConverter {

    private Class<? extends PropertyCustomizer> dialogCustomizer;
    private String context;

    public MapPropertyConverter(String context, Class<? extends PropertyCustomizer> dialogCustomizer) {
        this.context = context;
        this.dialogCustomizer = dialogCustomizer;
    }

    @Override
    public Class getPropertyClass() {
        return Map.class;
    }

    @Override
    public String getContext() {
        return context;
    }

    @Override
    public String toString(Object value) {
        StringBuilder builder = new StringBuilder();
        @SuppressWarnings({"unchecked"}) Map<String, String> map = (Map<String, String>)value;
        if (map != null) {
            for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                if (!builder.isEmpty()) {
                    builder.append("; ");
                }
                appendKeyValuePair(builder, stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }
        return builder.toString();
    }

    @Override
    public boolean supportsFromString() {
        return false;
    }

    @Override
    public Object fromString(String str) {
        List<String> parsedList = new ArrayList<String>();
        StringListParser.parse(parsedList, str, "; ");
        Map<String, String> result = new LinkedHashMap<String, String>();
        for (String s : parsedList) {
            String[] parts = s.split("=", 2);
            // Limit 2 splits at the first "=" only: "k=v=w" maps k to "v=w", and an item with no
            // "=" maps to an empty string.
            result.put(parts[0], parts.length == 2 ? parts[1] : "");
        }
        return result;
    }

    @Override
    public Class getPropertyCustomizerClass() {
        return dialogCustomizer;
    }
}
