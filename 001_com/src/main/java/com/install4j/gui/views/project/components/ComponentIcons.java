/*
 * Holds the single icon shared by installation components, loaded once when the class is first
 * initialized.
 */
package com.install4j.gui.views.project.components;

import com.install4j.IconLoader;

import javax.swing.Icon;

/**
 * The icons of installation components.
 */
public class ComponentIcons {
    public static final Icon COMPONENT_ICON = IconLoader.loadIcon("component_16.png");
}
