/*
 * A single-selection list chooser for system message strings, with a fixed title, label, size of
 * 600 by 400 pixels and help step ID. After the base components are built, the list draws each
 * entry with SystemMessageRenderer.
 */
package com.install4j.gui.views.installer.messages;

import com.framework.base.ui.ConfigEditorContext;
import com.uikit.swing.dialogs.ListChooserBase;

public class SystemMessageChooser extends ListChooserBase<String> {
    private static final String LANGUAGES_KEY = "install4j.steps.general.languages";
    private static final int WIDTH = 600;
    private static final int HEIGHT = 400;

    public SystemMessageChooser(ConfigEditorContext owner) {
        super(owner, null, "Select System Message To Override", "System messages:", WIDTH, HEIGHT);
    }

    @Override
    protected String getStepId() {
        return LANGUAGES_KEY;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // This runs after super.initComponents(), because the list must exist before its renderer
        // can be replaced.
        getList().setCellRenderer(new SystemMessageRenderer());
    }

    @Override
    protected boolean isMultiSelectionAllowed() {
        return false;
    }
}
