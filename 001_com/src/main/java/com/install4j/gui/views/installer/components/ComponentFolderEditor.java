/*
 * Shows one component folder at a time in two tabs, with the same save-then-switch order as the
 * component editor. Each panel is given this editor, through which it reaches the current target
 * and the handler.
 */
package com.install4j.gui.views.installer.components;

import com.install4j.config.components.ComponentFolder;
import com.install4j.gui.views.components.DescriptionPanel;
import com.install4j.gui.views.components.ExpandedOptionPanel;
import com.install4j.gui.views.tree.editing.ContextHolder;
import com.install4j.gui.views.tree.editing.SelectionHandler;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Edits the selected folder of installation components: whether it starts expanded, and its
 * description.
 */
public class ComponentFolderEditor extends JPanel implements ContextHolder<ComponentFolder, ComponentsView> {
    private final SelectionHandler<ComponentsView> handler;
    private ComponentFolder target;
    private final ExpandedOptionPanel optionsPanel;
    private final DescriptionPanel descriptionPanel;

    public ComponentFolderEditor(SelectionHandler<ComponentsView> handler) {
        super(new BorderLayout());
        this.handler = handler;
        optionsPanel = new ExpandedOptionPanel(this);
        descriptionPanel = new DescriptionPanel(this);
        JPanel options = new JPanel(new BorderLayout());
        options.add(optionsPanel, BorderLayout.NORTH);
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Options", options);
        tabs.addTab("Description", descriptionPanel);
        // The borders are set on the two tab contents directly, giving each the same 5-pixel
        // margin on all sides.
        options.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        descriptionPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        add(tabs, BorderLayout.CENTER);
    }

    @Override
    public ComponentFolder getTarget() {
        return target;
    }

    @Override
    public SelectionHandler<ComponentsView> getHandler() {
        return handler;
    }

    /**
     * Writes the entries of the shown folder, then shows the folder.
     */
    public void setTarget(ComponentFolder target) {
        // This runs before target is reassigned, so the typed description reaches the folder being
        // left.
        save();
        this.target = target;
        optionsPanel.updateFields();
        descriptionPanel.updateFields();
    }

    public void save() {
        // A null target means no folder has been shown yet, or null was set; in that case nothing
        // is saved.
        if (target != null) {
            descriptionPanel.saveDescriptionOptions();
        }
    }
}
