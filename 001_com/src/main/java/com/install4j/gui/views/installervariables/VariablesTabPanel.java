/*
 * Installer variables view: an installer combo sits above two tabs, the inherited
 * predefined-variables panel and a BoundVariablePanel. Choosing an installer refreshes the view.
 * The bound panel gets the combo's installer whenever its tab is shown, or when a refresh happens
 * while it is visible. getSelectedValue and updateEnabledState follow the bound panel while its
 * tab is active. Predefined variables are edited in a lazily created PredefinedVariableDialog, and
 * a confirmed edit refreshes the selection.
 */
package com.install4j.gui.views.installervariables;

import com.commons.gui.swing.WindowIcons;
import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.guikit.base.swing.state.InitialState;
import com.install4j.config.beans.Installer;
import com.install4j.config.variables.InstallerVariable;
import com.install4j.config.variables.InstallerVariableDefinition;
import com.install4j.config.variables.VariableDefinitionBase;
import com.install4j.config.variables.VariableScope;
import com.install4j.config.variables.VariableType;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.installer.icons.InstallerIcons;
import com.install4j.gui.views.shared.BindingOptions;
import com.install4j.gui.views.shared.variables.InstallerVariablesBase;
import com.install4j.gui.views.variable.selection.BindingHost;
import com.install4j.gui.views.variable.selection.BoundVariablePanel;
import com.jidesoft.swing.StyledLabelBuilder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

public class VariablesTabPanel extends InstallerVariablesBase implements BindingHost {
    /**
     * Gray used for the Java class prefix that appendDetail adds.
     */
    private static Color LABEL_COLOR = new Color(90, 90, 90);

    /**
     * The installer to preselect on the next populateInstallers; the live choice is read from the
     * combo through getSelectedInstaller.
     */
    private Installer selectedInstaller;
    private JTabbedPane tabbedPane;
    private JComboBox installerCombo;
    private BoundVariablePanel boundPanel;
    private PredefinedVariableDialog editDialog;

    /**
     * Picks the constructor by the parent window's type. A parent that is not a
     * ConfigEditorDelegate must be a ConfigEditorContext, or the cast throws ClassCastException.
     */
    public static VariablesTabPanel create(Window parent, ConfigFrame context) {
        return parent instanceof ConfigEditorDelegate ? new VariablesTabPanel((ConfigEditorDelegate) parent, context) : new VariablesTabPanel((ConfigEditorContext) parent, context);
    }

    private VariablesTabPanel(ConfigEditorDelegate parent, ConfigFrame context) {
        super(parent, context);
    }

