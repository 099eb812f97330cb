package com.install4j.gui.views.editors.variables.components;

import com.framework.ui.util.ComponentOwner;
import com.install4j.config.variables.VariableSettings;
import com.install4j.config.variables.VariableValue;
import com.install4j.ide.ConfigFrame;
import com.shared.util.swing.table.Column;
import com.shared.util.swing.table.ColumnBuilder;
import com.shared.util.swing.table.RowBase;
import com.shared.util.swing.table.RowTableBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of the project's compiler variables: name, value and description. load shows the
 * project's variables, save writes the table back if it differs.
 */
public class CompilerVariablesPanel extends RowTableBase<CompilerVariablesPanel.VariableRow> {
    enum VariableColumn implements Column {
        NAME(new ColumnBuilder().name("Name").width(150).type(String.class).editable(true)),
        VALUE(new ColumnBuilder().name("Value").width(250).type(String.class).editable(true)),
        DESCRIPTION(new ColumnBuilder().name("Description").width(250).type(String.class).editable(true));

        private final ColumnBuilder definition;

        VariableColumn(ColumnBuilder definition) {
            this.definition = definition;
        }

        @Override
        public ColumnBuilder getDefinition() {
            return definition;
        }
    }

    static class VariableRow extends RowBase<VariableColumn> {
        private final String[] values;
        private final CompilerVariablesPanel panel;

        VariableRow(String name, String value, String description, CompilerVariablesPanel panel) {
            this.values = new String[] {name, value, description};
            this.panel = panel;
        }

        @Override
        protected Object getColumnValue(VariableColumn column) {
            return values[column.ordinal()];
        }

        @Override
        protected void setColumnValue(Object value, VariableColumn column) {
            String text = value == null ? "" : value.toString();
            if (!text.equals(values[column.ordinal()])) {
                values[column.ordinal()] = text;
                panel.onRowsChanged();
            }
        }

        @Override
        protected Class<VariableColumn> getEnumClass() {
            return VariableColumn.class;
        }
    }

    private final ConfigFrame frame;

    public CompilerVariablesPanel(ConfigFrame frame, ComponentOwner owner) {
        super(null);
        this.frame = frame;
        init();
    }

    @Override
    public Column[] getColumns() {
        return VariableColumn.values();
    }

    @Override
    protected String getItemName(boolean plural) {
        return plural ? "variables" : "variable";
    }

    @Override
    public void onRowsChanged() {
        frame.setModified(true);
    }

    /**
     * Adds a row for a new variable and starts editing its name.
     */
    @Override
    protected void addRow() {
        List<String> names = new ArrayList<>();
        for (VariableRow row : getRows()) {
            names.add(row.values[0]);
        }
        String name = "variable";
        for (int i = 2; names.contains(name); i++) {
            name = "variable" + i;
        }
        int index = getRows().size();
        insertRow(new VariableRow(name, "", "", this), index);
        onRowsChanged();
        getTable().changeSelection(index, 0, false, false);
        getTable().editCellAt(index, 0);
    }

    public void load(boolean mayBeNew) {
        List<VariableRow> rows = new ArrayList<>();
        for (VariableValue variable : getSettings().getVariables()) {
            rows.add(new VariableRow(variable.getName(), variable.getValue(), variable.getDescription(), this));
        }
        setRows(rows);
    }

    public void save() {
        stopEditing();
        List<VariableValue> variables = getSettings().getVariables();
        List<VariableRow> rows = getRows();
        boolean same = rows.size() == variables.size();
        for (int i = 0; same && i < rows.size(); i++) {
            VariableValue variable = variables.get(i);
            String[] values = rows.get(i).values;
            same = values[0].equals(variable.getName()) && values[1].equals(variable.getValue()) && values[2].equals(variable.getDescription());
        }
        if (!same) {
            variables.clear();
            for (VariableRow row : rows) {
                getSettings().addVariable(row.values[0], row.values[1]).setDescription(row.values[2]);
            }
        }
    }

    private VariableSettings getSettings() {
        return frame.getProject().getAppContext().getVariableSettings();
    }
}
