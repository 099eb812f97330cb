package com.ejt.internal.gui;

import com.ejt.internal.gui.checktree.CheckTree;

import javax.swing.JScrollPane;

/**
 * A scroll pane around a check tree.
 */
public class CheckTreeScrollPane extends JScrollPane {
    public CheckTreeScrollPane(CheckTree checkTree) {
        super(checkTree);
    }
}
