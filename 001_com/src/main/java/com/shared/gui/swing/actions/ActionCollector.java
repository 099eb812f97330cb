package com.shared.gui.swing.actions;

import javax.swing.Action;

/**
 * Takes the actions that a page contributes to a menu, tool bar or popup menu, by group.
 */
public interface ActionCollector {
    String DEFAULT = "Code";
    String EDIT = "Edit";

    void addAction(Action action, String group);
}
