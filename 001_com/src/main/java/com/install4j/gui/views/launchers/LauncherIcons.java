/*
 * Gives every launcher the same icon, loaded once when the class is initialized, whatever launcher
 * or large flag is passed.
 */
package com.install4j.gui.views.launchers;

import com.install4j.IconLoader;
import com.install4j.config.launchers.LauncherConfig;

import javax.swing.Icon;

/**
 * The icons of launchers.
 */
public class LauncherIcons {
    private static final Icon ICON = IconLoader.loadIcon("launcher_16.png");

    public static Icon getIcon(LauncherConfig launcher, boolean large) {
        return ICON;
    }
}
