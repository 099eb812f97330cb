/*
 * Edits one variable: a bold name line above a tabbed pane whose Value tab holds the subclass's
 * editor under its description and help text, and whose Description tab holds a wrapping text
 * area. setVariable fills the name, description and editor from the variable; saveVariable writes
 * the editor's value and the text area back to it. The editor reports changes through
 * valueChanged, which asks the selection handler to refresh.
 */
package com.install4j.gui.views.shared.variables.base;

import com.install4j.config.variables.VariableValue;
import com.install4j.gui.views.tree.editing.SelectionHandler;
import com.jidesoft.swing.MultilineLabel;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

/**
 * The editor of one variable: its name, a "Value" tab with the editor that createEditor makes and
 * a "Description" tab.
 */
public abstract class VariableTabBase<V extends VariableValue, T> extends JPanel {
    private final SelectionHandler<T> selectionHandler;
    private final JLabel nameLabel = new JLabel();
    private final JTextArea descriptionArea = new JTextArea(5, 30);
    private final VariableEditorBase<V, T> editor;
    private V variable;

    protected VariableTabBase(SelectionHandler<T> selectionHandler) {
        super(new BorderLayout(0, 5));
        this.selectionHandler = selectionHandler;
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD));
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        // createEditor runs inside this constructor, before subclass fields are set; the editor's
        // description and help text are read once here and not updated later.
        editor = createEditor();
        JPanel valuePanel = new JPanel(new BorderLayout(0, 5));
        JPanel header = new JPanel(new BorderLayout(0, 5));
        header.add(new JLabel(editor.getDescription()), BorderLayout.NORTH);
        header.add(new MultilineLabel(editor.getHelpText()), BorderLayout.CENTER);
        valuePanel.add(header, BorderLayout.NORTH);
        valuePanel.add(editor, BorderLayout.CENTER);
        valuePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.addTab("Value", valuePanel);
        tabbedPane.addTab("Description", new JScrollPane(descriptionArea));
        add(nameLabel, BorderLayout.NORTH);
        add(tabbedPane, BorderLayout.CENTER);
    }

    protected abstract VariableEditorBase<V, T> createEditor();

    public SelectionHandler<T> getSelectionHandler() {
        return selectionHandler;
    }

    public V getVariable() {
        return variable;
    }

    /**
     * Shows the variable; null shows none.
     */
    public void setVariable(V variable) {
        this.variable = variable;
        // With null only the field is cleared; the labels and editor keep the old variable's text,
        // and the editor's focus-loss saving stops because getVariable returns null.
        if (variable != null) {
            nameLabel.setText("Variable " + variable.getName());
            descriptionArea.setText(variable.getDescription());
            editor.refresh();
        }
    }

    public void saveVariable() {
        // Needs a variable to be shown; VariablePanelBase calls it only when its own variable is
        // set.
        editor.saveValue();
        variable.setDescription(descriptionArea.getText());
    }

    /**
     * Called by the editor when the variable changed.
     */
    public void valueChanged() {
        selectionHandler.refresh();
    }
}
