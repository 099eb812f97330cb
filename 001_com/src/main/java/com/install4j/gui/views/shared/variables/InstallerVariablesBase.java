package com.install4j.gui.views.shared.variables;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.framework.base.ui.ConfigObject;
import com.guikit.base.swing.state.InitialState;
import com.install4j.config.variables.InstallerVariableDefinition;
import com.install4j.config.variables.VariableDefinitionBase;
import com.install4j.config.variables.VariableScope;
import com.install4j.ide.ConfigFrame;
import com.jidesoft.swing.StyledLabel;
import com.jidesoft.swing.StyledLabelBuilder;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import net.miginfocom.swing.MigLayout;

/**
 * The dialog that shows the variables of a scope with their initial values and picks one of them.
 * Its rows come from the initial state each time it is shown; the header button opens the editor
 * of the predefined variables. OK needs a selected variable.
 */
public abstract class InstallerVariablesBase extends ConfigObject implements ConfigEditorDelegate, ActionListener {
    private static final Color DETAIL_COLOR = new Color(128, 128, 128);

    private final ConfigFrame guiContext;
    private InitialState initialState;
    private final List<VariableDefinitionBase> rows = new ArrayList<>();
    private boolean includingUndefined = true;
    private JTable table;
    private VariableTableModel tableModel;
    private StyledLabel detailLabel;
    private JLabel descriptionLabel;
    private JButton editButton;

    protected InstallerVariablesBase(ConfigEditorDelegate parent, ConfigFrame guiContext) {
        super(parent);
        this.guiContext = guiContext;
        setupDialog();
    }

    protected InstallerVariablesBase(ConfigEditorContext parent, ConfigFrame guiContext) {
        super(parent);
        this.guiContext = guiContext;
        setupDialog();
    }

    public ConfigFrame getGuiContext() {
        return guiContext;
    }

    protected abstract VariableScope getVariableScope();

    /**
     * The initial value of the variable, empty for none.
     */
    protected abstract String getVariableDisplayValue(String name);

    protected abstract InitialState createInitialState();

    /**
     * Opens the editor of the predefined variables.
     */
    protected abstract void showEditDialog();

    /**
     * Whether the rows include the predefined variables.
     */
    protected abstract boolean isPredefinedEnabled();

    /**
     * Whether predefined variables have the types chosen for them, or are strings.
     */
    protected abstract boolean isTypeSelectable();

    /**
     * Whether the header offers to edit the predefined variables.
     */
    protected abstract boolean isValueEditable();

    /**
     * A panel below the details, or null.
     */
    protected abstract JPanel createExtraPanel();

    /**
     * Shown with "value" for a variable without an initial value.
     */
    protected String getNullLabel() {
        return "no ";
    }

    /**
     * 1 for the name column only, 2 with the value column.
     */
    protected int getColumnCount() {
        return 1;
    }

    /**
     * The background of the table, null for the default.
     */
    protected Color getBackgroundColor() {
        return null;
    }

    protected String getValueColumnTitle() {
        return "Value";
    }

    @Override
    protected String getDialogTitle() {
        return getVariableScope().toString();
    }

    @Override
    protected int getPreferredWidth() {
        return 650;
    }

    @Override
    protected int getPreferredHeight() {
        return 550;
    }

    @Override
    protected void initComponents() {
        createComponents();
    }

