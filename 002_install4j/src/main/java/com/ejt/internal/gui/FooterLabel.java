package com.ejt.internal.gui;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A note below a panel's content; line breaks in the text are kept and long lines wrap.
 */
public class FooterLabel extends JTextArea {

    public FooterLabel(String text) {
        super(text);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setFont(UIManager.getFont("Label.font"));
    }
}
