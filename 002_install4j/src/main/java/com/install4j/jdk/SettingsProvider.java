package com.install4j.jdk;

import org.jetbrains.annotations.NotNull;

/**
 * Something that hands out the settings of a task; the settings may be the provider itself.
 */
public interface SettingsProvider {
    @NotNull
    SettingsProvider getSettings();
}
