/*
 * Keeps a screen's actions and form components in two separate lists and saves them as "actions"
 * and "formComponents" elements after the screen's own settings. Seen as a BeanConfigContainer,
 * only the actions count, while NestedConfig visits the form components first and the actions
 * second. Reading clears both lists and refills them from the element.
 */
package com.install4j.config.beans;

import com.common.config.ConfigContext;
import com.install4j.api.beans.Bean;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of an installer application, with its form components and the actions that run when
 * the user leaves it.
 */
public class ScreenConfig extends BeanConfig implements ExtendedBeanConfig, BeanConfigContainer, NestedConfig {
    public static final String ELEMENT_NAME = "screen";

    private final List<BeanConfig> actionConfigs = new ArrayList<>();
    private final List<BeanConfig> formComponentConfigs = new ArrayList<>();

    public ScreenConfig(ConfigContext owner, String id, Bean bean) {
        super(owner, id, bean);
    }

    /**
     * A live list of actions and action groups.
     */
    public List<BeanConfig> getActionConfigs() {
        return actionConfigs;
    }

    /**
     * A live list of form components and their groups.
     */
    public List<BeanConfig> getFormComponentConfigs() {
        return formComponentConfigs;
    }

    /**
     * Sets the owner before adding the action, then marks the screen modified; the action is
     * returned so calls can be chained.
     */
    public BeanConfig addAction(BeanConfig action) {
        action.setOwner(this);
        actionConfigs.add(action);
        markModified();
        return action;
    }

    @Override
    protected String getElementName() {
        return ELEMENT_NAME;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeChildren(parent, "actions", actionConfigs);
        // A screen without form components writes no "formComponents" element, while "actions" is
        // written even when it is empty.
        if (!formComponentConfigs.isEmpty()) {
            writeChildren(parent, "formComponents", formComponentConfigs);
        }
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        actionConfigs.clear();
        actionConfigs.addAll(readChildren(parent, "actions"));
        formComponentConfigs.clear();
        formComponentConfigs.addAll(readChildren(parent, "formComponents"));
    }

    /**
     * Only actions are handed out here; form components are reached through
     * getFormComponentConfigs or getPrimaryChildren.
     */
    @Override
    public List<BeanConfig> getBeanConfigs() {
        return actionConfigs;
    }

    @Override
    public List<BeanConfig> getPrimaryChildren() {
        return formComponentConfigs;
    }

    @Override
    public List<BeanConfig> getSecondaryChildren() {
        return actionConfigs;
    }
}
