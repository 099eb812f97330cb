/*
 * Models a folder node of the component tree, with a flag for whether it starts expanded (true by
 * default) and an ordered list of child entries. The public static writeEntries and readEntries
 * map entries to "componentFolder" and "component" elements and back. They recurse, because a
 * folder's own settings include its children.
 */
package com.install4j.config.components;

import com.common.config.ConfigContext;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the installation components tree; it holds components and further folders.
 */
public class ComponentFolder extends ComponentEntry {
    public static final String ELEMENT_NAME = "componentFolder";

    private boolean initiallyExpanded = true;
    private final List<ComponentEntry> children = new ArrayList<>();

    public ComponentFolder(ConfigContext owner, String id) {
        super(owner, id);
    }

    public boolean isInitiallyExpanded() {
        return initiallyExpanded;
    }

    public void setInitiallyExpanded(boolean initiallyExpanded) {
        setBooleanProperty("initiallyExpanded", this.initiallyExpanded, initiallyExpanded);
        this.initiallyExpanded = initiallyExpanded;
    }

    /**
     * The components and folders in tree order; a live list.
     */
    public List<ComponentEntry> getChildren() {
        return children;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeBoolean(parent, "initiallyExpanded", initiallyExpanded);
        writeEntries(parent, children);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        initiallyExpanded = readBoolean(parent, "initiallyExpanded", initiallyExpanded);
        readEntries(parent, this, children);
    }

    /**
     * Writes the entries as "component" and "componentFolder" elements.
     */
    public static void writeEntries(Element parent, List<ComponentEntry> entries) {
        for (ComponentEntry entry : entries) {
            // Only ComponentFolder instances are written as folders; any other entry is written as
            // a "component" element.
            Element element = new Element(entry instanceof ComponentFolder ? ELEMENT_NAME : InstallationComponent.ELEMENT_NAME);
            entry.writeSettings(element);
            parent.addContent(element);
        }
    }

    public static void readEntries(Element parent, ConfigContext owner, List<ComponentEntry> entries) {
        // The list is cleared even when the element has no matching children, so reading an empty
        // folder leaves its list empty.
        entries.clear();
        for (Object object : parent.getChildren()) {
            Element element = (Element)object;
            ComponentEntry entry;
            if (element.getName().equals(ELEMENT_NAME)) {
                // Entries are made with an empty id and filled by readSettings in the next step.
                // Each gets the owner passed in, which for a folder's children is the folder
                // itself.
                entry = new ComponentFolder(owner, "");
            } else if (element.getName().equals(InstallationComponent.ELEMENT_NAME)) {
                entry = new InstallationComponent(owner, "");
            } else {
                // Elements with any other name are skipped and add no entry.
                continue;
            }
            entry.readSettings(element);
            entries.add(entry);
        }
    }
}
