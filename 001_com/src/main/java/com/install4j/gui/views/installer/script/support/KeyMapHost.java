package com.install4j.gui.views.installer.script.support;

/**
 * A key map page with the text commands of its editor.
 */
public interface KeyMapHost {
    EditorCommands getEditor();
}
