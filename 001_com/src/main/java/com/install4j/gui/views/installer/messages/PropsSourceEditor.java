/*
 * Source editor for properties-style message text that can insert system messages from a message
 * bundle. The bundle name comes from the editor's "editorMemento" client property. It is either
 * the language of the row being edited in an EditorTable or a MessageBundles.Key. The bundle's
 * entries become "key=value" strings, held in a static cache shared by all editors.
 * insertFromDialog shows them in a SystemMessageChooser and writes the chosen entry as a new line
 * at the start of the caret's line.
 */
package com.install4j.gui.views.installer.messages;

import com.appcore.model.MessageBundles;
import com.appcore.model.messages.MessageBundle;
import com.framework.base.ui.ConfigEditorContext;
import com.uikit.swing.dialogs.tables.EditorTable;
import com.uikit.editor.source.SourceEditorBase;
import com.install4j.config.variables.VariableDefinitionBase;
import com.install4j.config.variables.VariableScope;
import com.install4j.ide.ConfigFrame;
import com.core.model.localization.LanguageEntry;
import com.core.model.localization.LocalizationModel;
import com.install4j.gui.views.installer.editors.ConfigBridge;
import com.install4j.gui.views.installer.texteditor.common.EditorSettings;
import com.install4j.gui.views.language.LanguageRow;
import com.jidesoft.editor.SyntaxDocument;
import com.jidesoft.editor.tokenmarker.PropsTokenMarker;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.text.BadLocationException;

public final class PropsSourceEditor extends SourceEditorBase<OverrideSystemMessageAction> implements EditorSettings {
    /**
     * Keyed by bundle name. Because the map is weak, an entry can drop out once its key string is
     * no longer referenced elsewhere, and it is then rebuilt on the next lookup.
     */
    private static WeakHashMap<String, List<String>> messageCache = new WeakHashMap<String, List<String>>();

    private SystemMessageChooser dialog;

    private static List<String> loadEntries(String baseName) {
        // An empty bundle still yields an empty list, which is cached too.
        List<String> list = messageCache.get(baseName);
        if (list == null) {
            MessageBundle bundle = MessageBundles.getInstance().loadBundle(baseName);
            list = new ArrayList<String>();
            for (Map.Entry<?, ?> entry : bundle.getProperties().entrySet()) {
                // Each property is joined as key=value. For example, key "title" and value "Setup"
                // give "title=Setup", the form that SystemMessageRenderer splits on '='.
                list.add(entry.getKey() + "=" + entry.getValue());
            }
            messageCache.put(baseName, list);
        }
        return list;
    }

    private final ConfigFrame context;

    public PropsSourceEditor(ConfigFrame context, Window owner, String title) {
        super(owner, ConfigBridge.getInstance(), title);
        this.context = context;
        initEditor();
    }

    @Override
    public String formatItem(VariableScope scope, VariableDefinitionBase item) {
        return scope.getDisplayValue(item);
    }

    @Override
    protected OverrideSystemMessageAction createEditorActions() {
        // Passes this editor and the stored ConfigFrame to the action set.
        return new OverrideSystemMessageAction(this, context);
    }

    @Override
    protected void configureEditor() {
        super.configureEditor();
        // The base setup runs first, and then properties highlighting is set.
        setTokenMarker(new PropsTokenMarker());
    }

    public void insertFromDialog() {
        if (dialog == null) {
            // The chooser is created once per editor and reused. The owner window must be a
            // ConfigEditorContext, or this cast throws.
            dialog = new SystemMessageChooser((ConfigEditorContext) getOwnerWindow());
        }
        // The entries are reloaded from the cache on every call, because the selected bundle can
        // change between calls.
        String bundleName = getSelectedKey();
        dialog.setEntries(loadEntries(bundleName));
        dialog.setVisible(true);

        // The document is only changed when the chooser was not cancelled.
        if (!dialog.isCancelled()) {
            String value = dialog.getSelectedValue();

            int caretPosition = getCaretPosition();
            SyntaxDocument document = getDocument();
            try {
                // move back to the start of the current line
                while (caretPosition > 0 && !document.getText(caretPosition - 1, 1).equals("\n")) {
                    caretPosition--;
                }
                if (caretPosition == 1 && !document.getText(0, 1).equals("\n")) {
                    caretPosition = 0;
                }
                // Real line breaks in the value become a literal backslash-n, so the entry stays
                // on one line. The appended newline moves the existing text of the line below it.
                document.insertString(caretPosition, value.replace("\n", "\\n") + "\n", null);
            } catch (BadLocationException ex) {
                // A bad offset is only printed, and the document stays as it was.
                ex.printStackTrace();
            }
        }
    }

    private String getSelectedKey() {
        // The memento must be either an EditorTable or a MessageBundles.Key. Any other non-null
        // type makes the cast below throw.
        Object memento = this.getClientProperty("editorMemento");
        if (memento instanceof EditorTable) {
            EditorTable table = (EditorTable) memento;
            // getEditingRow returns -1 when no row is being edited. In that case row stays null
            // and the default bundle entry is used.
            int selectedRow = table.getEditingRow();
            LanguageRow row = selectedRow >= 0 ? (LanguageRow) table.getRowAt(selectedRow) : null;
            LocalizationModel localization = context.getProject().getAppContext().getLocalization();
            LanguageEntry messageEntry;
            if (row == null) {
                messageEntry = localization.getBundle();
            } else {
                messageEntry = row.getEntry();
            }
            // The language ID is what serves as the bundle name for loadEntries.
            return messageEntry.getLanguageId();
        } else {
            MessageBundles.Key key = (MessageBundles.Key) memento;
            return key.getKey();
        }
    }
}
