package com.shared.editor.code;

import com.install4j.IconLoader;

import javax.swing.Icon;

/**
 * Icons of the code editor.
 */
public class CodeIcons {
    public static final Icon LEAF_ICON = IconLoader.loadIcon("code_leaf_16.png");
}
