package com.install4j.gui.views.editors.content.i18n;

import com.install4j.gui.views.editors.ProjectProvider;
import com.install4j.gui.views.installer.editors.PropertyEditorDialog;
import com.shared.editor.dialog.Editor;

/**
 * Makes the editor of custom localization files.
 */
public class I18nEditorFactory {
    /**
     * A text dialog on the host's window.
     */
    public static Editor create(ProjectProvider host) {
        return PropertyEditorDialog.create(host);
    }
}
