package com.common.lib.ui;

import javax.swing.JLabel;

/**
 * A label whose text is HTML ("<html>...").
 */
public class HtmlLabel extends JLabel {
    public HtmlLabel(String html) {
        super(html);
    }
}
