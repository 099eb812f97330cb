/*
 * Installer options step that only swaps the directory prompt for one asking for a single
 * top-level extraction directory name.
 */
package com.install4j.gui.views.media;

import com.install4j.gui.views.wizard.Wizard;

public class TopLevelDirectoryStep extends InstallerOptionsStep {

    public TopLevelDirectoryStep(Wizard wizard) {
        super(wizard);
    }

    @Override
    protected String getDirectoryDescription() {
        return "Please enter the top-level directory to which the application will be extracted. " +
                "Please enter a simple directory name without slashes or backslashes. ";
    }
}
