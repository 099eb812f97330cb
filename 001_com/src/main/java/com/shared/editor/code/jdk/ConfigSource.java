package com.shared.editor.code.jdk;

/**
 * Where the editor settings that all projects share are kept.
 */
public interface ConfigSource<S> {
    S getSettings();
}
