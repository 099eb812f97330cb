/*
 * Shared base for the text-file actions here. It holds target files, an encoding name and two
 * flags, on top of the generic file-modification settings.
 */
package com.install4j.runtime.beans.actions.text;

import com.install4j.runtime.beans.actions.files.AbstractModifyFileAction;

import java.io.File;

public abstract class AbstractModifyTextFileAction extends AbstractModifyFileAction {
    /**
     * Null until set; the array is stored and returned by reference, not copied.
     */
    private File[] files;
    private boolean failIfNoReplacement;
    private boolean escapeForPropertyFile;
    /**
     * Starts empty, while both flags start false.
     */
    private String encoding = "";

    public File[] getFiles() {
        return files;
    }

    public void setFiles(File[] files) {
        this.files = files;
    }

    public boolean isFailIfNoReplacement() {
        return failIfNoReplacement;
    }

    public void setFailIfNoReplacement(boolean failIfNoReplacement) {
        this.failIfNoReplacement = failIfNoReplacement;
    }

    public boolean isEscapeForPropertyFile() {
        return escapeForPropertyFile;
    }

    public void setEscapeForPropertyFile(boolean escapeForPropertyFile) {
        this.escapeForPropertyFile = escapeForPropertyFile;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }
}
