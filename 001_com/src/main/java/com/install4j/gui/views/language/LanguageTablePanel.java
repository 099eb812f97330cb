/*
 * Table of the project's languages, each with an optional custom localization file edited through
 * a file field with an i18n editor. Rows are loaded from and saved back into the project's
 * localization model; edits and insertions call the parent panel's refresh. The table also serves
 * as the Mode for its cell editors, and keeps column selection fixed on the file column.
 */
package com.install4j.gui.views.language;

import com.core.model.LanguageCatalog;
import com.core.model.localization.LanguageEntry;
import com.core.model.localization.LocalizationModel;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.FileEditorCellRenderer;
import com.install4j.gui.views.editors.FileEditorField;
import com.install4j.gui.views.editors.FocusAwareTableCellEditor;
import com.install4j.gui.views.settings.FiniteStateMachinePanel;
import com.jidesoft.grid.CellEditorFactory;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.CellRendererManager;
import com.jidesoft.grid.EditorContext;
import com.shared.util.swing.CellEditorBase;
import com.shared.util.swing.table.Column;
import com.shared.util.swing.table.RowTableBase;
import com.shared.util.swing.text.TextComponentFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.CellEditor;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class LanguageTablePanel extends RowTableBase<LanguageRow> implements CellEditorBase.Mode {
    /**
     * Shared with LanguageColumn so the file column picks up the editor and renderer registered
     * for this context in initEditors.
     */
    public static EditorContext editorContext = new EditorContext("i18nFile");

    private LanguageSelectionDialog languageSelectionDialog;
    private FiniteStateMachinePanel parent;
    private ResourceBundleFileChooser resourceBundleChooser;

    public LanguageTablePanel(FiniteStateMachinePanel parent) {
        super(null);
        this.parent = parent;
        init();
    }

    public Column[] getColumns() {
        return LanguageColumn.values();
    }

    @Override
    public boolean isCellEditable(CellEditorBase editor, String columnName, Object value) {
        return true;
    }

    public boolean isTableEmpty() {
        return this.getModel().getRowCount() == 0;
    }

    @Override
    public void onRowsChanged() {
        parent.refresh();
    }

    @Override
    protected String getItemName(boolean plural) {
        return plural ? "languages" : "language";
    }

    @Override
    protected boolean allowsAdd() {
        return false;
    }

    @Override
    protected boolean allowsRemove() {
        return false;
    }

    @Override
    protected void initEditors() {
        super.initEditors();

        // One chooser is created per table and shared by all editors the factory builds.
        resourceBundleChooser = new ResourceBundleFileChooser(getFrame());

        // Registered for String cells under the i18n file context only, so other String columns
        // keep their default editor.
        CellEditorManager.registerEditor(String.class, new CellEditorFactory() {
            public CellEditor create() {
                ConfigFrame frame = getFrame();
                return new FocusAwareTableCellEditor(new TextComponentFactory(), LanguageTablePanel.this, getTable(), frame, resourceBundleChooser, frame, parent, FileEditorField.EditorKind.I18N);
            }
        }, editorContext);

        CellRendererManager.registerRenderer(String.class, new FileEditorCellRenderer(getFrame()), editorContext);
    }

    @Override
    protected void addSelectionListeners() {
        super.addSelectionListeners();

        // Any column selection other than index 1 is moved back to 1, keeping the focus on the
        // custom file column.
        getTable().getColumnModel().getSelectionModel().addListSelectionListener(new ListSelectionListener()  {
            public void valueChanged(ListSelectionEvent e) {
                if (getTable().getSelectedColumn() != 1) {
                    getTable().getColumnModel().getSelectionModel().setSelectionInterval(1, 1);
                }
            }
        });
    }

    @Override
    protected void addRow() {
        // The dialog is created once and reused on later additions.
        if (languageSelectionDialog == null) {
            languageSelectionDialog = new LanguageSelectionDialog(getFrame());
        }
        List<LanguageRow> rows = getRows();
        List<LanguageCatalog.Language> usedLanguages = new ArrayList<LanguageCatalog.Language>(getTable().getRowCount());
        for (LanguageRow row : rows) {
            usedLanguages.add(row.getEntry().getLanguage());
        }
        // Languages already shown in the table are hidden before the dialog opens.
        languageSelectionDialog.excludeLanguages(usedLanguages);
        languageSelectionDialog.setVisible(true);

        if (!languageSelectionDialog.isCancelled()) {
            List<LanguageCatalog.Language> selectedLanguages = languageSelectionDialog.getSelectedValues();
            // Each chosen language gets a new entry, placed in name order, and the model is saved
            // after every insertion.
            for (LanguageCatalog.Language language : selectedLanguages) {
                LanguageEntry entry = new LanguageEntry(getFrame().getProject(), language.getCode());
                insertRow(new LanguageRow(entry, this), findInsertIndex(entry));
                onRowsChanged();
                saveRows();
            }

        }
    }

    @Override
    protected void afterRemove() {
        super.afterRemove();
        // Removing rows also rewrites the model so it matches the table.
        saveRows();
    }


    /**
     * Matches by comparing the catalog code with each row's language id.
     */
    private boolean containsLanguage(LanguageCatalog.Language language) {
        String languageCode = language.getCode();
        for (LanguageRow row : getRows()) {
            if (row.getEntry().getLanguageId().equals(languageCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first row whose language name sorts after the new one, or the row
     * count to append. With rows English, German and new French, English compares lower and German
     * higher, so previousIndex gives 1.
     */
    private int findInsertIndex(LanguageEntry languageEntry) {
        List<LanguageRow> rows = getRows();
        ListIterator<LanguageRow> it = rows.listIterator();

        while (it.hasNext()) {
            LanguageRow row = it.next();
            LanguageCatalog.Language existing = row.getEntry().getLanguage();
            LanguageCatalog.Language newLanguage = languageEntry.getLanguage();
            if (existing.getName().compareTo(newLanguage.getName()) > 0) {
                return it.previousIndex();
            }
        }

        return rows.size();
    }

    public void reloadRows(boolean languagesChanged) {
        List<LanguageEntry> entryList = getLocalizationModel().getEntries();
        List<LanguageRow> rows = new ArrayList<LanguageRow>();
        for (LanguageEntry languageEntry : entryList) {
            rows.add(new LanguageRow(languageEntry, this));
        }
        setRows(rows);
        // updateUI runs only when the language set itself did not change.
        if (!languagesChanged) {
            getTable().updateUI();
        }
    }

    public void saveRows() {
        // Editing is stopped first so a pending cell edit is finished before rows are copied.
        stopEditing();
        List<LanguageRow> rows = getRows();
        List<LanguageEntry> entryList = getLocalizationModel().getEntries();
        // The model's own entry list is cleared and refilled in table order, so the model ends up
        // with exactly the table's rows.
        entryList.clear();
        for (LanguageRow row : rows) {
            entryList.add(row.getEntry());
        }
    }

    private LocalizationModel getLocalizationModel() {
        return getFrame().getProject().getAppContext().getLocalization();
    }

    /**
     * The parent's getProject returns the configuration frame, which is used here as both frame
     * and project.
     */
    private ConfigFrame getFrame() {
        return parent.getProject();
    }
}
