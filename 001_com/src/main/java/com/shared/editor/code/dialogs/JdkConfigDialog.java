package com.shared.editor.code.dialogs;

import com.install4j.config.settings.JavaSettings;
import com.shared.editor.code.jdk.EditorTarget;
import com.shared.editor.code.jdk.SettingsEditor;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * Asks for the home directory of the JDK that code is compiled with; an empty entry means the
 * JDK the IDE runs on.
 */
public class JdkConfigDialog<S> implements ConfigDialog {
    private final Window window;
    private final EditorTarget<S> target;
    private final String title;

    public JdkConfigDialog(Window window, SettingsEditor<S> editor, EditorTarget<S> target, Object defaults, String message, String helpKey) {
        this.window = window;
        this.target = target;
        this.title = "Configure JDK";
    }

    @Override
    public boolean showDialog() {
        if (!(target.getSettings() instanceof JavaSettings settings)) {
            return false;
        }
        Object home = JOptionPane.showInputDialog(window, "JDK home directory:", title, JOptionPane.QUESTION_MESSAGE, null, null, settings.getJdkHome());
        if (home == null) {
            return false;
        }
        settings.setJdkHome(home.toString().trim());
        return true;
    }
}
