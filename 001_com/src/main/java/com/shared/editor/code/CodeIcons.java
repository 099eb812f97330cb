package com.shared.editor.code;

import com.install4j.IconLoader;

import javax.swing.Icon;

/**
 * The icons of the code editor.
 */
public class CodeIcons {
    public static final Icon LEAF_ICON = IconLoader.loadIcon("code_16.png");
}
