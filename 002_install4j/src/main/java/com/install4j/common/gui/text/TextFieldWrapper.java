package com.install4j.common.gui.text;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Puts a text field into the component that is shown in its place, e.g. with a button to insert
 * installer variables. The project window is the wrapper of all text fields in its dialogs.
 */
public interface TextFieldWrapper {

    JComponent wrapTextField(JTextField textField);

    /**
     * The wrapped field; the field itself while there is no wrapper.
     */
    static JComponent wrap(JTextField textField, TextFieldWrapper wrapper) {
        return wrapper == null ? textField : wrapper.wrapTextField(textField);
    }
}
