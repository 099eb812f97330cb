package com.install4j.gui.views.project.files;

import com.install4j.IconLoader;

import javax.swing.Icon;

/**
 * The icons of the distribution tree.
 */
public class IconLibrary {
    public static final Icon FILES_ICON = IconLoader.loadIcon("files_16.png");
}
