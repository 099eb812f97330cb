/*
 * Action with a name, tooltip and icon that asks its snapshot panel to open the selected snapshot
 * in a new window.
 */
package com.install4j.gui.views.snapshot.actions;

import com.install4j.IconLoader;
import com.install4j.gui.views.settings.snapshot.SnapshotPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class OpenInNewWindowAction extends AbstractAction {

    /**
     * Loaded once when the class is initialised and shared by all instances.
     */
    private static final Icon openIcon = IconLoader.loadIcon("open_window_16.png");

    private SnapshotPanel owner;

    public OpenInNewWindowAction(SnapshotPanel owner) {
        this.owner = owner;

        putValue(NAME, "Open in New Window");
        putValue(SHORT_DESCRIPTION, "Open the selected snapshot in a new window");
        putValue(SMALL_ICON, openIcon);
    }

    public void actionPerformed(ActionEvent e) {
        owner.openSelectedInNewWindow();
    }
}
