package com.shared.ui.swing.text;

import javax.swing.JTextField;

/**
 * A text field for values that may contain variables. The client properties "buttonVisible" and
 * "showI18nVariables" tell the component that wraps it whether to offer a variable chooser.
 */
public class VariableTextField extends JTextField {
}
