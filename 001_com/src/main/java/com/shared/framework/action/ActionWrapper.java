package com.shared.framework.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * An action that performs one action and then another. Its name and icon are the given ones, or
 * those of the first action when null.
 */
public class ActionWrapper extends AbstractAction {
    private final Action action;
    private final Action followUp;

    public ActionWrapper(Action action, String name, Action followUp, Icon icon) {
        super(name != null ? name : (String)action.getValue(NAME), icon != null ? icon : (Icon)action.getValue(SMALL_ICON));
        putValue(SHORT_DESCRIPTION, action.getValue(SHORT_DESCRIPTION));
        this.action = action;
        this.followUp = followUp;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        action.actionPerformed(e);
        if (followUp != null) {
            followUp.actionPerformed(e);
        }
    }
}
