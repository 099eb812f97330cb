package com.uikit.swing.dialogs.input;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

/**
 * Where a source editor offers its actions: a button in its tool bar and, for an action with an
 * accelerator, a key binding in the text component. An action is bound once.
 */
public class EditorInput {
    /**
     * The context of actions that work on the editor's text.
     */
    public static final Object ACTION_CONTEXT = "editor";

    /**
     * Installs its actions into an editor's input.
     */
    public interface ActionInstaller {
        void installActions(EditorInput input);

        void installKeyBindings(EditorInput input);
    }

    private final JTextComponent textComponent;
    private final JToolBar toolBar;
    private final List<Action> actions = new ArrayList<>();

    public EditorInput(JTextComponent textComponent, JToolBar toolBar) {
        this.textComponent = textComponent;
        this.toolBar = toolBar;
    }

    public void bindAction(Action action, Object context) {
        if (actions.contains(action)) {
            return;
        }
        actions.add(action);
        JButton button = toolBar.add(action);
        button.setText((String)action.getValue(Action.NAME));
        button.setIcon(null);
        toolBar.setVisible(true);
        if (action.getValue(Action.ACCELERATOR_KEY) instanceof KeyStroke keyStroke) {
            textComponent.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, action);
            textComponent.getActionMap().put(action, action);
        }
    }
}
