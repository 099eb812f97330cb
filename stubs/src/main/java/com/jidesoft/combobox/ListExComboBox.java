package com.jidesoft.combobox;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * STAND-IN for JIDE's commercial combobox ListExComboBox: a combo box with a drop-down list.
 */
public class ListExComboBox extends JComboBox<Object> {
    @SuppressWarnings("unchecked")
    public ListExComboBox(ComboBoxModel model) {
        super(model);
    }
}
