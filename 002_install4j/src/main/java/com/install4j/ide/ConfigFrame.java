package com.install4j.ide;

import com.install4j.common.gui.text.TextFieldWrapper;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * The window of one project.
 */
public class ConfigFrame extends JFrame implements TextFieldWrapper {

    @Override
    public JComponent wrapTextField(JTextField textField) {
        return textField;
    }
}
