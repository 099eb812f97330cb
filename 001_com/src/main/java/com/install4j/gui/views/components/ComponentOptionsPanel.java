/*
 * Edits four on/off settings of an installation component through check boxes. createComponents,
 * addComponents and addListeners each run the superclass step first and then build, place and wire
 * the boxes. updateFields copies the target's settings into the boxes, and saveFields copies them
 * back. createComponents must have run before the other methods, because they all use the box
 * fields.
 */
package com.install4j.gui.views.components;

import com.install4j.gui.views.tree.editing.OptionsPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class ComponentOptionsPanel extends OptionsPanel<com.install4j.config.components.InstallationComponent, com.install4j.gui.views.installer.components.ComponentsView> implements ActionListener {
    private JCheckBox selectedCheckBox;
    private JCheckBox userChangeCheckBox;
    private JCheckBox hiddenCheckBox;
    private JCheckBox downloadableCheckBox;

    public ComponentOptionsPanel(com.install4j.gui.views.installer.components.ComponentEditor context) {
        super(context);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        // A click on any one box writes back all four settings, so after each click the target
        // matches every box, not only the one that changed.
        if (src == selectedCheckBox || src == userChangeCheckBox || src == downloadableCheckBox || src == hiddenCheckBox) {
            saveFields();
        } else {
            // Action events from any other source are passed to the superclass handler, so its
            // behaviour is kept.
            super.actionPerformed(e);
        }
    }

    @Override
    public void updateFields() {
        super.updateFields();
        com.install4j.config.components.InstallationComponent target = getTarget();
        // Calling setSelected from code fires no ActionEvent, so filling the boxes here does not
        // start a save through actionPerformed.
        selectedCheckBox.setSelected(target.isInitiallySelected());
        userChangeCheckBox.setSelected(target.isSelectionChangeable());
        hiddenCheckBox.setSelected(target.isInitiallyHidden());
        downloadableCheckBox.setSelected(target.isDownloadable());
    }

    @Override
    protected void saveFields() {
        // The superclass saves its own fields first, then the four box states are written to the
        // same target.
        super.saveFields();
        com.install4j.config.components.InstallationComponent target = getTarget();
        target.setInitiallySelected(selectedCheckBox.isSelected());
        target.setSelectionChangeable(userChangeCheckBox.isSelected());
        target.setInitiallyHidden(hiddenCheckBox.isSelected());
        target.setDownloadable(downloadableCheckBox.isSelected());
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        selectedCheckBox = new JCheckBox("Initially selected for installation");
        userChangeCheckBox = new JCheckBox("User can change selection state");
        hiddenCheckBox = new JCheckBox("Initially hidden");
        downloadableCheckBox = new JCheckBox("Downloadable component (for net installers)");
    }

    @Override
    protected void addComponents() {
        super.addComponents();
        add(selectedCheckBox);
        add(userChangeCheckBox);
        add(hiddenCheckBox);
        add(downloadableCheckBox);
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        selectedCheckBox.addActionListener(this);
        userChangeCheckBox.addActionListener(this);
        hiddenCheckBox.addActionListener(this);
        downloadableCheckBox.addActionListener(this);
    }
}
