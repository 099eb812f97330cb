/*
 * Wraps a WizardPanel in a frame that takes its title and size from the panel and is centred on
 * the opener when the opener is a Component. The close button does not close the frame; it calls
 * the panel's cancel instead.
 */
package com.quavofen.ui;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * A window of its own that shows a WizardPanel, placed over the window that opened it. Closing the
 * window cancels the wizard.
 */
public class WizardFrame extends JFrame {
    public WizardFrame(WizardPanel wizardPanel, ConfigEditorDelegate delegate) {
        // The Object cast selects the private constructor rather than this one again; both public
        // constructors end there.
        this(wizardPanel, (Object)delegate);
    }

    public WizardFrame(WizardPanel wizardPanel, ConfigEditorContext context) {
        this(wizardPanel, (Object)context);
    }

    private WizardFrame(WizardPanel wizardPanel, Object opener) {
        super(wizardPanel.getTitle());
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                wizardPanel.cancel();
            }
        });
        setContentPane(wizardPanel);
        setSize(new Dimension(wizardPanel.getPreferredWidth(), wizardPanel.getPreferredHeight()));
        // An opener that is not a Component gives null, which centres the frame on the screen.
        setLocationRelativeTo(opener instanceof Component component ? component : null);
    }
}
