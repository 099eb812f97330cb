/*
 * Dialog that lists catalog languages for multiple selection, where at least one must be picked to
 * confirm. The table panel calls excludeLanguages before showing it so that languages already in
 * the table are not offered again.
 */
package com.install4j.gui.views.language;

import com.core.model.LanguageCatalog;
import com.install4j.ide.ConfigFrame;
import com.shared.util.swing.ListSelectionDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ListSelectionModel;

public class LanguageSelectionDialog extends ListSelectionDialog<LanguageCatalog.Language> {
    private static final int DIALOG_WIDTH = 300;
    private static final int DIALOG_HEIGHT = 400;

    private static final String HELP_KEY = "install4j.steps.general.dialogs.languageSelection";
    private static final String TITLE = "Select Language";
    private static final String LABEL = "Available Languages:";

    public LanguageSelectionDialog(ConfigFrame parent) {
        super(parent, null, TITLE, LABEL, DIALOG_WIDTH, DIALOG_HEIGHT);

        // The dialog starts with every catalog language in catalog order.
        setLanguages(Arrays.asList(LanguageCatalog.getInstance().getLanguages()));
    }

    /**
     * The list model is cleared first, so each call replaces the list instead of adding to it.
     */
    private void setLanguages(List<LanguageCatalog.Language> languageList) {
        DefaultListModel listModel = getListModel();
        listModel.removeAllElements();
        for (LanguageCatalog.Language language : languageList) {
            listModel.addElement(language);
        }
    }

    @Override
    protected int getSelectionMode() {
        return ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
    }

    @Override
    protected String getHelpKey() {
        return HELP_KEY;
    }

    @Override
    protected void initList() {
        super.initList();

        getList().setCellRenderer(new LanguageCellRenderer());
    }

    @Override
    protected boolean allowsEmptySelection() {
        return false;
    }

    /**
     * Rebuilds the list from the full catalog minus the given languages, keeping catalog order;
     * with a catalog of English, German, French and German excluded, the list shows English,
     * French. Matching uses the languages' equals method.
     */
    void excludeLanguages(List<LanguageCatalog.Language> languages) {
        LanguageCatalog.Language[] allLanguages = LanguageCatalog.getInstance().getLanguages();
        List<LanguageCatalog.Language> remaining = new ArrayList<LanguageCatalog.Language>(allLanguages.length);
        for (LanguageCatalog.Language language : allLanguages) {
            if (!languages.contains(language)) {
                remaining.add(language);
            }
        }
        setLanguages(remaining);
    }
}
