package com.install4j.gui.views.editors.nodes;

import com.install4j.config.ProjectConfig;
import com.install4j.config.files.FileEntry;
import com.install4j.gui.views.tree.editing.ItemNode;

import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * A directory or single-file entry of the distribution tree.
 */
public class FileEntryNode extends ItemNode {
    private transient FileEntry entry;
    private String transferXml;

    public FileEntryNode(FileEntry entry) {
        super(entry.getSourcePath(false));
        this.entry = entry;
    }

    public FileEntry getEntry() {
        return entry;
    }

    @Override
    public void initialize(ProjectConfig context, boolean copy) {
        if (transferXml != null) {
            entry = ConfigFolderNode.fromXml(transferXml, context, copy);
            transferXml = null;
        }
        super.initialize(context, copy);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        transferXml = ConfigFolderNode.toXml(entry);
        out.defaultWriteObject();
        transferXml = null;
    }

    @Override
    public String toString() {
        return entry.getSourcePath(false);
    }
}
