/*
 * Holds a folder's ordered children and saves each as a child element of the folder's own element.
 * The element name follows the child's class: "folder" for a FileFolder, the DirectoryEntry name
 * for a directory entry, and "file" for anything else. Reading works the other way round. It maps
 * each known element name back to a new object of that class, lets that object read its element,
 * and keeps the elements in their original order.
 */
package com.install4j.config.files;

import com.common.config.ConfigContext;
import com.install4j.config.NamedConfig;
import com.install4j.config.ProjectConfig;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the distribution tree, below the installation directory; its name is the folder's
 * path segment. It holds further folders and file entries.
 */
public class FileFolder extends NamedConfig {
    public static final String ELEMENT_NAME = "folder";

    /**
     * Kept in insertion order, which is also the order in which writeSettings emits the child
     * elements.
     */
    private final List<NamedConfig> children = new ArrayList<>();

    public FileFolder(ConfigContext owner, String id) {
        super(owner, id);
    }

    /**
     * Folders, directory entries and single-file entries, in tree order; a live list.
     */
    public List<NamedConfig> getChildren() {
        return children;
    }

    public <T extends NamedConfig> T add(T child) {
        // Re-owns the child before it is appended, so a child moved in from another folder reports
        // its changes to this one.
        child.setOwner(this);
        children.add(child);
        markModified();
        return child;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        for (NamedConfig child : children) {
            String name = child instanceof FileFolder ? ELEMENT_NAME : child instanceof DirectoryEntry ? DirectoryEntry.ELEMENT_NAME : SingleFileEntry.ELEMENT_NAME;
            Element element = new Element(name);
            child.writeSettings(element);
            parent.addContent(element);
        }
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        // Clearing first makes reading replace the children rather than merge with them; this path
        // does not call markModified.
        children.clear();
        for (Object object : parent.getChildren()) {
            Element element = (Element)object;
            NamedConfig child;
            if (element.getName().equals(ELEMENT_NAME)) {
                child = new FileFolder(this, "");
            } else if (element.getName().equals(DirectoryEntry.ELEMENT_NAME)) {
                child = new DirectoryEntry(this, "");
            } else if (element.getName().equals(SingleFileEntry.ELEMENT_NAME)) {
                child = new SingleFileEntry(this, "");
            } else {
                // Elements with any other name, such as the parent's own setting elements, are
                // skipped.
                continue;
            }
            child.readSettings(element);
            children.add(child);
        }
    }
}
