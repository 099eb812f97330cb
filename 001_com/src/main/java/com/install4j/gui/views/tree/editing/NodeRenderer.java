/*
 * Draws tree nodes as styled labels with folder icons and leaves item text to subclasses. For each
 * row, customizeStyledLabel builds the label: folders go through renderFolder and the
 * decorateFolder hook, item nodes through customizeLabel, and anything else shows as "unknown".
 * createRenderer supplies a plain DefaultTreeCellRenderer that reads font, icons, gap and size
 * from this renderer, for use by the cell editor.
 */
package com.install4j.gui.views.tree.editing;

import com.install4j.IconLoader;
import com.jidesoft.swing.StyledLabelBuilder;
import com.shared.ui.style.LabelProperties;
import com.jidesoft.tree.StyledTreeCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public abstract class NodeRenderer extends StyledTreeCellRenderer {
    protected static final Color GRAY_COLOR = new Color(128, 128, 128);
    private TreeController controller;
    private boolean controllerMissing;

    public NodeRenderer(TreeController controller) {
        this.controller = controller;
        this.controllerMissing = controller == null;
        // Only b and sup markup is accepted in labels. Expanded nodes get the open folder icon,
        // and collapsed and leaf nodes both get the plain folder icon.
        putClientProperty(LabelProperties.SUPPORTED_TAGS, new String[]{"b", "sup"});
        openIcon = IconLoader.OPEN_FOLDER_ICON;
        closedIcon = leafIcon = IconLoader.FOLDER_ICON;
    }

    protected abstract void customizeLabel(ItemNode node, StyledLabelBuilder builder);

    protected TreeController getController() {
        return controller;
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // leafIcon is reset on every row, so a change made while drawing one row does not carry
        // into the next.
        leafIcon = IconLoader.FOLDER_ICON;
        return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
    }

    @Override
    protected void customizeStyledLabel(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        StyledLabelBuilder builder = new StyledLabelBuilder();
        if (value instanceof FolderNode) {
            renderFolder((FolderNode) value, builder);
        } else if (value instanceof ItemNode) {
            customizeLabel((ItemNode) value, builder);
        } else {
            builder.add("unknown");
        }
        // One renderer instance draws all rows, so the previous row's style ranges are cleared
        // before the new label is applied.
        clearStyleRanges();
        builder.configure(this);
    }

    protected void renderFolder(FolderNode node, StyledLabelBuilder builder) {
        String name = node.getName();
        // An empty folder name produces no text and skips decorateFolder.
        if (name.length() > 0) {
            builder.add(name);
            decorateFolder(builder, node);
        }
    }

    protected void decorateFolder(StyledLabelBuilder builder, FolderNode node) {
    }

    protected boolean isControllerMissing() {
        return controllerMissing;
    }

    public DefaultTreeCellRenderer createRenderer() {
        return new DelegatingRenderer();
    }

    private class DelegatingRenderer extends DefaultTreeCellRenderer {
        @Override
        public Font getFont() {
            return NodeRenderer.this.getFont();
        }

        @Override
        public Icon getOpenIcon() {
            return NodeRenderer.this.getOpenIcon();
        }

        @Override
        public Icon getLeafIcon() {
            return NodeRenderer.this.getLeafIcon();
        }

        @Override
        public Icon getClosedIcon() {
            return NodeRenderer.this.getClosedIcon();
        }

        @Override
        public int getIconTextGap() {
            return NodeRenderer.this.getIconTextGap();
        }

        @Override
        public Dimension getPreferredSize() {
            return NodeRenderer.this.getPreferredSize();
        }
    }
}
