/*
 * Modal licence prompt without a parent frame, so the caller's setVisible(true) blocks until the
 * dialog is hidden. OK stores the trimmed key in the global configuration and hides the dialog
 * only when the application's licence check then passes. Quit and the window's close box both set
 * the quit flag and hide the dialog. After setVisible returns, isQuitRequested tells a quit from
 * an accepted key.
 */
package com.install4j.config;

import com.install4j.Install4JApplication;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for a licence key when none is stored. An entered key is verified; a refused key gets the
 * licence message and the dialog stays open. Quit, or closing the window, requests to quit.
 */
public class StartupDialog extends JDialog {
    private final JTextField keyField = new JTextField(30);
    private boolean quitRequested;

    public StartupDialog() {
        super((java.awt.Frame)null, "Enter License Key", true);
        // Closing must go through quit() via the window listener below so that the flag is set. A
        // default hide on close would leave the flag false, which the caller would read as an
        // accepted key.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        JButton okButton = new JButton("OK");
        JButton quitButton = new JButton("Quit");
        okButton.addActionListener(e -> enterKey());
        quitButton.addActionListener(e -> quit());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                quit();
            }
        });
        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(new JLabel("Please enter your license key:"), BorderLayout.NORTH);
        content.add(keyField, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(quitButton);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // Pressing Enter in the key field triggers OK.
        getRootPane().setDefaultButton(okButton);
        pack();
        setLocationRelativeTo(null);
    }

    private void enterKey() {
        String key = keyField.getText().trim();
        if (key.isEmpty()) {
            // An empty or blank entry does nothing and leaves the dialog open.
            return;
        }
        // The key goes into the global licence settings before checkLicense is called, and stays
        // there whether or not the check passes.
        GlobalConfig.getInstance().getLicense().setKey(key);
        if (Install4JApplication.getInstance().checkLicense()) {
            setVisible(false);
        }
    }

    private void quit() {
        // Set before hiding, because hiding ends the modal wait and the caller reads the flag
        // right after.
        quitRequested = true;
        setVisible(false);
    }

    public boolean isQuitRequested() {
        return quitRequested;
    }
}
