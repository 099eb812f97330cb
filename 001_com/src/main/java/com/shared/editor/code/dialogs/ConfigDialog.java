package com.shared.editor.code.dialogs;

/**
 * A settings dialog of the code editor.
 */
public interface ConfigDialog {
    /**
     * Shows the dialog; true if the user accepted the settings.
     */
    boolean showDialog();
}
