package com.ejt.internal.gui;

import javax.swing.JLabel;

/**
 * A label with an explanation, wrapped to the width it gets.
 */
public class DescriptionLabel extends JLabel {
    public DescriptionLabel(String text) {
        super("<html>" + text + "</html>");
    }
}
