package com.base.swing.factory;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Puts a text field of a table cell into the component the cell shows in its place.
 */
public interface EditorComponentFactory {
    JComponent wrap(JTextField textField);
}
