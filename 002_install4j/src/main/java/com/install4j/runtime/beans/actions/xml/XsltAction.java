/*
 * Plain bean state for an XML modification action: two File fields and a stylesheet name string,
 * exposed through getters and setters with no checks, on top of AbstractModifyXmlFileAction.
 */
package com.install4j.runtime.beans.actions.xml;

import java.io.File;

public class XsltAction extends AbstractModifyXmlFileAction {
    private File sourceFile;
    private File file;
    /**
     * Starts as an empty string, not null, so getXlstFile returns non-null until a caller sets
     * null.
     */
    private String xlstFile = "";

    public File getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getXlstFile() {
        return xlstFile;
    }

    public void setXlstFile(String xlstFile) {
        this.xlstFile = xlstFile;
    }
}
