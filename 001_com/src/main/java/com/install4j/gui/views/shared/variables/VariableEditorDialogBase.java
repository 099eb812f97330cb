package com.install4j.gui.views.shared.variables;

import com.guikit.base.swing.state.InitialState;
import com.install4j.config.variables.InstallerVariable;
import com.install4j.config.variables.InstallerVariableDefinition;
import com.install4j.config.variables.VariableDefinitionBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rows of an installer variables dialog: the predefined variables, then the listed variable
 * definitions. updateView gives the names once and the predefined variables each time.
 */
public abstract class VariableEditorDialogBase extends InitialState {
    public static final String PREDEFINED_GROUP = "Predefined variables";

    private final InstallerVariablesBase parentPanel;
    private final List<VariableDefinitionBase> definitions = new ArrayList<>();
    private final List<InstallerVariable> variables = new ArrayList<>();

    protected VariableEditorDialogBase(InstallerVariablesBase parentPanel) {
        this.parentPanel = parentPanel;
    }

    public InstallerVariablesBase getParentPanel() {
        return parentPanel;
    }

    protected void setVariableNames(List<? extends VariableDefinitionBase> definitions) {
        this.definitions.clear();
        this.definitions.addAll(definitions);
    }

    protected void setVariables(List<InstallerVariable> variables) {
        this.variables.clear();
        this.variables.addAll(variables);
    }

    /**
     * Predefined variables become definitions of the class of their type (String if the type is
     * not selectable); a predefined variable of a listed name is shown once, as the listed one.
     */
    public List<VariableDefinitionBase> getRows() {
        Set<String> listedNames = new HashSet<>();
        for (VariableDefinitionBase definition : definitions) {
            listedNames.add(definition.getName());
        }
        List<VariableDefinitionBase> rows = new ArrayList<>();
        if (parentPanel.isPredefinedEnabled()) {
            for (InstallerVariable variable : variables) {
                if (!listedNames.contains(variable.getName())) {
                    Class<?> type = parentPanel.isTypeSelectable() ? variable.getType().getValueClass() : String.class;
                    rows.add(new InstallerVariableDefinition(variable.getName(), variable.getDescription(), PREDEFINED_GROUP, type));
                }
            }
        }
        rows.addAll(definitions);
        return rows;
    }
}
