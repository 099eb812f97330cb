package com.install4j.ide;

import com.ejt.internal.status.FrameState;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status bar of a project window: the licence state and the project's version.
 */
public class StatusBar extends JPanel {
    private final JLabel licenseLabel = new JLabel();
    private final JLabel versionLabel = new JLabel();

    public StatusBar() {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
        add(licenseLabel, BorderLayout.CENTER);
        add(versionLabel, BorderLayout.EAST);
    }

    public void setLicenseState(FrameState state, boolean markCompatible) {
        licenseLabel.setText(state == FrameState.LICENSED ? "" : state.name().toLowerCase() + (markCompatible ? "" : " (incompatible)"));
    }

    public void setProjectVersion(int projectVersion) {
        versionLabel.setText("Project version " + projectVersion);
    }
}
