/*
 * Edits one installer variable's type and value. A combo picks the VariableType, and a card panel
 * holds a type-specific value editor that is rebuilt on each type change or refresh. A type change
 * replaces the value with that type's default; it asks first if the current value is non-empty,
 * and a refusal puts the combo back. The updatingTypeCombo flag marks changes made from code so
 * the listener ignores them.
 */
package com.install4j.gui.views.installervariables;

import com.commons.gui.swing.WindowIcons;
import com.ejt.internal.gui.DialogOptions;
import com.guikit.base.swing.VariableTypeComboBox;
import com.install4j.IconLoader;
import com.install4j.config.variables.InstallerVariable;
import com.install4j.config.variables.VariableType;
import com.install4j.gui.views.shared.variables.base.VariableEditorBase;
import com.install4j.gui.views.variable.editors.VariableEditor;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class VariableValueEditor extends VariableEditorBase<InstallerVariable, PredefinedVariableTreePanel> {
    /**
     * Only one card ever exists, because showValueEditor empties the panel before adding the new
     * editor.
     */
    private static final String CARD_NAME = "card";

    private VariableTypeComboBox<VariableType> typeCombo;

    private JPanel cardPanel;
    private CardLayout cardLayout;
    private VariableEditor valueEditor;
    /**
     * True only while updateTypeCombo sets the combo from code.
     */
    private boolean updatingTypeCombo;

    public VariableValueEditor(VariableValueTab tab) {
        super(tab);
    }

    @Override
    protected String getDescription() {
        return "Installer variables are replaced at run-time.";
    }

    @Override
    protected String getHelpText() {
        return "Installer variables do not have to be pre-defined, but come into existence whenever an installer variable " +
                "is assigned at runtime.";
    }

    /**
     * Two rows, and the second one grows and aligns on the baseline.
     */
    @Override
    protected String getLayoutConstraints() {
        return "[][grow, align base]";
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        typeCombo = new VariableTypeComboBox<>(VariableType.values());
        cardLayout = new CardLayout();
        cardPanel = new JPanel(cardLayout);

    }

    @Override
    protected void addListeners() {
        super.addListeners();
        typeCombo.getComboBox().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                InstallerVariable variable = getVariable();
                // Skips changes made from code and re-selections of the current type, so refreshes
                // and repeated clicks leave the value intact.
                if (updatingTypeCombo || typeCombo.getSelectedType() == variable.getType())
                    return;
                typeCombo.getComboBox().hidePopup();
                // a non-empty value is discarded on a type change, so ask first
                boolean confirmed = variable.getValue().isEmpty() || IconLoader.showConfirmation(VariableValueEditor.this, "The current variable value will be lost. Continue?", DialogOptions.CONTINUE, DialogOptions.CANCEL, JOptionPane.QUESTION_MESSAGE) == DialogOptions.CONTINUE;
                if (!confirmed) {
                    // On cancel, reselect the variable's old type; the guard flag keeps this from
                    // re-entering the listener.
                    updateTypeCombo();
                } else {
                    variable.setType(typeCombo.getSelectedType());
                    // The old value is not converted; it is replaced by the new type's default.
                    variable.setValue(typeCombo.getSelectedType().getDefaultValue());
                    // Rebuild the editor for the new type before notifying, so the editor already
                    // shows the default value.
                    showValueEditor();
                    valueChanged();
                }
            }
        });
    }

    @Override
    protected void layoutComponents() {
        JLabel typeLabel = new JLabel("Value type:");
        add(typeLabel);
        JLabel valueLabel = new JLabel("Variable value:");
        // Sizes the type label to the preferred size of the text Variable value:.
        typeLabel.setPreferredSize(valueLabel.getPreferredSize());
        WindowIcons.styleLabel(typeLabel);
        add(typeCombo, "growx");
        add(cardPanel, "newline, spanx, grow");
    }

    @Override
    public void saveValue() {
        String value = valueEditor.getValue();
        // A null from the editor leaves the stored value unchanged.
        if (value != null) {
            getVariable().setValue(value);
        }
    }

    @Override
    public void refresh() {
        // The combo is synced first, under the guard flag, so a refresh never triggers a type
        // change.
        updateTypeCombo();
        showValueEditor();
    }

    private void showValueEditor() {
        InstallerVariable variable = getVariable();
        cardPanel.removeAll();
        // Creates a new editor on each call; the previous one was dropped by removeAll.
        valueEditor = VariableEditor.createEditor(variable.getType(), getContext(), this);
        cardPanel.add(valueEditor, CARD_NAME);
        cardLayout.show(cardPanel, CARD_NAME);
        valueEditor.setValue(variable.getValue());
        cardPanel.revalidate();
    }

    private void updateTypeCombo() {
        updatingTypeCombo = true;
        // Setting the selection may fire the action listener synchronously, and the flag makes the
        // listener ignore it.
        typeCombo.setSelectedType(getVariable().getType());
        updatingTypeCombo = false;
    }

}
