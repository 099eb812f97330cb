/*
 * Lists every overwrite policy and returns the selection already typed as that policy.
 */
package com.install4j.gui.views.files;

import com.install4j.config.files.OverwritePolicy;

import javax.swing.JComboBox;

/**
 * Chooses the overwrite policy of a file entry.
 */
public class OverwritePolicyComboBox extends JComboBox<OverwritePolicy> {
    public OverwritePolicyComboBox() {
        // The items are the enum's constants in declaration order, and the first is selected
        // initially.
        super(OverwritePolicy.values());
    }

    @Override
    public OverwritePolicy getSelectedItem() {
        return (OverwritePolicy)super.getSelectedItem();
    }
}
