/*
 * Describes the uninstaller application bean. It adds no descriptors of its own: it relies
 * entirely on the path-based parent and only attaches its own pair of static icons.
 */
package com.install4j.gui.views.installer.beaninfos.applications;

import com.install4j.IconLoader;
import com.install4j.runtime.beans.applications.UninstallerApplication;

import javax.swing.Icon;

public class UninstallerApplicationBeanInfo extends ApplicationWithPathBeanInfo {

    private static final Icon uninstall16Icon = IconLoader.loadIcon("uninstall_16.png");
    private static final Icon uninstall24Icon = IconLoader.loadIcon("uninstall_24.png");

    public UninstallerApplicationBeanInfo() {
        // Passes true as the trailing flag, where CustomApplicationBeanInfo passes false.
        super("Uninstaller", "The uninstaller removes the installed application. If you do not wish to provide an uninstaller, you can disable it.",
                UninstallerApplication.class, true);

        setIcons(uninstall16Icon, uninstall24Icon);
    }
}
