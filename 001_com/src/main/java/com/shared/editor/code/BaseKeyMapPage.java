/*
 * Supplies a compile action and a settings action to menu, tool bar and popup collectors, and
 * shows a table of action names and keystrokes. reset fills the table from the stored editor
 * config. apply writes the table back, stores it and rebinds. bindKeys sets each action's
 * accelerator and installs the key in the text area's input and action maps. The first bindKeys
 * records each action's own accelerator, which getKey uses as the default, so defaults appear only
 * after bindKeys has run once.
 */
package com.shared.editor.code;

import com.framework.base.config.EditorConfig;
import com.jidesoft.editor.action.InputHandler;
import com.shared.gui.swing.actions.ActionCollector;
import com.uikit.editor.source.actions.DialogAction;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

/**
 * The actions of a code editor panel for its menu, tool bar and popup menu, and the page of its
 * settings that binds keys to them. A key pressed in the editor runs the action registered under
 * the action's name with InputHandler, or the action itself.
 */
public abstract class BaseKeyMapPage extends JPanel {
    private final BaseSettingsDialog<?, ?> component;
    private final Action compileAction;
    private final Action settingsAction;
    private final DefaultTableModel tableModel = new DefaultTableModel(new Object[] {"Action", "Key"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the key column can be edited; the action names stay fixed.
            return column == 1;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            // An edit is kept only if it is empty (no key) or KeyStroke.getKeyStroke parses it,
            // for example "ctrl shift I". Any other text is dropped and the old value stays.
            String text = value.toString().trim();
            if (text.isEmpty() || KeyStroke.getKeyStroke(text) != null) {
                super.setValueAt(text, row, column);
            }
        }
    };
    private final JTable table = new JTable(tableModel);
    /**
     * Each action's accelerator as bindKeys first saw it, or null if it had none. It is never
     * overwritten, so it stays the fallback after keys are rebound.
     */
    private final Map<String, KeyStroke> defaultKeys = new HashMap<>();

