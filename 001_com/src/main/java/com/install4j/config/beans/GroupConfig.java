/*
 * Keeps a group's child bean configs in a single list. The list serves both as the container's
 * bean configs and as the nested children. It is saved under a "children" element after the
 * group's own settings.
 */
package com.install4j.config.beans;

import com.common.config.ConfigContext;
import com.install4j.api.beans.Bean;
import com.install4j.config.model.GroupNode;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of screens, actions or form components; its bean configures the group.
 */
public class GroupConfig extends BeanConfig implements BeanConfigContainer, NestedConfigGroup, GroupNode {
    public static final String ELEMENT_NAME = "group";

    /**
     * The same list object backs getBeanConfigs and getChildConfigs, so a change made through one
     * shows in the other.
     */
    private final List<BeanConfig> beanConfigs = new ArrayList<>();

    public GroupConfig(ConfigContext owner, String id, Bean bean) {
        super(owner, id, bean);
    }

    /**
     * A live list.
     */
    @Override
    public List<BeanConfig> getBeanConfigs() {
        return beanConfigs;
    }

    @Override
    public List<BeanConfig> getChildConfigs() {
        return beanConfigs;
    }

    @Override
    protected String getElementName() {
        return ELEMENT_NAME;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeChildren(parent, "children", beanConfigs);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        // Clearing first makes reading replace the children rather than append them to those the
        // group already has.
        beanConfigs.clear();
        beanConfigs.addAll(readChildren(parent, "children"));
    }
}
