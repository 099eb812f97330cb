/*
 * Four shell-script phases, each holding a description, a display name and a timing phrase that
 * PhaseScriptStep splices into its help text.
 */
package com.install4j.gui.views.media;

public enum ScriptPhase {
    PRE_INSTALL("Optional pre-install script", "Pre-install script", "before the installation"),
    POST_INSTALL("Optional post-install script", "Post-install script", "after the installation"),
    PRE_UNINSTALL("Optional pre-uninstall script", "Pre-uninstall script", "before the uninstallation"),
    POST_UNINSTALL("Optional post-uninstall script", "Post-uninstall script", "after the uninstallation");

    private String description;
    private String displayName;
    private String timingPhrase;

    ScriptPhase(String description, String displayName, String timingPhrase) {
        this.description = description;
        this.displayName = displayName;
        this.timingPhrase = timingPhrase;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the display name, not the constant's name(), so "Pre-install script" rather than
     * PRE_INSTALL.
     */
    public String getName() {
        return displayName;
    }

    public String getTimingPhrase() {
        return timingPhrase;
    }


}
