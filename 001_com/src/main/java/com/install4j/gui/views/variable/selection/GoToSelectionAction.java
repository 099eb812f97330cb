/*
 * Swing action that asks its BoundVariablePanel to go to the selected element.
 */
package com.install4j.gui.views.variable.selection;

import com.install4j.IconLoader;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class GoToSelectionAction extends AbstractAction {
    public static final Icon GO_TO_ICON = IconLoader.loadIcon("goto_16.png");
    private BoundVariablePanel panel;

    public GoToSelectionAction(BoundVariablePanel boundVariablePanel) {
        this.panel = boundVariablePanel;
        // These keys are the string values of Action.NAME, Action.SHORT_DESCRIPTION and
        // Action.SMALL_ICON.
        putValue("Name", "Go To Selection");
        putValue("ShortDescription", "Go to the selected element");
        putValue("SmallIcon", GO_TO_ICON);
        // Starts disabled and stays so until setEnabled(true) is called.
        setEnabled(false);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.panel.goToSelection();
    }
}
