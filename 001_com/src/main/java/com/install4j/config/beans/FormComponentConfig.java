/*
 * Holds one form component of a screen: the bean given to the superclass, its export settings in a
 * ComponentProperties object, and the insets around it. Insets are copied on the way in and on the
 * way out, so a caller's edits to the object it holds never reach the config. Only setInsets
 * changes them, and it reports the change before it stores its own copy.
 */
package com.install4j.config.beans;

import com.common.config.ConfigContext;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.config.ProjectConfig;

import java.awt.Insets;

/**
 * A form component on a screen: the component bean, the insets around it and the properties it
 * exports to the screen.
 */
public class FormComponentConfig extends LeafBeanConfig {
    public static final String ELEMENT_NAME = "formComponent";

    private final ComponentProperties properties = new ComponentProperties();
    private Insets insets = new Insets(0, 0, 0, 0);

    /**
     * Takes a new id from the project, so each call yields a config with a fresh id.
     */
    public FormComponentConfig(ProjectConfig projectConfig, FormComponent formComponent) {
        super(projectConfig, projectConfig.nextId(), formComponent);
    }

    public FormComponentConfig(ConfigContext owner, String id, Bean bean) {
        super(owner, id, bean);
    }

    @Override
    protected String getElementName() {
        return ELEMENT_NAME;
    }

    public ComponentProperties getProperties() {
        return properties;
    }

    public Insets getInsets() {
        return (Insets)insets.clone();
    }

    public void setInsets(Insets insets) {
        setProperty("insets", this.insets, insets);
        this.insets = (Insets)insets.clone();
    }
}
