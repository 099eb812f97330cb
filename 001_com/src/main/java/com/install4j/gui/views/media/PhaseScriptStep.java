/*
 * Script step for one ScriptPhase, with its id, title, description, help text and ScriptConfig all
 * taken from that phase.
 */
package com.install4j.gui.views.media;

import com.install4j.config.script.ScriptConfig;
import com.install4j.config.media.PhaseScriptsConfig;
import com.install4j.gui.views.wizard.Wizard;

public class PhaseScriptStep extends ScriptStep {

    private static final String CLASS_NAME = PhaseScriptStep.class.getName();

    private ScriptPhase phase;

    public PhaseScriptStep(Wizard wizard, ScriptPhase phase) {
        // Appending the constant's name gives each phase's step its own id, for example the class
        // name followed by PRE_INSTALL.
        super(wizard, CLASS_NAME + phase.name());
        this.phase = phase;
        // getTitle, getDescription, getHelpText and getConfig all dereference phase, so initialize
        // runs only after it is assigned.
        initialize();
    }

    @Override
    protected String getHelpText() {
        return "You can specify custom bourne shell code here that will be executed " + phase.getTimingPhrase() + " of the package.\n";
    }

    @Override
    public String getTitle() {
        return phase.getName();
    }

    @Override
    protected String getDescription() {
        return phase.getDescription();
    }

    @Override
    protected ScriptConfig getConfig() {
        PhaseScriptsConfig config = (PhaseScriptsConfig) getContext().getConfig();
        switch (phase) {
            case PRE_INSTALL: return config.getPreInstallScript();
            case POST_INSTALL: return config.getPostInstallScript();
            case PRE_UNINSTALL: return config.getPreUninstallScript();
            case POST_UNINSTALL: return config.getPostUninstallScript();
        }
        // Reached only by a constant without a case above; all four current constants return
        // first.
        throw new AssertionError(phase);
    }
}
