package com.install4j.config.media;

import com.install4j.config.script.ScriptConfig;

/**
 * A media file whose package runs shell scripts before and after installing and uninstalling.
 */
public interface PhaseScriptsConfig {
    ScriptConfig getPreInstallScript();

    ScriptConfig getPostInstallScript();

    ScriptConfig getPreUninstallScript();

    ScriptConfig getPostUninstallScript();
}
