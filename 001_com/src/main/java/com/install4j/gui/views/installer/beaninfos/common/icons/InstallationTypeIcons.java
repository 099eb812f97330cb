/*
 * Supplies a single icon for installation types, loaded once when the class initializes.
 */
package com.install4j.gui.views.installer.beaninfos.common.icons;

import com.install4j.IconLoader;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import javax.swing.Icon;

/**
 * The icons of installation types.
 */
public class InstallationTypeIcons {
    private static final Icon ICON = IconLoader.loadIcon("installation_type_16.png");

    public static Icon getIcon(InstallationTypeConfig installationType, boolean large) {
        // The same icon is returned whatever the type or size flag.
        return ICON;
    }
}
