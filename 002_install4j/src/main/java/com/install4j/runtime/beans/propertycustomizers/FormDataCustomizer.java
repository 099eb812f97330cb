package com.install4j.runtime.beans.propertycustomizers;

import com.install4j.runtime.beans.propertycustomizers.map.KeyValuePairsListCustomizer;

/**
 * Customizes the shared key-value list editor for form data. It gives item labels, Key and Value
 * labels, and a footer saying that keys and values get URL-encoded. A list is used, so the same
 * key can appear more than once.
 */
public class FormDataCustomizer extends KeyValuePairsListCustomizer {

    public FormDataCustomizer() {
        super();
    }

    @Override
    protected String getItemName() {
        return "key-value pair";
    }

    @Override
    protected String getItemNamePlural() {
        return "key-value pairs";
    }

    @Override
    protected String getKeyName() {
        return "Key";
    }

    @Override
    protected String getValueName() {
        return "Value";
    }

    @Override
    protected String getFooterText() {
        return "Keys and values will be URL-encoded automatically.\nYou can add multiple keys with the same value.";
    }
}
