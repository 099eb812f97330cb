/*
 * Abstract label base that adds an icon file, help text and a focus request flag. The checkbox,
 * chooser, hyperlink label and key-value components here all extend it.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ExternalFile;

public abstract class LeadingLabelComponent extends AbstractLabelComponent {
    private ExternalFile labelIconFile;
    private String helpText = "";
    private boolean requestFocus;

    public ExternalFile getLabelIconFile() {
        return labelIconFile;
    }

    public void setLabelIconFile(ExternalFile labelIconFile) {
        this.labelIconFile = labelIconFile;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public boolean isRequestFocus() {
        return requestFocus;
    }

    public void setRequestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
    }
}
