package com.common.gui.editors;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Builds the component that shows a text field in an editor, for example with extra buttons.
 */
public interface EditorComponentFactory {
    JComponent createComponent(JTextField textField);
}
