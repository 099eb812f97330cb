package com.install4j.config.beans;

import com.common.config.ConfigContext;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of an installer application, with the actions that run when the user leaves it.
 */
public class ScreenConfig extends BeanConfig implements BeanConfigContainer {
    private final List<BeanConfig> actionConfigs = new ArrayList<>();

    public ScreenConfig(ConfigContext owner, String id, Object bean) {
        super(owner, id, bean);
    }

    /**
     * A live list.
     */
    public List<BeanConfig> getActionConfigs() {
        return actionConfigs;
    }

    @Override
    public List<BeanConfig> getBeanConfigs() {
        return actionConfigs;
    }

    public BeanConfig addAction(BeanConfig action) {
        action.setOwner(this);
        actionConfigs.add(action);
        markModified();
        return action;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeChildren(parent, "actions", "action", actionConfigs);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        actionConfigs.clear();
        actionConfigs.addAll(readChildren(parent, "actions", "action"));
    }
}
