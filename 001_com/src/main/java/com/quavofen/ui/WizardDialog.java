package com.quavofen.ui;

import com.framework.base.ui.ConfigEditorDelegate;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * A modal dialog that shows a WizardPanel, owned by the dialog that opened it. Closing the dialog
 * cancels the wizard.
 */
public class WizardDialog extends JDialog {
    public WizardDialog(WizardPanel wizardPanel, ConfigEditorDelegate delegate) {
        super(delegate instanceof Window window ? window : null, wizardPanel.getTitle(), ModalityType.DOCUMENT_MODAL);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                wizardPanel.cancel();
            }
        });
        setContentPane(wizardPanel);
        setSize(new Dimension(wizardPanel.getPreferredWidth(), wizardPanel.getPreferredHeight()));
        setLocationRelativeTo(getOwner());
    }
}
