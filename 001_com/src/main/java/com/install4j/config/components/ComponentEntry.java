/*
 * Adds a description and two flags to a named config; installation components and component
 * folders share these three settings. Each setter passes the old and new value to the property
 * helper before it assigns the field. writeSettings and readSettings handle the three keys after
 * the superclass's own settings, so subclasses call super first and then add their keys.
 */
package com.install4j.config.components;

import com.common.config.ConfigContext;
import com.install4j.config.NamedConfig;
import org.jdom.Element;

/**
 * An entry of the installation components tree, a component or a folder of components, with the
 * description the installer shows for it.
 */
public abstract class ComponentEntry extends NamedConfig {
    private String description = "";
    private boolean expandDescription;
    private boolean hideHelpButton;

    protected ComponentEntry(ConfigContext owner, String id) {
        super(owner, id);
    }

    /**
     * The expand flag is handed to resolveValue together with the stored text, which the field
     * keeps as entered.
     */
    public String getDescription(boolean expand) {
        return resolveValue(description, expand);
    }

    public void setDescription(String description) {
        setStringProperty("description", this.description, description);
        this.description = description;
    }

    public boolean isExpandDescription() {
        return expandDescription;
    }

    public void setExpandDescription(boolean expandDescription) {
        setBooleanProperty("expandDescription", this.expandDescription, expandDescription);
        this.expandDescription = expandDescription;
    }

    public boolean isHideHelpButton() {
        return hideHelpButton;
    }

    public void setHideHelpButton(boolean hideHelpButton) {
        setBooleanProperty("hideHelpButton", this.hideHelpButton, hideHelpButton);
        this.hideHelpButton = hideHelpButton;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeOptionalString(parent, "description", description);
        writeBoolean(parent, "expandDescription", expandDescription);
        writeBoolean(parent, "hideHelpButton", hideHelpButton);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        // Each reader gets the field's current value as its default argument, e.g. a fresh entry
        // passes "" for the description and false for both flags.
        description = readOptionalString(parent, "description", description);
        expandDescription = readBoolean(parent, "expandDescription", expandDescription);
        hideHelpButton = readBoolean(parent, "hideHelpButton", hideHelpButton);
    }
}
