/*
 * Sets up an editor pane once for read-only HTML. updateText replaces the content and puts the
 * caret back at the start of the new text.
 */
package com.install4j.runtime.util;

import javax.swing.JEditorPane;

/**
 * Shows HTML text, read-only.
 */
public class HtmlTextPane extends JEditorPane {
    public HtmlTextPane() {
        setContentType("text/html");
        setEditable(false);
    }

    public void updateText(String html) {
        setText(html);
        setCaretPosition(0);
    }
}
