/*
 * A button with no border and no fill, showing blue underlined HTML text and a hand cursor. Its
 * tooltip shows the target's URL, and clicking it opens the target.
 */
package com.framework.ui.swing;

import com.install4j.gui.link.UrlTarget;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * A button that looks like a link and opens its target.
 */
public class LinkButton extends JButton {
    public LinkButton(String text, UrlTarget target) {
        super("<html><u>" + text + "</u></html>");
        setForeground(Color.blue);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        // Zero margins and no border keep the button the size of its text.
        setMargin(new Insets(0, 0, 0, 0));
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setToolTipText(target.getUrl().toString());
        addActionListener(e -> target.open());
    }
}
