/*
 * Action that asks its snapshot panel to check whether the merged project has file sets that this
 * project does not.
 */
package com.install4j.gui.views.snapshot.actions;

import com.install4j.IconLoader;
import com.install4j.gui.views.settings.snapshot.SnapshotPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class SynchronizeFileSetsAction extends AbstractAction {

    /**
     * Held as Object because putValue accepts any value; loaded once and shared by all instances.
     */
    private static final Object syncIcon = IconLoader.loadIcon("fileset_sync_16.png");

    private SnapshotPanel owner;

    public SynchronizeFileSetsAction(SnapshotPanel owner) {
        this.owner = owner;

        putValue(NAME, "Synchronize File Sets");
        putValue(SHORT_DESCRIPTION, "Check if there are any file sets in the merged project that do not exist in this project");
        putValue(SMALL_ICON, syncIcon);
    }

    public void actionPerformed(ActionEvent e) {
        owner.synchronizeFileSets();
    }
}
