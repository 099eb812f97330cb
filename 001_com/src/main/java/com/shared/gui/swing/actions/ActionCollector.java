package com.shared.gui.swing.actions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

/**
 * Collects actions in named groups, in the order they are added, for a menu, tool bar or popup.
 */
public class ActionCollector {
    public static final String DEFAULT = "default";

    private final Map<String, List<Action>> groups = new LinkedHashMap<>();

    public void addAction(Action action, String group) {
        groups.computeIfAbsent(group, key -> new ArrayList<>()).add(action);
    }

    /**
     * The actions of all groups, group by group.
     */
    public List<Action> getActions() {
        List<Action> actions = new ArrayList<>();
        for (List<Action> group : groups.values()) {
            actions.addAll(group);
        }
        return actions;
    }
}
