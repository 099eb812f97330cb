package com.guikit.base.swing;

import com.install4j.IconLoader;

import javax.swing.Icon;

/**
 * Icons of small tool buttons.
 */
public class ButtonIcons {
    public static final Icon ADD = IconLoader.loadIcon("add_16.png");

    private ButtonIcons() {
    }
}
