package com.install4j.runtime.beans.propertycustomizers;

import com.install4j.runtime.beans.propertycustomizers.map.MapCustomizer;

/**
 * Customizes the shared map editor for installer variables with item labels and Name and Value
 * labels; it supplies no footer text of its own.
 */
public class InstallerVariablesCustomizer extends MapCustomizer {

    @Override
    protected String getItemName() {
        return "installer variable";
    }

    @Override
    protected String getItemNamePlural() {
        return "installer variables";
    }

    @Override
    protected String getKeyName() {
        return "Name";
    }

    @Override
    protected String getValueName() {
        return "Value";
    }
}
