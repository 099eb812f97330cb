/*
 * Wraps a combo box of the given types in a transparent panel whose BorderLayout stretches the
 * combo box to fill it. The selected type is read and set through the combo box.
 */
package com.guikit.base.swing;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * A drop-down list of types.
 */
public class VariableTypeComboBox<E> extends JPanel {
    private final JComboBox<E> comboBox;

    public VariableTypeComboBox(E[] types) {
        super(new BorderLayout());
        // The panel is not opaque, so the parent's background shows around the combo box.
        setOpaque(false);
        comboBox = new JComboBox<>(types);
        add(comboBox, BorderLayout.CENTER);
    }

    public JComboBox<E> getComboBox() {
        return comboBox;
    }

    @SuppressWarnings("unchecked")
    public E getSelectedType() {
        return (E)comboBox.getSelectedItem();
    }

    public void setSelectedType(E type) {
        comboBox.setSelectedItem(type);
    }
}
