package com.install4j.gui.views.installer.propertyeditors;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A notice above a property sheet with a button to hide it for good. Subclasses keep the hidden
 * state in the user's settings.
 */
public class NoticePanel extends JPanel {

    /**
     * An extended notice also points to the settings in the tree below the bean.
     */
    public NoticePanel(String text, boolean extended) {
        this(extended ? text + " Further settings are found below this node in the tree." : text);
    }

    public NoticePanel(String text) {
        super(new BorderLayout(5, 0));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        add(new JLabel("<html>" + text + "</html>"), BorderLayout.CENTER);
        JButton hideButton = new JButton("Do not show again");
        hideButton.addActionListener(e -> {
            saveHidden();
            setVisible(false);
        });
        add(hideButton, BorderLayout.EAST);
        setVisible(!isHidden());
    }

    protected boolean isHidden() {
        return false;
    }

    protected void saveHidden() {
    }
}
