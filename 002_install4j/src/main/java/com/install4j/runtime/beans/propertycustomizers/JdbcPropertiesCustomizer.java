package com.install4j.runtime.beans.propertycustomizers;

import com.install4j.runtime.beans.propertycustomizers.map.MapCustomizer;

/**
 * Customizes the shared map editor for JDBC properties. It labels items as property definitions
 * and the key and value as property name and property value, and it overrides no footer.
 */
public class JdbcPropertiesCustomizer extends MapCustomizer {

    @Override
    protected String getItemName() {
        return "property definition";
    }

    @Override
    protected String getItemNamePlural() {
        return "property definitions";
    }

    @Override
    protected String getKeyName() {
        return "Property name";
    }

    @Override
    protected String getValueName() {
        return "Property value";
    }
}
