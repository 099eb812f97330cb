package com.install4j.config.panel;

import javax.swing.JPanel;

/**
 * A row of a dialog's content that takes the look of the dialog's content pane.
 */
public class ContentPanel extends JPanel {
    public ContentPanel(JPanel contentPane) {
        setBackground(contentPane.getBackground());
        setOpaque(contentPane.isOpaque());
    }
}
