package com.shared.text.html;

import javax.swing.JPanel;

/**
 * A component that edits source text.
 */
public abstract class HtmlEditorComponent extends JPanel {
    public abstract String getText();

    public abstract void setText(String text);
}
