package com.shared.editor.dialog;

import javax.swing.JComponent;

/**
 * A modal editor for a text, such as the content of a file.
 */
public interface Editor {
    void setInitialValue(String value);

    /**
     * The component the text is edited in.
     */
    JComponent getComponent();

    void setVisible(boolean visible);

    boolean isCancelled();

    String getValue();
}
