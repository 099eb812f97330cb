package com.install4j.gui.views.shared.variables.base;

import com.common.config.ConfigContext;
import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.framework.base.ui.ConfigObject;
import com.guikit.base.editor.EditorContext;
import com.install4j.ide.ConfigFrame;

import javax.swing.JComponent;

/**
 * The dialog that edits the predefined variables of a variable set. Each time it is shown, its tree
 * is loaded from the set; OK writes the tree back, Cancel drops the edits.
 */
public abstract class VariableDialogBase extends ConfigObject implements EditorContext, ConfigEditorContext {
    private final ConfigFrame guiContext;
    private VariablePanelBase<?, ?> panel;

    protected VariableDialogBase(ConfigFrame guiContext, ConfigEditorDelegate parent) {
        super(parent);
        this.guiContext = guiContext;
        setupDialog();
    }

    protected VariableDialogBase(ConfigFrame guiContext, ConfigEditorContext parent) {
        super(parent);
        this.guiContext = guiContext;
        setupDialog();
    }

    protected abstract VariablePanelBase createView();

    @Override
    protected void initComponents() {
        panel = createView();
    }

    @Override
    protected JComponent createContentPanel() {
        return panel;
    }

    public VariablePanelBase<?, ?> getPanel() {
        return panel;
    }

    public ConfigFrame getGuiContext() {
        return guiContext;
    }

    /**
     * "Predefined installer variables" for the installer scope.
     */
    protected String getBaseTitle() {
        String scope = panel.getTree().getScope().toString();
        return "Predefined " + scope.substring(0, 1).toLowerCase() + scope.substring(1);
    }

    /**
     * New variables belong to the project until OK puts them into the variable set.
     */
    @Override
    public ConfigContext getConfigObject() {
        return guiContext.getConfig();
    }

    /**
     * Forgets the variable set and empties the tree.
     */
    public void reset() {
        panel.getTree().clearSelection();
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            panel.getTree().reload();
        }
        super.setVisible(visible);
    }

    @Override
    protected void onOk() {
        panel.saveVariable();
        panel.getTree().storeVariables();
        super.onOk();
    }

    @Override
    protected int getPreferredWidth() {
        return 750;
    }

    @Override
    protected int getPreferredHeight() {
        return 480;
    }
}
