/*
 * Adds a fragment source, inline text, an external file and an insert mode to the multi-file XML
 * settings.
 */
package com.install4j.runtime.beans.actions.xml;

import com.install4j.api.beans.ExternalFile;

public class InsertXmlFragmentAction extends AbstractModifyMultipleXmlFilesAction {
    /**
     * Starts as DIRECT, with fragmentText empty and fragmentFile null until set; both the text and
     * the file are kept whatever the source says.
     */
    private FragmentSource fragmentSource = FragmentSource.DIRECT;
    private String fragmentText = "";
    private ExternalFile fragmentFile;
    /**
     * Starts as BEFORE, the first constant of FragmentInsertMode.
     */
    private FragmentInsertMode fragmentInsertMode = FragmentInsertMode.BEFORE;

    public FragmentSource getFragmentSource() {
        return fragmentSource;
    }

    public void setFragmentSource(FragmentSource fragmentSource) {
        this.fragmentSource = fragmentSource;
    }

    public String getFragmentText() {
        return fragmentText;
    }

    public void setFragmentText(String fragmentText) {
        this.fragmentText = fragmentText;
    }

    public ExternalFile getFragmentFile() {
        return fragmentFile;
    }

    public void setFragmentFile(ExternalFile fragmentFile) {
        this.fragmentFile = fragmentFile;
    }

    public FragmentInsertMode getFragmentInsertMode() {
        return fragmentInsertMode;
    }

    public void setFragmentInsertMode(FragmentInsertMode fragmentInsertMode) {
        this.fragmentInsertMode = fragmentInsertMode;
    }
}
