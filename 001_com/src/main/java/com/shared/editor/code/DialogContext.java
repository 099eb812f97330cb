package com.shared.editor.code;

/**
 * The dialog around a code editor panel: it checks the code and rescans the custom code.
 */
public interface DialogContext {
    /**
     * Compiles the code and shows the result.
     */
    void compileCode();

    void rescanCustomCode();
}
