/*
 * Plain holder for one entry of the list on InstallationTypeScreen, kept as fields with getters
 * and setters.
 */
package com.install4j.runtime.beans.screens.installationtype;

/**
 * One installation type of the installation type screen: its name and description and the
 * components it selects.
 */
public class InstallationTypeConfig {
    /**
     * The id, name and description start empty, not null, and nothing here keeps ids unique across
     * entries.
     */
    private String id = "";
    private String name = "";
    private String description = "";
    /**
     * Null until set, so neither ALL nor DEFAULT applies by default, and the customize flag below
     * starts false.
     */
    private ComponentsSelectionType componentsSelectionType;
    private boolean userCanCustomize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ComponentsSelectionType getComponentsSelectionType() {
        return componentsSelectionType;
    }

    public void setComponentsSelectionType(ComponentsSelectionType componentsSelectionType) {
        this.componentsSelectionType = componentsSelectionType;
    }

    public boolean isUserCanCustomize() {
        return userCanCustomize;
    }

    public void setUserCanCustomize(boolean userCanCustomize) {
        this.userCanCustomize = userCanCustomize;
    }
}
