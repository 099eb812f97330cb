package com.shared.editor.code;

import com.common.editor.panel.CodeEditorPanel;
import com.framework.editing.config.ConfigProvider;
import com.install4j.config.settings.JavaSettings;
import com.shared.editor.code.jdk.SettingsEditor;
import com.shared.gui.swing.actions.ActionCollector;
import com.shared.gui.util.FinishAction;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

/**
 * A code editor panel with the actions of its key map page K in its tool bar and popup menu, and
 * its settings: the JDK settings S the code is edited for and the key map. Closing the settings
 * with OK runs the finish action.
 */
public abstract class BaseSettingsDialog<K extends BaseKeyMapPage, S> extends CodeEditorPanel {
    private final DialogContext context;
    private final Window window;
    private final ConfigProvider environment;
    private K keyMapPage;

    /**
     * dialogKey names the dialog the panel is shown in.
     */
    protected BaseSettingsDialog(DialogContext context, Window window, ConfigProvider environment, String dialogKey) {
        this.context = context;
        this.window = window;
        this.environment = environment;
        setName(dialogKey);
    }

    protected abstract SettingsEditor<S> getSettingsEditor();

    /**
     * The name of the settings dialog.
     */
    protected abstract String getDialogKey();

    protected abstract K createKeyMapPage();

    protected abstract FinishAction createFinishAction();

    protected abstract boolean isJdkType();

    /**
     * True for the classes (in internal form) of the product's own API.
     */
    protected abstract boolean isInstall4jClass(String clazz);

    /**
     * Builds the key map page and fills the tool bar and popup menu; subclasses call it once their
     * fields are set.
     */
    protected void initComponents() {
        keyMapPage = createKeyMapPage();
        keyMapPage.addToToolbar((action, group) -> {
            JButton button = getToolBar().add(action);
            String[] text = (String[])action.getValue("toolbarText");
            button.setText(text == null ? (String)action.getValue(Action.NAME) : String.join(" ", text));
            Icon largeIcon = (Icon)action.getValue("largeIcon");
            if (largeIcon != null) {
                button.setIcon(largeIcon);
            }
        });
        JPopupMenu popupMenu = new JPopupMenu();
        keyMapPage.addToPopup(new ActionCollector() {
            private String lastGroup;

            @Override
            public void addAction(Action action, String group) {
                if (lastGroup != null && !lastGroup.equals(group)) {
                    popupMenu.addSeparator();
                }
                lastGroup = group;
                popupMenu.add(action);
            }
        });
        getTextArea().setPopupMenu(popupMenu);
        keyMapPage.bindKeys();
    }

    public K getKeyMapEditor() {
        return keyMapPage;
    }

    public DialogContext getDialogContext() {
        return context;
    }

    public ConfigProvider getEnvironment() {
        return environment;
    }

    /**
     * The window of the dialog the panel is shown in.
     */
    public Window getWindow() {
        return window;
    }

    /**
     * Shows the settings: the JDK and the key map.
     */
    public void showSettings() {
        JDialog dialog = new JDialog(window, "Java Editor Settings");
        dialog.setName(getDialogKey());
        dialog.setModal(true);
        keyMapPage.reset();
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.addTab("Java", createJavaPage(dialog));
        tabbedPane.addTab("Key Map", keyMapPage);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> {
            keyMapPage.apply();
            dialog.dispose();
            createFinishAction().finish();
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dialog.dispose());
        Box buttons = Box.createHorizontalBox();
        buttons.add(Box.createHorizontalGlue());
        buttons.add(okButton);
        buttons.add(Box.createHorizontalStrut(5));
        buttons.add(cancelButton);
        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(tabbedPane, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        dialog.setContentPane(content);
        dialog.getRootPane().setDefaultButton(okButton);
        dialog.setSize(550, 400);
        dialog.setLocationRelativeTo(window);
        dialog.setVisible(true);
    }

    private JPanel createJavaPage(JDialog dialog) {
        JPanel page = new JPanel(new BorderLayout(0, 8));
        page.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JLabel jdkLabel = new JLabel();
        updateJdkLabel(jdkLabel);
        JButton configureButton = new JButton("Configure JDK ...");
        configureButton.addActionListener(e -> {
            if (getSettingsEditor().createJdkDialog(dialog).showDialog()) {
                updateJdkLabel(jdkLabel);
            }
        });
        Box row = Box.createHorizontalBox();
        row.add(jdkLabel);
        row.add(Box.createHorizontalGlue());
        row.add(configureButton);
        page.add(row, BorderLayout.NORTH);
        return page;
    }

    private void updateJdkLabel(JLabel label) {
        S settings = getSettingsEditor().getJavaSettings();
        String home = settings instanceof JavaSettings javaSettings ? javaSettings.getJdkHome() : "";
        label.setText("<html>JDK for code editing: <b>" + (home.isEmpty() ? "the JDK the IDE runs on" : home) + "</b>" +
                (isJdkType() ? "" : " (a JRE)") + "</html>");
    }
}
