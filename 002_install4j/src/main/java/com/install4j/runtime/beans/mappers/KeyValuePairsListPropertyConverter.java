/*
 * Converts a list of key-value pairs to and from one line of text, and names the dialog customizer
 * used to edit it. Pairs are joined in list order with "; ", each written by the base class
 * helper. Parsing splits the text on the same separator and then splits each item at its first
 * "=". Because a list is used, duplicate keys survive in both directions.
 */
package com.install4j.runtime.beans.mappers;

import com.ejt.internal.util.StringListParser;
import com.install4j.runtime.beans.KeyValuePair;
import com.install4j.runtime.beans.propertycustomizers.map.KeyValuePairsListCustomizer;

import java.util.ArrayList;
import java.util.List;

public class KeyValuePairsListPropertyConverter extends AbstractKeyValuePropertyConverter {

    private Class<? extends KeyValuePairsListCustomizer> dialogCustomizer;
    private String context;

    public KeyValuePairsListPropertyConverter(String context, Class<? extends KeyValuePairsListCustomizer> dialogCustomizer) {
        this.context = context;
        this.dialogCustomizer = dialogCustomizer;
    }

    @Override
    public Class getPropertyClass() {
        return List.class;
    }

    @Override
    public String getContext() {
        return context;
    }

    @Override
    public String toString(Object value) {
        StringBuilder builder = new StringBuilder();
        // A null list yields an empty string.
        @SuppressWarnings({"unchecked"}) List<KeyValuePair> list = (List<KeyValuePair>)value;
        if (list != null) {
            for (KeyValuePair keyValuePair : list) {
                if (!builder.isEmpty()) {
                    builder.append("; ");
                }
                appendKeyValuePair(builder, keyValuePair.getKey(), keyValuePair.getValue());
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
        List<String> parsedList = new ArrayList<>();
        StringListParser.parse(parsedList, str, "; ");
        List<KeyValuePair> result = new ArrayList<>();
        for (String s : parsedList) {
            // Limit 2 keeps any later "=" in the value: "a=b=c" gives key "a" and value "b=c",
            // while "a" alone gives an empty value.
            String[] parts = s.split("=", 2);
            result.add(new KeyValuePair(parts[0], parts.length == 2 ? parts[1] : ""));
        }
        return result;
    }

    @Override
    public Class getPropertyCustomizerClass() {
        return dialogCustomizer;
    }
}
