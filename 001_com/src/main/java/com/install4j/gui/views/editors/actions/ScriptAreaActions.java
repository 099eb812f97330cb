/*
 * Supplies one action, "Insert Variable", for a script text area. When invoked, it opens a popup
 * under the component that fired it, listing the project's compiler variables followed by the
 * built-in names. Picking a name replaces the area's selection with a compiler variable reference.
 * The names are read again each time the popup opens, so variables added to the project appear
 * without recreating the action.
 */
package com.install4j.gui.views.editors.actions;

import com.install4j.config.VariableResolver;
import com.install4j.config.variables.VariableValue;
import com.install4j.ide.ConfigFrame;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

/**
 * The actions offered below a script text area: inserting a compiler variable at the caret.
 */
public class ScriptAreaActions {
    private final JTextArea textArea;
    private final ConfigFrame context;
    private final List<Action> actions = new ArrayList<>();

    public ScriptAreaActions(JTextArea textArea, ConfigFrame context) {
        this.textArea = textArea;
        this.context = context;
        actions.add(new AbstractAction("Insert Variable") {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The event source is cast to Component, so the action must be fired by a
                // component such as a button; the popup is anchored to it.
                showVariables((Component)e.getSource());
            }
        });
    }

    public List<Action> getActions() {
        return actions;
    }

    /**
     * The project's compiler variables, then the built-in ones.
     */
    private List<String> getVariableNames() {
        // Built anew on every call, and no duplicates are removed, so a project variable with a
        // built-in name is listed twice.
        List<String> names = new ArrayList<>();
        for (VariableValue variable : context.getProject().getAppContext().getVariableSettings().getVariables()) {
            names.add(variable.getName());
        }
        names.addAll(VariableResolver.COMPILER_VARIABLE_NAMES);
        return names;
    }

    private void showVariables(Component invoker) {
        JPopupMenu menu = new JPopupMenu();
        for (String name : getVariableNames()) {
            JMenuItem item = new JMenuItem(name);
            item.addActionListener(e -> {
                // With no selection, replaceSelection inserts at the caret; for example, the name
                // version inserts ${compiler:version}. Focus then returns to the area so the user
                // can keep typing there.
                textArea.replaceSelection("${compiler:" + name + "}");
                textArea.requestFocusInWindow();
            });
            menu.add(item);
        }
        // Placed at x 0 and y equal to the invoker's height, which is just below its lower left
        // corner.
        menu.show(invoker, 0, invoker.getHeight());
    }
}