    private VariablesTabPanel(ConfigEditorContext parent, ConfigFrame context) {
        super(parent, context);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == installerCombo) {
            // Events fired with no selected installer are ignored.
            if (installerCombo.getSelectedItem() != null) {
                refreshSelection();
            }
        } else {
            super.actionPerformed(e);
        }
    }

    @Override
    protected void refreshSelection() {
        super.refreshSelection();
        // The bound panel is updated only while its tab is showing; the tab change listener
        // catches it up when it is shown later.
        if (tabbedPane.getSelectedComponent() == boundPanel) {
            boundPanel.setInstaller(getSelectedInstaller());
        }
    }

    @Override
    protected boolean isPredefinedEnabled() {
        return true;
    }

    @Override
    protected VariableScope getVariableScope() {
        return VariableScope.INSTALLER_RUNTIME;
    }

    @Override
    protected String getVariableDisplayValue(String name) {
        InstallerVariable variable = getSelectedInstaller().getVariableValue().getVariable(name);
        // A missing variable or one of type UNDEFINED shows as an empty string, not as its stored
        // value.
        return (variable == null || variable.getType() == VariableType.UNDEFINED) ? "" : variable.getValue();
    }

    @Override
    protected void appendDetail(StyledLabelBuilder builder, VariableDefinitionBase value) {
        // Assumes every definition shown here is an InstallerVariableDefinition. For example, a
        // type of java.lang.String prefixes the detail with java.lang.String: in gray.
        Class variableClass = ((InstallerVariableDefinition) value).getType();
        if (variableClass != null) {
            builder.add(variableClass.getCanonicalName() + ": ", LABEL_COLOR);
        }
        super.appendDetail(builder, value);
    }

    public Installer getSelectedInstaller() {
        // Null when the combo is empty; the combo, not the selectedInstaller field, holds the
        // current choice.
        return (Installer) installerCombo.getSelectedItem();
    }

    @Override
    protected InitialState createInitialState() {
        // Initial state is a PredefinedVariableEditor that reads its values from this panel's
        // selected installer.
        return new PredefinedVariableEditor(this);
    }

    @Override
    protected boolean isTypeSelectable() {
        return true;
    }

    @Override
    protected boolean isValueEditable() {
        return true;
    }

    @Override
    public void onValueChanged() {
        updateEnabledState();
    }

    @Override
    public void onReset() {
        resetVariable();
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        installerCombo = new JComboBox();
        installerCombo.setRenderer(new InstallerListCellRenderer());
        // This panel is passed to the bound panel as its BindingHost.
        boundPanel = new BoundVariablePanel(new BindingOptions(false), null, this);
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        // Combo events come to this panel's actionPerformed, which tells them apart from other
        // sources by the event source.
        installerCombo.addActionListener(this);
    }

    @Override
    protected JPanel createExtraPanel() {
        return null;
    }

    @Override
    protected void showEditDialog() {
        // Created on first use and reused; clearState resets it instead of discarding it.
        if (editDialog == null) {
            editDialog = new PredefinedVariableDialog(getGuiContext(), this);
        }
        // The dialog is pointed at the currently selected installer each time before it is shown.
        editDialog.editVariable(getSelectedInstaller());
        editDialog.setVisible(true);
        // Only a confirmed edit refreshes, and this check relies on setVisible blocking while the
        // dialog is open.
        if (!editDialog.isCancelled()) {
            refreshSelection();
        }
    }

    @Override
    public VariableDefinitionBase populateInstallers(boolean includingUndefined) {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        // Rebuilds the combo model from the config's installers, in their listed order.
        for (Installer installer : getGuiContext().getConfig().getInstallers()) {
            model.addElement(installer);
        }
        installerCombo.setModel(model);
        // Restores the remembered installer if one is set; otherwise selects the first, which
        // needs at least one installer because setSelectedIndex(0) rejects an empty model.
        if (selectedInstaller != null) {
            installerCombo.setSelectedItem(selectedInstaller);
        } else {
            installerCombo.setSelectedIndex(0);
        }
        return super.populateInstallers(includingUndefined);
    }

    @Override
    protected String getNullLabel() {
        return "undefined ";
    }

    @Override
    protected int getColumnCount() {
        return 2;
    }

    @Override
    protected Color getBackgroundColor() {
        return null;
    }

    @Override
    protected String getValueColumnTitle() {
        return "Initial Value";
    }

    @Override
    protected VariableDefinitionBase getSelectedValue() {
        // While the bound tab is visible, the selection comes from the bound panel instead of the
        // inherited list.
        if (tabbedPane.getSelectedComponent() == boundPanel) {
            return boundPanel.getSelectedVariable();
        }
        return super.getSelectedValue();
    }

    @Override
    protected void updateEnabledState() {
        if (tabbedPane.getSelectedComponent() == boundPanel) {
            // On the bound tab, the value component is enabled only when the bound panel allows
            // binding.
            getValueComponent().setEnabled(boundPanel.isBindingAllowed());
        } else {
            super.updateEnabledState();
        }
    }

    public void setSelectedInstaller(Installer selectedInstaller) {
        this.selectedInstaller = selectedInstaller;
    }

    @Override
    protected JComponent createMainPanel() {
        JComponent mainPanel = super.createMainPanel();

        mainPanel.setBorder(BorderFactory.createEmptyBorder(4, 5, 5, 5));
        boundPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        WindowIcons.styleComponent(mainPanel);
        WindowIcons.styleComponent(boundPanel);

        tabbedPane = new JTabbedPane();
        tabbedPane.add("Predefined Variables", mainPanel);
        tabbedPane.add("Bound Variables", boundPanel);

        // Hands the current installer to the bound panel each time its tab becomes selected; this
        // pairs with the check in refreshSelection.
        tabbedPane.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                if (tabbedPane.getSelectedComponent() == boundPanel) {
                    boundPanel.setInstaller(getSelectedInstaller());
                }
            }
        });

        // Three rows: a nogrid header with the scope label and the header component pushed right,
        // then the combo, then the growing tab pane.
        JPanel container = new JPanel(new MigLayout("insets 0, fillx", " []", "[nogrid][][grow]"));
        container.add(new JLabel(getVariableScope().toString() + " for:"));
        container.add(createHeaderComponent(), "gapleft rel:push");

        container.add(installerCombo, "newline, growx");
        container.add(tabbedPane, "newline, grow");

        return container;
    }

    @Override
    public void clearState() {
        super.clearState();
        // Forgets the remembered installer, so the next populateInstallers selects the first one.
        selectedInstaller = null;
        if (editDialog != null) {
            editDialog.reset();
        }
        // After this, getSelectedInstaller returns null until the combo is filled again.
        installerCombo.removeAllItems();
        boundPanel.clear();
    }

    private class InstallerListCellRenderer extends DefaultListCellRenderer {
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            // Adds an installer-specific icon to the default text rendering; the cast assumes only
            // Installer items reach the renderer.
            setIcon(InstallerIcons.forInstaller((Installer) value));
            return this;
        }
    }
}