    protected BaseKeyMapPage(BaseSettingsDialog<?, ?> component) {
        super(new BorderLayout(0, 5));
        this.component = component;
        compileAction = new AbstractAction("Test Compile") {
            @Override
            public void actionPerformed(ActionEvent e) {
                component.getDialogContext().compileCode();
            }
        };
        compileAction.putValue(Action.SHORT_DESCRIPTION, "Compile the code and show the errors");
        compileAction.putValue("toolbarText", new String[] {"Test", "Compile"});
        settingsAction = new AbstractAction("Java Editor Settings") {
            @Override
            public void actionPerformed(ActionEvent e) {
                component.showSettings();
            }
        };
        settingsAction.putValue("toolbarText", new String[] {"Editor", "Settings"});
        add(new JLabel("Keys of the editor actions (for example \"ctrl shift I\"):"), BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    protected abstract String getKeyMapKey();

    public void addToMenu(ActionCollector collector) {
        collector.addAction(compileAction, ActionCollector.DEFAULT);
        collector.addAction(settingsAction, ActionCollector.DEFAULT);
    }

    public void addToToolbar(ActionCollector collector) {
        collector.addAction(compileAction, ActionCollector.DEFAULT);
        collector.addAction(settingsAction, ActionCollector.DEFAULT);
    }

    public void addToPopup(ActionCollector collector) {
    }

    public ActionSupport getActionSupport() {
        return new ActionSupport();
    }

    /**
     * The page's actions by key map name, in menu, tool bar and popup order.
     */
    public Map<String, Action> getActions() {
        Map<String, Action> actions = new LinkedHashMap<>();
        // putIfAbsent keeps the first action under a name, so an action added to both the menu and
        // the tool bar appears once.
        ActionCollector collector = (action, group) -> actions.putIfAbsent(getName(action), action);
        addToMenu(collector);
        addToToolbar(collector);
        addToPopup(collector);
        return actions;
    }

    private static String getName(Action action) {
        // A DialogAction supplies its own key map name; any other action is named by its
        // Action.NAME.
        return action instanceof DialogAction<?> dialogAction ? dialogAction.getKeyMapName() : (String)action.getValue(Action.NAME);
    }

    /**
     * Shows the actions with their keys.
     */
    public void reset() {
        setName(getKeyMapKey());
        // Empties the table first, so repeated resets do not duplicate rows.
        tableModel.setRowCount(0);
        EditorConfig config = component.getEnvironment().loadConfig();
        for (String name : getActions().keySet()) {
            tableModel.addRow(new Object[] {name, getKey(name, config)});
        }
    }

    /**
     * Keeps the keys shown in the editor settings and binds them.
     */
    public void apply() {
        if (table.isEditing()) {
            // Commits a cell still being edited, so the typed key is in the model before it is
            // read.
            table.getCellEditor().stopCellEditing();
        }
        EditorConfig config = component.getEnvironment().loadConfig();
        for (int row = 0; row < tableModel.getRowCount(); row++) {
            String name = (String)tableModel.getValueAt(row, 0);
            String key = (String)tableModel.getValueAt(row, 1);
            // Every row is written, including empty keys; on the next bindKeys an empty key parses
            // to null and clears the binding.
            config.getKeyMap().setProperty(name, key);
        }
        component.getEnvironment().storeConfig(config);
        bindKeys();
    }

    /**
     * Binds the keys of the editor settings in the editor and shows them in the menus.
     */
    public void bindKeys() {
        JComponent textArea = component.getTextArea();
        EditorConfig config = component.getEnvironment().loadConfig();
        for (Map.Entry<String, Action> entry : getActions().entrySet()) {
            String name = entry.getKey();
            KeyStroke oldKey = (KeyStroke)entry.getValue().getValue(Action.ACCELERATOR_KEY);
            // Only the first run records a default, before this loop replaces the accelerator.
            if (!defaultKeys.containsKey(name)) {
                defaultKeys.put(name, oldKey);
            }
            if (oldKey != null) {
                // Removes the previous key, so a changed key does not leave the old one active.
                textArea.getInputMap().remove(oldKey);
            }
            // An empty or unparseable key gives null, which clears the accelerator and binds
            // nothing.
            KeyStroke key = KeyStroke.getKeyStroke(getKey(name, config));
            entry.getValue().putValue(Action.ACCELERATOR_KEY, key);
            if (key != null) {
                // The input map maps the key to the name, and the action map maps the same name to
                // the action.
                textArea.getInputMap().put(key, name);
                textArea.getActionMap().put(name, createBinding(name, entry.getValue()));
            }
        }
    }

    private static Action createBinding(String name, Action action) {
        // An InputHandler action registered under the same name is wrapped and used; otherwise the
        // page's own action runs directly.
        ActionListener registered = InputHandler.getAction(name);
        if (registered == null) {
            return action;
        }
        return new AbstractAction(name) {
            @Override
            public void actionPerformed(ActionEvent e) {
                registered.actionPerformed(e);
            }
        };
    }

    /**
     * The key of the editor settings, else the action's own, in KeyStroke form; empty for none.
     */
    private String getKey(String name, EditorConfig config) {
        KeyStroke defaultKey = defaultKeys.get(name);
        // KeyStroke.toString gives a form like "ctrl shift pressed I". Removing "pressed " leaves
        // "ctrl shift I", the form the table shows and getKeyStroke parses.
        return config.getKeyMap().getProperty(name, defaultKey == null ? "" : defaultKey.toString().replace("pressed ", ""));
    }

    /**
     * Puts the page's actions into a dialog's menu bar with their keys.
     */
    public class ActionSupport {
        public void registerActions(ActionCollector menu) {
            addToMenu(menu);
            // The keys are bound after the actions are added, so the collected actions already
            // carry their accelerators.
            bindKeys();
        }
    }
}
