package com.shared.editor.code;

import com.common.editor.panel.CodeEditorPanel;
import com.framework.editing.config.ConfigProvider;
import com.shared.editor.code.dialogs.ConfigDialog;
import com.shared.editor.code.jdk.SettingsEditor;
import com.shared.gui.util.FinishAction;

import java.awt.Window;

/**
 * The code panel of a code editor dialog together with its key map page and its Java settings.
 */
public abstract class BaseSettingsDialog<K extends BaseKeyMapPage, S> extends CodeEditorPanel {
    private final DialogContext context;
    private final ConfigProvider configProvider;
    private K keyMapPage;

    protected BaseSettingsDialog(DialogContext context, Window window, ConfigProvider configProvider, String title) {
        super(window);
        this.context = context;
        this.configProvider = configProvider;
        setName(title);
    }

    protected void initComponents() {
        keyMapPage = createKeyMapPage();
    }

    protected abstract SettingsEditor<S> getSettingsEditor();

    protected abstract String getDialogKey();

    protected abstract K createKeyMapPage();

    public K getKeyMapEditor() {
        return keyMapPage;
    }

    public DialogContext getContext() {
        return context;
    }

    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    /**
     * Shows the JDK settings of the settings editor; the finish action runs when they are
     * accepted.
     */
    public void showJdkSettings() {
        ConfigDialog dialog = getSettingsEditor().createJdkDialog(getWindow());
        if (dialog.showDialog()) {
            FinishAction finishAction = createFinishAction();
            if (finishAction != null) {
                finishAction.finish();
            }
        }
    }

    protected FinishAction createFinishAction() {
        return null;
    }

    protected boolean isJdkType() {
        return true;
    }

    /**
     * Whether a class, named in internal form, belongs to the product's API.
     */
    protected boolean isInstall4jClass(String className) {
        return false;
    }

    /**
     * Forgets what the ID picker showed.
     */
    public void refreshPicker() {
    }
}
