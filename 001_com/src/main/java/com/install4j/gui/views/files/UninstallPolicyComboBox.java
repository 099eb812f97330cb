/*
 * Lists every uninstall policy and returns the selection already typed as that policy.
 */
package com.install4j.gui.views.files;

import com.install4j.config.files.UninstallPolicy;

import javax.swing.JComboBox;

/**
 * Chooses the uninstall policy of a file entry.
 */
public class UninstallPolicyComboBox extends JComboBox<UninstallPolicy> {
    public UninstallPolicyComboBox() {
        // The items are the enum's constants in declaration order, and the first is selected
        // initially.
        super(UninstallPolicy.values());
    }

    @Override
    public UninstallPolicy getSelectedItem() {
        return (UninstallPolicy)super.getSelectedItem();
    }
}
