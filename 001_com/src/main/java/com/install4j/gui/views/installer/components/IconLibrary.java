package com.install4j.gui.views.installer.components;

import com.install4j.IconLoader;

import javax.swing.Icon;

/**
 * Icons of the installation components view.
 */
public class IconLibrary {
    public static final Icon COMPONENT_ICON = IconLoader.loadIcon("component_16.png");
}
