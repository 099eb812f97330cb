/*
 * Holds a list of nested actions next to the shared JDBC settings. The list starts as an empty
 * ArrayList and is returned live, not copied.
 */
package com.install4j.runtime.beans.actions.jdbc;

import com.install4j.api.actions.Action;

import java.util.ArrayList;
import java.util.List;

public class JdbcContainerAction extends AbstractJdbcAction {
    private List<Action> actionList = new ArrayList<>();

    public List<Action> getActionList() {
        return actionList;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }
}
