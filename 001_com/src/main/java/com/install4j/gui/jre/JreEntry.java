package com.install4j.gui.jre;

/**
 * A JRE bundle of the JREs directory: "&lt;platform&gt;-&lt;version&gt;[_&lt;id&gt;].tar.gz",
 * e.g. "linux-amd64-17.0.12.tar.gz".
 */
public class JreEntry {
    public static final String BUNDLE_EXTENSION = ".tar.gz";

    private final String fileName;

    public JreEntry(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * The name without the extension, e.g. "linux-amd64-17.0.12".
     */
    public String getName() {
        return fileName.substring(0, fileName.length() - BUNDLE_EXTENSION.length());
    }

    /**
     * The platform, e.g. "linux-amd64".
     */
    public String getPlatform() {
        return getName().substring(0, Math.max(0, getName().lastIndexOf('-')));
    }

    /**
     * The Java version, e.g. "17.0.12".
     */
    public String getVersion() {
        String version = getName().substring(getName().lastIndexOf('-') + 1);
        int idIndex = version.indexOf('_');
        return idIndex < 0 ? version : version.substring(0, idIndex);
    }

    @Override
    public String toString() {
        return getName();
    }
}
