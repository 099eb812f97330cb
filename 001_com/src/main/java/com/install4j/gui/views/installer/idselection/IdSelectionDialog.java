/*
 * Lets the user pick one named configuration object (file set, component, launcher, screen and so
 * on) from a tree of the whole project, with its IDs shown. A caller gets an instance from
 * create(), then calls chooseId() with an optional ID. canShow() pushes that ID into the
 * IdTreeContent model and loads the current project before the dialog is displayed.
 * acceptsConfig() limits valid picks to NamedConfig objects, so the cast on the result holds.
 */
package com.install4j.gui.views.installer.idselection;

import com.common.config.ConfigObject;
import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.install4j.config.NamedConfig;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.tree.ConfigTreeEditor;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class IdSelectionDialog extends ConfigTreeEditor<IdTreeContent> {
    private static final String STEP_ID = "install4j.steps.installer.dialogs.idSelection";
    private ConfigFrame context;
    private String selectedId;

    public static IdSelectionDialog create(Window parent, ConfigFrame context) {
        // The constructor is chosen by the runtime type of the parent window. A parent that is
        // neither a ConfigEditorContext nor a ConfigEditorDelegate makes the cast below throw
        // ClassCastException.
        if (parent instanceof ConfigEditorContext) {
            return new IdSelectionDialog((ConfigEditorContext) parent, context);
        } else {
            ConfigEditorDelegate delegate = (ConfigEditorDelegate) parent;
            return new IdSelectionDialog(delegate, context);
        }
    }

    private IdSelectionDialog(ConfigEditorDelegate configEditorDelegate, ConfigFrame context) {
        super(configEditorDelegate);
        initialize(context);
    }

    private IdSelectionDialog(ConfigEditorContext owner, ConfigFrame context) {
        super(owner);
        initialize(context);
    }

    private void initialize(ConfigFrame context) {
        this.context = context;

        setupDialog();
    }

    public NamedConfig chooseId(String idFilter) {
        // The ID is kept in a field because canShow() reads it later and gives it to the tree
        // model.
        selectedId = idFilter;
        // The cast holds because acceptsConfig() only accepts NamedConfig.
        return (NamedConfig) selectConfig();
    }

    @Override
    protected String getHelpId() {
        return STEP_ID;
    }

    @Override
    protected IdTreeContent createTreeModel() {
        return new IdTreeContent();
    }

    @Override
    protected boolean acceptsConfig(ConfigObject configObject) {
        // Only named objects can be chosen. Labels and other entries do not count as a valid
        // selection.
        return configObject instanceof NamedConfig;
    }

    @Override
    protected boolean canShow() {
        // The ID must reach the model before setConfig(), because loadConfig reads it to decide
        // whether to add the current-screen form components group.
        getTreeModel().setSelectedId(selectedId);
        setConfig(context.getProject());
        return true;
    }

    @Override
    public boolean isShowIds() {
        return true;
    }

    @Override
    public String getTitle() {
        return "Select ID of Configuration Component";
    }

    @Override
    protected JComponent createContentPanel() {
        // There are four rows: a heading label, the scroll pane (the only row that grows), a
        // disabled hint, and the filter row. There is a 1-pixel gap between the tree and the hint.
        JPanel p = new JPanel(new MigLayout("insets 3", "[grow]", "[][grow]1[][]"));
        p.add(new JLabel("Available IDs:"));
        p.add(getScrollPane(), "grow, newline");
        JLabel noteLabel = new JLabel("Type into the tree to start quick search");
        noteLabel.setEnabled(false);
        p.add(noteLabel, "newline");
        // "split 2" keeps the "Filter:" label and the field in one cell, and the field takes the
        // remaining width.
        p.add(new JLabel("Filter:"), "split 2, newline");
        p.add(getFilterField(), "growx");
        return p;
    }

    @Override
    protected int getPreferredWidth() {
        return 400;
    }

    @Override
    protected int getPreferredHeight() {
        return 500;
    }

}
