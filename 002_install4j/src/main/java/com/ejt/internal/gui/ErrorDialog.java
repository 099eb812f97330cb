/*
 * Shows a message line above a read-only, scrolled text area of details, with a Close button.
 * Callers set the message and details, then show the dialog, which blocks input to the whole
 * application while it is visible.
 */
package com.ejt.internal.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A modal dialog with an error message and its details, such as a stack trace.
 */
public class ErrorDialog extends JDialog {
    private final JLabel messageLabel = new JLabel();
    private final JTextArea detailsArea = new JTextArea(15, 60);

    public ErrorDialog(Window owner) {
        super(owner, "Error", ModalityType.APPLICATION_MODAL);
        detailsArea.setEditable(false);
        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(messageLabel, BorderLayout.NORTH);
        content.add(new JScrollPane(detailsArea), BorderLayout.CENTER);
        JButton closeButton = new JButton("Close");
        // Close only hides the dialog, so the same instance can be filled and shown again.
        closeButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        setMinimumSize(new Dimension(400, 200));
        // Packing first gives the dialog its size, which centering on the owner needs.
        pack();
        setLocationRelativeTo(owner);
    }

    public void setMessage(String message) {
        messageLabel.setText(message);
    }

    public void setDetails(String details) {
        detailsArea.setText(details);
        // Keeps the view at the first line of long details, such as the top of a stack trace.
        detailsArea.setCaretPosition(0);
    }
}
