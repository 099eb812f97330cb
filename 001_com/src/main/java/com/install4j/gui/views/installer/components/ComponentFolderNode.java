/*
 * Wraps a component folder as a tree node whose name is read from and written to the folder
 * itself.
 */
package com.install4j.gui.views.installer.components;

import com.install4j.config.components.ComponentFolder;
import com.install4j.gui.views.tree.editing.FolderNode;

/**
 * A folder of installation components in the components tree.
 */
public class ComponentFolderNode extends FolderNode {
    private final transient ComponentFolder folder;

    public ComponentFolderNode(ComponentFolder folder) {
        // The superclass gets the name only at creation, but getName reads the folder each time,
        // so later renames still show.
        super(folder.getName(false));
        this.folder = folder;
    }

    public ComponentFolder getFolder() {
        return folder;
    }

    @Override
    public String getName() {
        return folder.getName(false);
    }

    @Override
    public void setName(String name) {
        folder.setName(name);
    }
}
