/*
 * Renders each node as a check box beside the usual label. It toggles the check mark of a
 * CheckTreeNode on a press in the check box area, or on the space key for the selected path. Both
 * inputs go through toggle, which flips the node's selected flag; other node types are ignored.
 * The renderer reads the flag back each time it draws a cell, so the drawn mark follows the node
 * state.
 */
package com.ejt.internal.gui.checktree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * A tree whose nodes have check marks. A click on the check box or the space key toggles the mark of
 * the node.
 */
public class CheckTree extends JTree {

    public CheckTree(CheckTreeModel model) {
        super(model);
        setCellRenderer(new CheckTreeCellRenderer());
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                TreePath path = getPathForLocation(e.getX(), e.getY());
                // A press counts as a check box hit when its x lies within one check box width of
                // the row's left edge. For a row starting at 40 with a 20-pixel box, x from 40 to
                // 59 toggles.
                if (path != null && e.getX() < getPathBounds(path).x + new JCheckBox().getPreferredSize().width) {
                    toggle(path);
                }
            }
        });
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_SPACE && getSelectionPath() != null) {
                    toggle(getSelectionPath());
                }
            }
        });
    }

    private void toggle(TreePath path) {
        if (path.getLastPathComponent() instanceof CheckTreeNode node) {
            node.setSelected(!node.isSelected(), true);
        }
    }

    private static class CheckTreeCellRenderer extends JPanel implements javax.swing.tree.TreeCellRenderer {
        private final JCheckBox checkBox = new JCheckBox();
        private final DefaultTreeCellRenderer label = new DefaultTreeCellRenderer();

        CheckTreeCellRenderer() {
            super(new BorderLayout());
            setOpaque(false);
            checkBox.setOpaque(false);
            add(checkBox, BorderLayout.WEST);
            add(label, BorderLayout.CENTER);
        }

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            label.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            if (value instanceof CheckTreeNode node) {
                checkBox.setSelected(node.isSelected());
                // A node icon replaces the default one only when the node supplies it; null keeps
                // the default renderer's icon.
                Icon icon = leaf ? node.getLeafIcon() : expanded ? node.getOpenIcon() : node.getClosedIcon();
                if (icon != null) {
                    label.setIcon(icon);
                }
            }
            // Returns one shared panel, set up again for each cell.
            return this;
        }
    }
}
