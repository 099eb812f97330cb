/*
 * Adds the settings for copying a whole directory to a file entry. These are the exclude paths,
 * the excluded suffixes, where the files go relative to the target folder, and an optional Unix
 * directory mode. As in the superclass, setters report the old and new values before they store
 * them. writeSettings adds these keys after the superclass's settings, plus one "exclude" element
 * per path, and readSettings restores them and replaces the exclude list.
 */
package com.install4j.config.files;

import com.common.config.ConfigContext;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents of a directory on disk, copied recursively into its folder or into a subdirectory of
 * it. Excludes are paths relative to the directory; excluded suffixes are a comma-separated list
 * such as ".bak,~".
 */
public class DirectoryEntry extends FileEntry {
    public static final String ELEMENT_NAME = "dirEntry";
    public static final String EXCLUDE_SUFFIXES_KEY = "excludeSuffixes";
    public static final String TARGET_MODE_KEY = "targetMode";
    public static final String SUBDIRECTORY_KEY = "subDirectory";
    public static final String OVERRIDE_DIR_MODE_KEY = "overrideDirMode";
    public static final String DIR_MODE_KEY = "dirMode";
    /**
     * Octal text like the file mode in FileEntry; here it is only stored as a string and never
     * parsed.
     */
    public static final String DEFAULT_DIR_MODE = "755";

    private final List<String> excludes = new ArrayList<>();
    private String excludeSuffixes = "";
    private TargetMode targetMode = TargetMode.DIRECT;
    private String subdirectory = "";
    /**
     * The dir mode is kept and saved even while the override is off, so turning the override back
     * on brings back the earlier mode.
     */
    private boolean overrideDirMode;
    private String dirMode = DEFAULT_DIR_MODE;

    public DirectoryEntry(ConfigContext owner, String id) {
        super(owner, id);
    }

    /**
     * The excluded paths relative to the directory, with "/" as separator; a live list.
     */
    public List<String> getExcludes() {
        return excludes;
    }

    /**
     * The expand flag goes to resolveValue along with the stored text; the raw comma-separated
     * string stays unchanged in the field.
     */
    public String getExcludeSuffixes(boolean expand) {
        return resolveValue(excludeSuffixes, expand);
    }

    public void setExcludeSuffixes(String excludeSuffixes) {
        setStringProperty(EXCLUDE_SUFFIXES_KEY, this.excludeSuffixes, excludeSuffixes);
        this.excludeSuffixes = excludeSuffixes;
    }

    public TargetMode getTargetMode() {
        return targetMode;
    }

    public void setTargetMode(TargetMode targetMode) {
        setProperty(TARGET_MODE_KEY, this.targetMode, targetMode);
        this.targetMode = targetMode;
    }

    public String getSubdirectory(boolean expand) {
        return resolveValue(subdirectory, expand);
    }

    public void setSubdirectory(String subdirectory) {
        setStringProperty(SUBDIRECTORY_KEY, this.subdirectory, subdirectory);
        this.subdirectory = subdirectory;
    }

    public boolean isOverrideDirMode() {
        return overrideDirMode;
    }

    public void setOverrideDirMode(boolean overrideDirMode) {
        setBooleanProperty(OVERRIDE_DIR_MODE_KEY, this.overrideDirMode, overrideDirMode);
        this.overrideDirMode = overrideDirMode;
    }

    public String getDirMode() {
        return dirMode;
    }

    public void setDirMode(String dirMode) {
        setStringProperty(DIR_MODE_KEY, this.dirMode, dirMode);
        this.dirMode = dirMode;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeOptionalString(parent, EXCLUDE_SUFFIXES_KEY, excludeSuffixes);
        // The enum is stored by its constant name, so renaming a TargetMode constant would leave
        // older saved names unreadable.
        writeString(parent, TARGET_MODE_KEY, targetMode.name());
        writeOptionalString(parent, SUBDIRECTORY_KEY, subdirectory);
        writeBoolean(parent, OVERRIDE_DIR_MODE_KEY, overrideDirMode);
        writeString(parent, DIR_MODE_KEY, dirMode);
        for (String exclude : excludes) {
            parent.addContent(new Element("exclude").setAttribute("path", exclude));
        }
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        excludeSuffixes = readOptionalString(parent, EXCLUDE_SUFFIXES_KEY, excludeSuffixes);
        // valueOf throws IllegalArgumentException when the stored name matches no TargetMode
        // constant; the current mode's name is passed as the default.
        targetMode = TargetMode.valueOf(readString(parent, TARGET_MODE_KEY, targetMode.name()));
        subdirectory = readOptionalString(parent, SUBDIRECTORY_KEY, subdirectory);
        overrideDirMode = readBoolean(parent, OVERRIDE_DIR_MODE_KEY, overrideDirMode);
        dirMode = readString(parent, DIR_MODE_KEY, dirMode);
        // Excludes are replaced, not merged; each "exclude" element adds its "path" attribute in
        // document order.
        excludes.clear();
        for (Object child : parent.getChildren("exclude")) {
            excludes.add(((Element)child).getAttributeValue("path"));
        }
    }
}