    protected void createComponents() {
        initialState = createInitialState();
        tableModel = new VariableTableModel();
        table = new JTable(tableModel);
        table.setName("variables");
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setDefaultRenderer(Object.class, new ValueRenderer());
        if (getBackgroundColor() != null) {
            table.setBackground(getBackgroundColor());
        }
        detailLabel = new StyledLabel();
        descriptionLabel = new JLabel();
        editButton = new JButton("Edit Predefined Variables ...");
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                showDetail();
                updateEnabledState();
            }
        });
        editButton.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == editButton) {
            showEditDialog();
        }
    }

    @Override
    protected JComponent createContentPanel() {
        return createMainPanel();
    }

    /**
     * The table of variables with the details of the selected one.
     */
    protected JComponent createMainPanel() {
        JPanel panel = new JPanel(new MigLayout("insets 0, fill", "[grow]", "[grow][][]"));
        panel.add(new JScrollPane(table), "grow, wrap");
        panel.add(detailLabel, "growx, wrap");
        panel.add(descriptionLabel, "growx, wmin 0, wrap");
        JPanel extraPanel = createExtraPanel();
        if (extraPanel != null) {
            panel.add(extraPanel, "growx");
        }
        return panel;
    }

    /**
     * The button that edits the predefined variables, or an empty label.
     */
    protected JComponent createHeaderComponent() {
        return isValueEditable() ? editButton : new JLabel();
    }

    /**
     * The component that takes the selected variable.
     */
    protected JComponent getValueComponent() {
        return getOkButton();
    }

    /**
     * Fills the rows for the current state, with the variables without a type only if including
     * undefined, and keeps the selected variable; returns it.
     */
    public VariableDefinitionBase populateInstallers(boolean includingUndefined) {
        this.includingUndefined = includingUndefined;
        refreshSelection();
        return getSelectedValue();
    }

    /**
     * Reads the rows again and shows the selection.
     */
    protected void refreshSelection() {
        VariableDefinitionBase selected = getSelectedValue();
        initialState.apply();
        rows.clear();
        for (VariableDefinitionBase row : ((VariableEditorDialogBase)initialState).getRows()) {
            if (includingUndefined || ((InstallerVariableDefinition)row).getType() != null) {
                rows.add(row);
            }
        }
        tableModel.fireTableDataChanged();
        for (int i = 0; selected != null && i < rows.size(); i++) {
            if (rows.get(i).getName().equals(selected.getName())) {
                table.getSelectionModel().setSelectionInterval(i, i);
            }
        }
        showDetail();
        updateEnabledState();
    }

    /**
     * The selected variable, or null.
     */
    protected VariableDefinitionBase getSelectedValue() {
        int row = table.getSelectedRow();
        return row < 0 ? null : rows.get(row);
    }

    protected void updateEnabledState() {
        getValueComponent().setEnabled(getSelectedValue() != null);
    }

    /**
     * Drops the selection.
     */
    protected void resetVariable() {
        table.clearSelection();
        showDetail();
        updateEnabledState();
    }

    /**
     * The reference to the variable; a subclass adds before it.
     */
    protected void appendDetail(StyledLabelBuilder builder, VariableDefinitionBase value) {
        builder.add(getVariableScope().getDisplayValue(value));
    }

    private void showDetail() {
        VariableDefinitionBase value = getSelectedValue();
        StyledLabelBuilder builder = new StyledLabelBuilder();
        if (value != null) {
            appendDetail(builder, value);
        }
        builder.configure(detailLabel);
        descriptionLabel.setText(value == null || value.getDescription().isEmpty() ? "" : "<html>" + value.getDescription());
    }

    /**
     * Empties the dialog when it is closed.
     */
    public void clearState() {
        rows.clear();
        tableModel.fireTableDataChanged();
        showDetail();
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            populateInstallers(true);
        } else {
            clearState();
        }
        super.setVisible(visible);
    }

    private class VariableTableModel extends AbstractTableModel {
        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return InstallerVariablesBase.this.getColumnCount();
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? "Variable Name" : getValueColumnTitle();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            String name = rows.get(rowIndex).getName();
            return columnIndex == 0 ? name : getVariableDisplayValue(name);
        }
    }

    /**
     * An empty value shows as the null label with "value", in gray.
     */
    private class ValueRenderer extends DefaultTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            boolean empty = column > 0 && String.valueOf(value).isEmpty();
            super.getTableCellRendererComponent(table, empty ? getNullLabel() + "value" : value, isSelected, hasFocus, row, column);
            if (empty && !isSelected) {
                setForeground(DETAIL_COLOR);
            } else if (!isSelected) {
                setForeground(table.getForeground());
            }
            return this;
        }
    }
}
