package com.install4j.config.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The properties of a form component that are shown in the property sheet of its screen, under a
 * label of their own. A template screen exports the properties of its default components this way.
 */
public class ComponentProperties {
    private boolean enabled;
    private PropertyMode propertyMode;
    private String label = "";
    private List<String> propertyNames = new ArrayList<>();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public PropertyMode getPropertyMode() {
        return propertyMode;
    }

    public void setPropertyMode(PropertyMode propertyMode) {
        this.propertyMode = propertyMode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<String> getPropertyNames() {
        return propertyNames;
    }

    public void setPropertyNames(List<String> propertyNames) {
        this.propertyNames = new ArrayList<>(propertyNames);
    }
}
