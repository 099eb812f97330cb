package com.install4j.config.files;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of the distribution tree an installation component installs: all of them, or the
 * selected ones. A selected file set, folder or entry is kept by its id, a file or directory
 * below a directory entry as "entry id/relative path".
 */
public class FileSelection extends ConfigObject {
    public static final String ALL_FILES_KEY = "allFiles";

    private boolean allFiles = true;
    private final List<String> paths = new ArrayList<>();

    public FileSelection(ConfigContext owner) {
        super(owner);
    }

    public boolean isAllFiles() {
        return allFiles;
    }

    public void setAllFiles(boolean allFiles) {
        setBooleanProperty(ALL_FILES_KEY, this.allFiles, allFiles);
        this.allFiles = allFiles;
    }

    /**
     * The selected paths; a live list.
     */
    public List<String> getPaths() {
        return paths;
    }

    @Override
    public void writeSettings(Element parent) {
        writeBoolean(parent, ALL_FILES_KEY, allFiles);
        for (String path : paths) {
            parent.addContent(new Element("selected").setAttribute("path", path));
        }
    }

    @Override
    public void readSettings(Element parent) {
        allFiles = readBoolean(parent, ALL_FILES_KEY, allFiles);
        paths.clear();
        for (Object child : parent.getChildren("selected")) {
            paths.add(((Element)child).getAttributeValue("path"));
        }
    }
}
