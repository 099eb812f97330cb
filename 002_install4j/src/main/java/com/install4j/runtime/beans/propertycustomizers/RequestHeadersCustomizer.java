package com.install4j.runtime.beans.propertycustomizers;

import com.install4j.runtime.beans.propertycustomizers.map.KeyValuePairsListCustomizer;

/**
 * Customizes the shared key-value list editor for request headers. It gives item labels, Name and
 * Value labels, and a footer about empty values and repeated names. Because the editor is
 * list-based, the same header name can appear more than once.
 */
public class RequestHeadersCustomizer extends KeyValuePairsListCustomizer {

    public RequestHeadersCustomizer() {
        super();
    }

    @Override
    protected String getItemName() {
        return "request header";
    }

    @Override
    protected String getItemNamePlural() {
        return "request headers";
    }

    @Override
    protected String getKeyName() {
        return "Name";
    }

    @Override
    protected String getValueName() {
        return "Value";
    }

    @Override
    protected String getFooterText() {
        return "If a value is empty, the request header will not be applied.\nYou can add multiple request headers with the same name.";
    }
}
