package com.install4j.api.beaninfo;

import com.install4j.api.actions.Action;

import java.util.List;

/**
 * Sets defaults on an action that is added to an action list with the given keys.
 */
public interface ActionListInitializer {
    void initializeAction(Action action, List<String> actionListKeys);
}
