/*
 * Describes the installation directory chooser form component, whose selection becomes the
 * installation directory. Its descriptors come from ScreenDefaults, shared with the screens, and
 * it turns on mnemonic support in the leading label base.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.gui.views.installer.beaninfos.util.ScreenDefaults;
import com.install4j.runtime.beans.formcomponents.InstallationDirectoryChooserComponent;

public class InstallationDirectoryChooserComponentBeanInfo extends LeadingLabelComponentBeanInfo {

    private static final Class beanClass = InstallationDirectoryChooserComponent.class;

    public InstallationDirectoryChooserComponentBeanInfo() {
        super("Installation directory chooser", "An installation directory chooser with an optional display of required and free space. " +
                "The user selection is set as the installation directory.", "Special selectors and displays", null, beanClass);

        // Adds the shared installation directory descriptors, passing null and true as the
        // remaining arguments.
        ScreenDefaults.addInstallationDirectoryDescriptors(this, null, true);
    }

    /**
     * Returns true so the leading label base treats this component as using mnemonics.
     */
    @Override
    protected boolean usesMnemonics() {
        return true;
    }
}
