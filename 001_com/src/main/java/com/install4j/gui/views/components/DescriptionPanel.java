/*
 * Edits the description of a component entry and two display options: expand the description
 * automatically and hide the help button. The text editor comes from the superclass, and
 * getSettingsText gives it the target's getDescription(false) value. updateFields sets the two
 * boxes from the target. A click on either box stores the text and both flags together, then
 * notifies listeners.
 */
package com.install4j.gui.views.components;

import com.commons.gui.swing.WindowIcons;
import com.install4j.gui.views.tree.editing.ContextHolder;
import com.install4j.gui.views.tree.editing.DescriptionEditorPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class DescriptionPanel extends DescriptionEditorPanel<com.install4j.config.components.ComponentEntry, com.install4j.gui.views.installer.components.ComponentsView> implements ActionListener {
    private JCheckBox expandDescriptionCheckBox;
    private JCheckBox hideHelpCheckBox;

    public DescriptionPanel(ContextHolder<? extends com.install4j.config.components.ComponentEntry, com.install4j.gui.views.installer.components.ComponentsView> holder) {
        super(holder);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        // Events from other sources are ignored here; unlike the sibling option panels, there is
        // no call to the superclass handler.
        if (src == expandDescriptionCheckBox || src == hideHelpCheckBox) {
            // Change listeners are notified after the values are written to the target.
            saveDescriptionOptions();
            notifyChanged();
        }
    }

    @Override
    protected String getSettingsText() {
        return getTarget().getDescription(false);
    }

    @Override
    public void updateFields() {
        super.updateFields();
        com.install4j.config.components.ComponentEntry target = getTarget();
        // Calling setSelected from code fires no ActionEvent, so updating the boxes does not write
        // back to the target.
        expandDescriptionCheckBox.setSelected(target.isExpandDescription());
        hideHelpCheckBox.setSelected(target.isHideHelpButton());
    }

    /**
     * This writes the current editor text along with the two flags, so clicking a box also commits
     * any text edits not yet saved.
     */
    public void saveDescriptionOptions() {
        com.install4j.config.components.ComponentEntry target = getTarget();
        target.setDescription(getDescriptionText());
        target.setExpandDescription(expandDescriptionCheckBox.isSelected());
        target.setHideHelpButton(hideHelpCheckBox.isSelected());
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        expandDescriptionCheckBox = new JCheckBox("Expand description automatically");
        hideHelpCheckBox = WindowIcons.alignWith(new JCheckBox("Hide help button"), expandDescriptionCheckBox);
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();
        add(expandDescriptionCheckBox, "newline");
        add(hideHelpCheckBox, "newline");
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        expandDescriptionCheckBox.addActionListener(this);
        hideHelpCheckBox.addActionListener(this);
    }

    @Override
    protected String getHelpText() {
        return "You can optionally enter a description for this installation component that can be displayed to the user in the installer.";
    }
}
