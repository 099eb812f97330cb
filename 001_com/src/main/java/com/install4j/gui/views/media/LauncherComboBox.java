/*
 * Service selection combo box for launchers, where index 0 stands for "no launcher chosen".
 * validateLauncher rejects that index and shows a warning on the given phase; getLauncherId
 * returns the chosen launcher's id and marks the wizard changed when it differs from
 * getSelectedId.
 */
package com.install4j.gui.views.media;

import com.install4j.IconLoader;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.config.media.MediaConfig;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.ServiceSelectionComboBox;
import com.install4j.gui.views.wizard.Wizard;
import com.quavofen.ui.Phase;

import javax.swing.JOptionPane;

public class LauncherComboBox extends ServiceSelectionComboBox {

    public LauncherComboBox(ConfigFrame context) {
        super(context);
    }

    public boolean validateLauncher(Phase phase) {
        if (getSelectedIndex() == 0) {
            // Brings the phase forward by its own name before focusing the box and showing the
            // warning.
            phase.select(phase.getName());
            requestFocus();
            IconLoader.showMessage(phase.getParentWindow(), "Please select a launcher." , JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }

    public String getLauncherId(MediaConfig config, Wizard wizard) {
        String id = "";
        Object selectedItem = getSelectedItem();
        // Any selection that is not a LauncherConfig yields "", and the change flag is left alone.
        if (selectedItem instanceof LauncherConfig) {
            LauncherConfig launcher = (LauncherConfig) selectedItem;
            id = launcher.getId();
            if (!getSelectedId().equals(id)) {
                wizard.markChanged(true);
            }
        }
        return id;
    }
}
