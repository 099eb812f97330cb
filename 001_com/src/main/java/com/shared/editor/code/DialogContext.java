package com.shared.editor.code;

/**
 * The code editor dialog a settings panel belongs to.
 */
public interface DialogContext {
    /**
     * Reads the custom code's class directories again.
     */
    void rescanCustomCode();
}
