package com.shared.editor.code.jdk;

import com.shared.editor.code.dialogs.ConfigDialog;

import java.awt.Window;

/**
 * Edits the Java settings of a code editor.
 */
public interface SettingsEditor<S> {
    ConfigSource<S> getConfigSource();

    EditorTarget<S> getEditorTarget();

    ConfigDialog createJdkDialog(Window window);

    S getJavaSettings();
}
