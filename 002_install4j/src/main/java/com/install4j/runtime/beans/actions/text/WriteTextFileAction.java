/*
 * Holds the settings for writing text to a file: the file, the text and encoding strings, and
 * flags for escaping, appending and logging.
 */
package com.install4j.runtime.beans.actions.text;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class WriteTextFileAction extends SystemInstallOrUninstallAction {
    /**
     * Null until set, while text and encoding start as the empty string.
     */
    private File file;
    private String text = "";
    private String encoding = "";
    private boolean escaped;
    /**
     * Starts false, as does escaped, while logText below starts true.
     */
    private boolean append;
    private boolean logText = true;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public boolean isEscaped() {
        return escaped;
    }

    public void setEscaped(boolean escaped) {
        this.escaped = escaped;
    }

    public boolean isAppend() {
        return append;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    public boolean isLogText() {
        return logText;
    }

    public void setLogText(boolean logText) {
        this.logText = logText;
    }
}
