/*
 * Shows one installation component at a time in four tabs. Each tab's panel is given this editor,
 * through which it reaches the target and the handler. Switching targets first saves the pending
 * description of the previous target, then refreshes each panel from the new one. save writes only
 * the description.
 */
package com.install4j.gui.views.installer.components;

import com.install4j.config.components.InstallationComponent;
import com.install4j.gui.views.components.ComponentOptionsPanel;
import com.install4j.gui.views.components.DependenciesPanel;
import com.install4j.gui.views.components.DescriptionPanel;
import com.install4j.gui.views.components.FileSelectionPanel;
import com.install4j.gui.views.tree.editing.ContextHolder;
import com.install4j.gui.views.tree.editing.SelectionHandler;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Edits the selected installation component: its options, description, dependencies and files.
 */
public class ComponentEditor extends JPanel implements ContextHolder<InstallationComponent, ComponentsView> {
    private final SelectionHandler<ComponentsView> handler;
    private InstallationComponent target;
    private final ComponentOptionsPanel optionsPanel;
    private final DescriptionPanel descriptionPanel;
    private final DependenciesPanel dependenciesPanel;
    private final FileSelectionPanel fileSelectionPanel;

    public ComponentEditor(SelectionHandler<ComponentsView> handler) {
        super(new BorderLayout());
        this.handler = handler;
        // The panels are built before any target is set, so target stays null until setTarget is
        // first called.
        optionsPanel = new ComponentOptionsPanel(this);
        descriptionPanel = new DescriptionPanel(this);
        dependenciesPanel = new DependenciesPanel(this);
        fileSelectionPanel = new FileSelectionPanel(this);
        JPanel options = new JPanel(new BorderLayout());
        options.add(optionsPanel, BorderLayout.NORTH);
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Options", options);
        tabs.addTab("Description", descriptionPanel);
        tabs.addTab("Dependencies", dependenciesPanel);
        tabs.addTab("Files", fileSelectionPanel);
        // Gives each tab's content a 5-pixel empty border; the cast requires every tab's content
        // to be a JPanel.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ((JPanel)tabs.getComponentAt(i)).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        }
        add(tabs, BorderLayout.CENTER);
    }

    @Override
    public InstallationComponent getTarget() {
        return target;
    }

    @Override
    public SelectionHandler<ComponentsView> getHandler() {
        return handler;
    }

    /**
     * Writes the entries of the shown component, then shows the component.
     */
    public void setTarget(InstallationComponent target) {
        // Saving must come before the assignment, so the description goes to the component being
        // left and not to the new one.
        save();
        this.target = target;
        optionsPanel.updateFields();
        descriptionPanel.updateFields();
        dependenciesPanel.updateFields();
        fileSelectionPanel.updateFields();
    }

    /**
     * Writes the description, which is not written while it is typed.
     */
    public void save() {
        // There is nothing to write before the first component is shown, or after null was set as
        // the target.
        if (target != null) {
            descriptionPanel.saveDescriptionOptions();
        }
    }
}
