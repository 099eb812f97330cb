/*
 * Base for the read, remove and write properties actions, holding the target File, a
 * PropertiesFileEncoding and a charset name.
 */
package com.install4j.runtime.beans.actions.properties;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public abstract class AbstractPropertiesFileAction extends SystemInstallOrUninstallAction {
    /**
     * Null until set.
     */
    private File file;
    /**
     * JAVA_PROPERTIES by default. charsetName is stored separately and starts empty whatever the
     * encoding is.
     */
    private PropertiesFileEncoding encoding = PropertiesFileEncoding.JAVA_PROPERTIES;
    private String charsetName = "";

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public PropertiesFileEncoding getEncoding() {
        return encoding;
    }

    public void setEncoding(PropertiesFileEncoding encoding) {
        this.encoding = encoding;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }
}
