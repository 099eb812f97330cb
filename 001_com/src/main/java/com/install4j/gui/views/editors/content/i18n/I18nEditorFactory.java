/*
 * Makes the dialog for editing custom localization files on the window that holds the host. It
 * chooses which PropertyEditorDialog constructor to use from the type of that window. The only
 * behavior it adds to the dialog is the editor it creates, a PropsSourceEditor.
 */
package com.install4j.gui.views.editors.content.i18n;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.install4j.gui.views.editors.ProjectProvider;
import com.install4j.gui.views.installer.editors.AbstractPropertyEditor;
import com.install4j.gui.views.installer.editors.PropertyEditorDialog;
import com.install4j.gui.views.installer.messages.PropsSourceEditor;
import com.shared.editor.dialog.Editor;
import com.shared.text.html.HtmlEditorComponent;

import java.awt.Window;

/**
 * Makes the editor of custom localization files: a text dialog on the host's window whose source
 * editor highlights properties and can insert system messages to override them.
 */
public class I18nEditorFactory {
    public static Editor create(ProjectProvider host) {
        // ConfigEditorDelegate is tested first. Any other window is cast to ConfigEditorContext,
        // and the cast throws ClassCastException for a non-null window of neither type.
        Window window = AbstractPropertyEditor.getWindowOf(host);
        if (window instanceof ConfigEditorDelegate delegate) {
            return new PropsEditorDialog(delegate, host);
        }
        return new PropsEditorDialog((ConfigEditorContext)window, host);
    }

    private static class PropsEditorDialog extends PropertyEditorDialog {
        private PropsEditorDialog(ConfigEditorDelegate owner, ProjectProvider host) {
            super(owner, host);
        }

        private PropsEditorDialog(ConfigEditorContext owner, ProjectProvider host) {
            super(owner, host);
        }

        @Override
        protected HtmlEditorComponent createEditor() {
            // The dialog's own HTML source and description are handed to the source editor
            // together with the application.
            return new PropsSourceEditor(getApplication(), getHtmlSource(), getDescription());
        }
    }
}
