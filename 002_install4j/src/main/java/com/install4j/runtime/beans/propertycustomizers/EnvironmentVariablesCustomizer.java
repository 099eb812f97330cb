/*
 * Customizes the shared map editor for environment variables. It supplies singular and plural item
 * labels, Name and Value labels for key and value, and a footer hint about ${VARIABLE} references
 * and path separator handling.
 */
package com.install4j.runtime.beans.propertycustomizers;

import com.install4j.runtime.beans.propertycustomizers.map.MapCustomizer;

public class EnvironmentVariablesCustomizer extends MapCustomizer {

    @Override
    protected String getItemName() {
        return "environment variable";
    }

    @Override
    protected String getItemNamePlural() {
        return "environment variables";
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
        return "Reuse previous values or values of other environment variables with the syntax ${VARIABLE}. Path separators in variable values will be adjusted at runtime.";
    }
}
