/*
 * Script step that takes its ScriptConfig from the media config, which must implement
 * InstallerScriptConfigProvider; any other config type makes getConfig throw a RuntimeException
 * naming the class. The public one-argument constructor calls initialize, but the two-argument one
 * does not.
 */
package com.install4j.gui.views.media;

import com.install4j.config.script.ScriptConfig;
import com.install4j.config.media.InstallerScriptConfigProvider;
import com.install4j.config.media.MediaConfig;
import com.install4j.gui.views.wizard.Wizard;

public class CustomScriptStep extends ScriptStep {

    private static final String CLASS_NAME = CustomScriptStep.class.getName();

    /**
     * Only this constructor calls initialize, so a subclass that chains to the two-argument
     * constructor must call initialize itself.
     */
    public CustomScriptStep(Wizard wizard) {
        this(wizard, CLASS_NAME);
        initialize();
    }

    public CustomScriptStep(Wizard wizard, String id) {
        super(wizard, id);
    }

    @Override
    public String getTitle() {
        return "Installer custom script";
    }

    @Override
    protected String getDescription() {
        return "Optional custom script for installer";
    }

    @Override
    protected ScriptConfig getConfig() {
        MediaConfig config = getContext().getConfig();
        // Media types without an installer script reach the exception branch instead of getting a
        // null config.
        if (config instanceof InstallerScriptConfigProvider) {
            InstallerScriptConfigProvider provider = (InstallerScriptConfigProvider) config;
            return provider.getScriptConfig();
        } else {
            throw new RuntimeException(config.getClass().getName() + " is not an InstallerScriptConfigProvider") ;
        }
    }

    @Override
    protected String getHelpText() {
        return "If you need further customization in the generated installer shell script, you can specify a script that " +
                "is run immediately before the java invocation takes place.\n";
    }
}
