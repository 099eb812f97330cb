package com.shared.editor.code.jdk;

/**
 * What the code editor compiles for: its Java settings and their type.
 */
public interface EditorTarget<S> {
    S getSettings();

    JavaType getType();
}
