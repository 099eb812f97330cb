/*
 * Models one selectable installation component: four flags, ordered lists of dependency ids and
 * file set ids, and a FileSelection bound to this component. Setters report the old and new value
 * before they change the field. writeSettings adds the flags, one "dependency" and one "fileSet"
 * element with an "id" attribute per id, and a "fileSelection" element. readSettings reverses
 * this: it replaces both id lists, and it leaves the file selection as it was when no such element
 * exists.
 */
package com.install4j.config.components;

import com.common.config.ConfigContext;
import com.install4j.config.files.FileSelection;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * An installation component the user can select: its options, the ids of the components it depends
 * on, and the file sets it installs.
 */
public class InstallationComponent extends ComponentEntry {
    public static final String ELEMENT_NAME = "component";

    /**
     * New components start out selected and changeable, and neither hidden nor downloadable.
     */
    private boolean initiallySelected = true;
    private boolean selectionChangeable = true;
    private boolean initiallyHidden;
    private boolean downloadable;
    /**
     * Ids are kept as plain strings in the order they were added, and duplicates are kept too.
     */
    private final List<String> dependencies = new ArrayList<>();
    private final List<String> fileSetIds = new ArrayList<>();
    /**
     * Created with this component as its owner and kept for the object's whole life; reading
     * updates it in place rather than replacing it.
     */
    private final FileSelection fileSelection = new FileSelection(this);

    public InstallationComponent(ConfigContext owner, String id) {
        super(owner, id);
    }

    public boolean isInitiallySelected() {
        return initiallySelected;
    }

    public void setInitiallySelected(boolean initiallySelected) {
        setBooleanProperty("initiallySelected", this.initiallySelected, initiallySelected);
        this.initiallySelected = initiallySelected;
    }

    public boolean isSelectionChangeable() {
        return selectionChangeable;
    }

    public void setSelectionChangeable(boolean selectionChangeable) {
        setBooleanProperty("selectionChangeable", this.selectionChangeable, selectionChangeable);
        this.selectionChangeable = selectionChangeable;
    }

    public boolean isInitiallyHidden() {
        return initiallyHidden;
    }

    public void setInitiallyHidden(boolean initiallyHidden) {
        setBooleanProperty("initiallyHidden", this.initiallyHidden, initiallyHidden);
        this.initiallyHidden = initiallyHidden;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        setBooleanProperty("downloadable", this.downloadable, downloadable);
        this.downloadable = downloadable;
    }

    /**
     * The ids of the components this one depends on; a live list.
     */
    public List<String> getDependencies() {
        return dependencies;
    }

    /**
     * The ids of the file sets this component installs; a live list.
     */
    public List<String> getFileSetIds() {
        return fileSetIds;
    }

    public FileSelection getFileSelection() {
        return fileSelection;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeBoolean(parent, "initiallySelected", initiallySelected);
        writeBoolean(parent, "selectionChangeable", selectionChangeable);
        writeBoolean(parent, "initiallyHidden", initiallyHidden);
        writeBoolean(parent, "downloadable", downloadable);
        // Order is preserved: dependencies "a" and "b" become two dependency elements in that
        // order and read back as ["a", "b"].
        for (String dependency : dependencies) {
            parent.addContent(new Element("dependency").setAttribute("id", dependency));
        }
        for (String fileSetId : fileSetIds) {
            parent.addContent(new Element("fileSet").setAttribute("id", fileSetId));
        }
        Element selection = new Element("fileSelection");
        fileSelection.writeSettings(selection);
        parent.addContent(selection);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        initiallySelected = readBoolean(parent, "initiallySelected", initiallySelected);
        selectionChangeable = readBoolean(parent, "selectionChangeable", selectionChangeable);
        initiallyHidden = readBoolean(parent, "initiallyHidden", initiallyHidden);
        downloadable = readBoolean(parent, "downloadable", downloadable);
        // Clearing before the loop makes reading replace the ids instead of appending to them.
        dependencies.clear();
        // getChildren with a name returns only direct children of that name, so elements with the
        // same name nested deeper are not picked up.
        for (Object child : parent.getChildren("dependency")) {
            dependencies.add(((Element)child).getAttributeValue("id"));
        }
        fileSetIds.clear();
        for (Object child : parent.getChildren("fileSet")) {
            fileSetIds.add(((Element)child).getAttributeValue("id"));
        }
        Element selection = parent.getChild("fileSelection");
        // Without a fileSelection element, the existing selection is left untouched rather than
        // reset.
        if (selection != null) {
            fileSelection.readSettings(selection);
        }
    }
}
