package com.shared.gui.components;

import java.awt.Dimension;

import javax.swing.JEditorPane;
import javax.swing.UIManager;

/**
 * A read-only HTML pane for descriptions, as high as a number of lines of its font.
 */
public class DescriptionPane extends JEditorPane {
    private int maxLines = 3;

    public DescriptionPane() {
        super("text/html", "");
        setEditable(false);
        putClientProperty(HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        setFont(UIManager.getFont("Label.font"));
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        Dimension size = getPreferredSize();
        size.height = getFontMetrics(getFont()).getHeight() * maxLines + getInsets().top + getInsets().bottom;
        return size;
    }
}
