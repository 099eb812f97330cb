/*
 * Keeps one JRadioButton per enumeration value, in the order of the values array, all in one
 * ButtonGroup so that selecting one clears the others. The map is the only state, and every
 * lookup, read of the selection and listener hookup goes through it. addTo lays the buttons out in
 * that same order.
 */
package com.commons.gui.swing;

import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A radio button for each value of an enumeration, labelled with the value's text; one of them is
 * selected.
 */
public class RadioGroup<E extends Enum<E>> {
    private final Map<E, JRadioButton> buttons = new LinkedHashMap<>();
    private final ButtonGroup group = new ButtonGroup();

    public RadioGroup(E[] values) {
        for (E value : values) {
            JRadioButton button = new JRadioButton(value.toString());
            buttons.put(value, button);
            group.add(button);
        }
        // An empty values array fails here with ArrayIndexOutOfBoundsException; otherwise the
        // first value starts out selected.
        buttons.get(values[0]).setSelected(true);
    }

    public JRadioButton createRadioButton(E value) {
        return buttons.get(value);
    }

    /**
     * Adds the buttons to the panel, one under the other; the first with the constraints.
     */
    public void addTo(JPanel panel, String constraints) {
        boolean first = true;
        for (JRadioButton button : buttons.values()) {
            // With three buttons, the first gets the given constraints and the second and third
            // get "newline".
            panel.add(button, first ? constraints : "newline");
            first = false;
        }
    }

    public boolean isSourceOf(Object source) {
        return buttons.containsValue(source);
    }

    public boolean isSelected(E value) {
        return buttons.get(value).isSelected();
    }

    public E getValue() {
        // The scan follows constructor order, and null comes back only when no button in the group
        // is selected.
        for (Map.Entry<E, JRadioButton> entry : buttons.entrySet()) {
            if (entry.getValue().isSelected()) {
                return entry.getKey();
            }
        }
        return null;
    }

    public void setValue(E value) {
        buttons.get(value).setSelected(true);
    }

    public void addListener(ActionListener listener) {
        for (JRadioButton button : buttons.values()) {
            button.addActionListener(listener);
        }
    }
}
