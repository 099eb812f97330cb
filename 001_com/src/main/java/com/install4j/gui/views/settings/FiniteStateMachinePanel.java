/*
 * Step view that holds a LanguageTablePanel for the project's extra languages and their
 * localization files, passing itself to the panel as its ProjectProvider. Loading reloads the
 * table's rows and saving writes them back, so edits stay in the table until saveToConfig runs.
 * refresh only flags the frame as modified.
 */
package com.install4j.gui.views.settings;

import com.install4j.gui.views.AbstractStepView;
import com.install4j.gui.views.ViewContainer;
import com.install4j.gui.views.editors.ProjectProvider;
import com.install4j.gui.views.language.LanguageTablePanel;
import com.install4j.ide.ConfigFrame;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * The view of the project's further languages and their custom localization files.
 */
public class FiniteStateMachinePanel extends AbstractStepView implements ProjectProvider {
    private static final String LANGUAGES_KEY = "install4j.steps.general.languages";

    private LanguageTablePanel languageTable;

    public FiniteStateMachinePanel(ViewContainer container) {
        super(container);
    }

    @Override
    public String getTitle() {
        return "Languages";
    }

    @Override
    public String getDescription() {
        return "In this step, you can add the languages the installers offer besides the principal language, " +
                "each with an optional custom localization file.";
    }

    @Override
    protected String getStepKey() {
        return LANGUAGES_KEY;
    }

    @Override
    public ConfigFrame getProject() {
        // The provided project is the ConfigFrame context itself, not a ProjectConfig.
        return getContext();
    }

    /**
     * The languages changed: the project is modified.
     */
    public void refresh() {
        getContext().setModified(true);
    }

    @Override
    public void loadFromConfig(boolean mayBeNew) {
        // Only the table is reloaded; mayBeNew is not consulted.
        languageTable.reloadRows(true);
    }

    @Override
    public void saveToConfig() {
        languageTable.saveRows();
    }

    @Override
    protected void createComponents() {
        languageTable = new LanguageTablePanel(this);
    }

    @Override
    protected void layoutComponents() {
        // Filling both ways with weights of 1 lets the table take all the view's space, inside a
        // 3-pixel inset on each side.
        GridBagConstraints constr = new GridBagConstraints();
        constr.fill = GridBagConstraints.BOTH;
        constr.weightx = 1.0;
        constr.weighty = 1.0;
        constr.insets = new Insets(3, 3, 3, 3);
        add(languageTable, constr);
    }
}
