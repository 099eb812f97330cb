/*
 * Edits the "initially expanded" flag of a component folder with one check box, hooked into the
 * same create, add, listen, update and save steps as its superclass. A click on the box saves at
 * once, and other action events go to the superclass handler.
 */
package com.install4j.gui.views.components;

import com.install4j.gui.views.tree.editing.OptionsPanel;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;

public class ExpandedOptionPanel extends OptionsPanel<com.install4j.config.components.ComponentFolder, com.install4j.gui.views.installer.components.ComponentsView> {
	private JCheckBox expandedCheckBox;

	public ExpandedOptionPanel(com.install4j.gui.views.installer.components.ComponentFolderEditor context) {
		super(context);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == expandedCheckBox) {
			// saveFields also runs super.saveFields, so the superclass fields are stored with the
			// flag.
			saveFields();
		} else {
			super.actionPerformed(e);
		}
	}

	@Override
	public void updateFields() {
		super.updateFields();
		com.install4j.config.components.ComponentFolder target = getTarget();
		// setSelected fires no ActionEvent, so this does not trigger a save.
		expandedCheckBox.setSelected(target.isInitiallyExpanded());
	}

	@Override
	protected void saveFields() {
		super.saveFields();
		getTarget().setInitiallyExpanded(expandedCheckBox.isSelected());
	}

	@Override
	protected void createComponents() {
		super.createComponents();
		expandedCheckBox = new JCheckBox("Initially expanded");
	}

	@Override
	protected void addComponents() {
		super.addComponents();
		add(expandedCheckBox);
	}

	@Override
	protected void addListeners() {
		super.addListeners();
		expandedCheckBox.addActionListener(this);
	}
}
