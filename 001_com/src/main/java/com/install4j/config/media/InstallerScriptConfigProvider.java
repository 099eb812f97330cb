package com.install4j.config.media;

import com.install4j.config.script.ScriptConfig;

/**
 * A media file whose installer runs a custom shell script before it starts Java.
 */
public interface InstallerScriptConfigProvider {
    ScriptConfig getScriptConfig();
}
