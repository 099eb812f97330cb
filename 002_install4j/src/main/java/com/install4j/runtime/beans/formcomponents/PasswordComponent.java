/*
 * Extends the text field with two flags, one for writing the value to a response file and one for
 * showing an eye control; both default to false, so neither applies until set.
 */
package com.install4j.runtime.beans.formcomponents;

public class PasswordComponent extends TextfieldComponent {
    private boolean writeToResponseFile;
    private boolean eyeVisible;

    public boolean isWriteToResponseFile() {
        return writeToResponseFile;
    }

    public void setWriteToResponseFile(boolean writeToResponseFile) {
        this.writeToResponseFile = writeToResponseFile;
    }

    public boolean isEyeVisible() {
        return eyeVisible;
    }

    public void setEyeVisible(boolean eyeVisible) {
        this.eyeVisible = eyeVisible;
    }
}
