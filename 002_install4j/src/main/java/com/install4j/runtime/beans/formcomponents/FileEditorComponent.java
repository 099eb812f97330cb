/*
 * Extends the text area settings with the file to edit, which is null until set, and an encoding
 * name, which is empty by default.
 */
package com.install4j.runtime.beans.formcomponents;

import java.io.File;

public class FileEditorComponent extends AbstractTextAreaComponent {
    private File file;
    private String encoding = "";

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }
}
