/*
 * Holds what a labeled component runs: a configurable action type, an action script and a list of
 * actions, all through plain accessors.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.actions.Action;
import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.ConfigurableActionType;

import java.util.ArrayList;
import java.util.List;

public abstract class ActionComponent extends LeadingLabelComponent {
    private ConfigurableActionType configurableActionType;
    private ScriptProperty actionScript;
    /**
     * Starts as an empty ArrayList, so it is non-null until setActionList passes null.
     * getActionList hands out the list itself, so callers that add to it change this bean.
     */
    private List<Action> actionList = new ArrayList<>();

    public ConfigurableActionType getConfigurableActionType() {
        return configurableActionType;
    }

    public void setConfigurableActionType(ConfigurableActionType configurableActionType) {
        this.configurableActionType = configurableActionType;
    }

    public ScriptProperty getActionScript() {
        return actionScript;
    }

    public void setActionScript(ScriptProperty actionScript) {
        this.actionScript = actionScript;
    }

    public List<Action> getActionList() {
        return actionList;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }
}
