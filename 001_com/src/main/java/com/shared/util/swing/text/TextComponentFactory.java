package com.shared.util.swing.text;

import javax.swing.JTextField;

/**
 * The text field a cell editor edits in.
 */
public class TextComponentFactory extends JTextField {
}
