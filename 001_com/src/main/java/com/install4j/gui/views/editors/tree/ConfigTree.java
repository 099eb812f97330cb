/*
 * Single-selection Swing tree with a hidden root that shows ConfigNode and LabelNode entries.
 * ConfigNodes get an icon chosen by config type and, when IdDisplayOptions enables IDs, a label
 * with the ID appended in gray. LabelNodes show their text with their own icon or folder icons.
 * PathResolver maps a saved TreePath onto rebuilt nodes by matching label text or config IDs level
 * by level, so a stored tree state survives a model reload. Subclasses can replace the renderer,
 * label and icon through the protected methods.
 */
package com.install4j.gui.views.editors.tree;

import com.common.config.ConfigObject;
import com.install4j.IconLoader;
import com.install4j.config.NamedConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.components.InstallationComponent;
import com.install4j.config.files.FileSet;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.gui.views.editors.IdDisplayOptions;
import com.install4j.gui.views.installer.beaninfos.common.icons.InstallationTypeIcons;
import com.install4j.gui.views.installer.nodes.BeanNodeDecorations;
import com.install4j.gui.views.launchers.LauncherIcons;
import com.install4j.gui.views.project.components.ComponentIcons;
import com.install4j.gui.views.project.files.IconLibrary;
import com.jidesoft.swing.StyledLabel;
import com.jidesoft.swing.StyledLabelBuilder;
import com.ui.swing.base.StyledLabelHolder;
import com.ui.swing.base.TreeSupport;
import com.ui.swing.base.tree.DecoratedTree;
import com.jidesoft.tree.StyledTreeCellRenderer;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ConfigTree extends DecoratedTree {

    private static final Icon BULLET_ICON = IconLoader.loadIcon("bullet_16.png");

    /**
     * Maps paths from an older node set onto the current model; node identity cannot be used
     * because ConfigTreeModel recreates every node on reload.
     */
    protected static class PathResolver implements TreeSupport.PathMapper {

        @Override
        public TreePath resolvePath(TreePath treePath, TreeModel treeModel) {
            Object[] path = treePath.getPath();
            Object[] newPath = new Object[path.length];
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) treeModel.getRoot();
            // The root always comes from the current model; only the levels below it are matched.
            newPath[0] = root;
            for (int i = 1; i < path.length; i++) {
                DefaultMutableTreeNode node = findMatchingChild(root, (DefaultMutableTreeNode) path[i]);
                // A level with no matching child means the old path no longer exists, so the whole
                // path resolves to null; e.g. root > "Actions" > screen fails if the "Actions"
                // label is gone.
                if (node == null) {
                    return null;
                }
                newPath[i] = node;
                root = node;
            }
            return new TreePath(newPath);
        }

        /**
         * Returns the first child that matches oldChild: LabelNodes by equal text, ConfigNodes by
         * equal ID when both configs are NamedConfig, and otherwise by the identical config
         * object; any other node kind never matches.
         */
        private DefaultMutableTreeNode findMatchingChild(DefaultMutableTreeNode parent,  DefaultMutableTreeNode oldChild) {
            for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
                DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(i);
                if (oldChild instanceof LabelNode) {
                    if (child instanceof LabelNode && oldChild.toString().equals(child.toString())) {
                        return child;
                    }
                } else if (oldChild instanceof ConfigNode) {
                    ConfigObject config = ((ConfigNode) child).getConfig();
                    ConfigObject oldConfig = ((ConfigNode) oldChild).getConfig();
                    if (config instanceof NamedConfig && oldConfig instanceof NamedConfig) {
                        if (((NamedConfig) config).getId().equals(((NamedConfig) oldConfig).getId())) {
                            return child;
                        }
                    } else if (config == oldConfig) {
                        return child;
                    }
                }
            }
            return null;
        }
    }

    /**
     * One label instance is reused for every ID label and reset by getNodeLabel before each use.
     */
    private StyledLabel label = new StyledLabel();

    private IdDisplayOptions idOptions;

    public ConfigTree(TreeModel treeModel, IdDisplayOptions idOptions) {
        super(treeModel);
        this.idOptions = idOptions;
        // With the root hidden, its children appear as top-level entries with expand handles.
        setRootVisible(false);
        setShowsRootHandles(true);
        setCellRenderer(createCellRenderer());
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }

    protected ConfigTreeCellRenderer createCellRenderer() {
        return new ConfigTreeCellRenderer();
    }

    /**
     * Returns null when nothing is selected or when a LabelNode is selected.
     */
    public ConfigObject getSelectedConfig() {
        ConfigObject selectedConfig = null;
        TreePath path = getSelectionPath();
        if (path == null) {
            return null;
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
        if (node instanceof ConfigNode) {
            selectedConfig = ((ConfigNode)node).getConfig();
        }
        return selectedConfig;
    }

    public TreeSupport.TreeState createTreeState() {
        return new TreeSupport.TreeState(this);
    }


    /**
     * Returns a replacement render value, or null to let the renderer show the node itself.
     * BeanConfig labels come from BeanNodeDecorations; other NamedConfigs get a label only when
     * IDs are shown, e.g. display name "Main" with ID "42" renders as "Main [ID 42]" with the
     * suffix in gray.
     */
    protected Object getNodeLabel(ConfigNode node) {
        ConfigObject config = node.getConfig();
        if (config instanceof BeanConfig) {
            return BeanNodeDecorations.getLabel((BeanConfig) config, isShowIds());
        }
        if (config instanceof NamedConfig) {
            if (isShowIds()) {
                NamedConfig namedConfig = (NamedConfig) node.getConfig();
                StyledLabelBuilder builder = new StyledLabelBuilder();
                builder.add(namedConfig.getDisplayName(false));
                String id;
                if (namedConfig instanceof NamedConfig) {
                    id = namedConfig.getDisplayedId();
                } else {
                    id = namedConfig.getId();
                }
                builder.add(" [ID " + id + "]", IdDisplayOptions.GRAY);
                // Drops style ranges left on the shared label by the previous node.
                label.clearStyleRanges();
                builder.configure(label);
                return new StyledLabelHolder.StyledValue(label);
            } else {
                return null;
            }
        }
        return null;
    }

    protected boolean isShowIds() {
        return idOptions.isShowIds();
    }

    /**
     * Types are checked in order, so BeanConfig wins over the others; null lets the renderer use
     * the bullet icon.
     */
    protected Icon getNodeIcon(ConfigNode node) {
        ConfigObject config = node.getConfig();
        if (config instanceof BeanConfig) {
            return BeanNodeDecorations.getIcon((BeanConfig) config);
        }
        if (config instanceof InstallationComponent) {
            return ComponentIcons.COMPONENT_ICON;
        }
        if (config instanceof FileSet) {
            return IconLibrary.FILES_ICON;
        }
        if (config instanceof LauncherConfig) {
            return LauncherIcons.getIcon((LauncherConfig) config, false);
        }
        if (config instanceof ConfigTreeModel.InstallationTypeItem) {
            return InstallationTypeIcons.getIcon(((ConfigTreeModel.InstallationTypeItem) config).getInstallationType(), false);
        }
        return null;
    }

    /**
     * One renderer instance serves every row, so all three icons are set for each node; otherwise
     * icons from the previous row would remain.
     */
    protected class ConfigTreeCellRenderer extends StyledTreeCellRenderer {

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            if (value instanceof LabelNode) {
                Icon nodeIcon = ((LabelNode) value).getIcon();
                if (nodeIcon != null) {
                    setClosedIcon(nodeIcon);
                    setOpenIcon(nodeIcon);
                    setLeafIcon(nodeIcon);
                } else {
                    setClosedIcon(IconLoader.CLOSED_FOLDER_ICON);
                    setOpenIcon(IconLoader.OPEN_FOLDER_ICON);
                    setLeafIcon(IconLoader.OPEN_FOLDER_ICON);
                }
            } else {
                // Every node that is not a LabelNode is cast to ConfigNode, so the model may hold
                // only these two kinds.
                ConfigNode configNode = (ConfigNode) value;
                Object o = getNodeLabel(configNode);
                if (o != null) {
                    // The styled value replaces the node, and customizeStyledLabel recognizes it
                    // below.
                    value = o;
                } else {
                    value = configNode;
                }
                Icon nodeIcon = getNodeIcon(configNode);
                if (nodeIcon == null) {
                    nodeIcon = BULLET_ICON;
                }
                setClosedIcon(nodeIcon);
                setOpenIcon(nodeIcon);
                setLeafIcon(nodeIcon);
            }
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            return this;
        }

        @Override
        protected void customizeStyledLabel(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // For a StyledValue, the plain value is rendered first and its style ranges are then
            // applied on top.
            if (value instanceof StyledLabelHolder.StyledValue) {
                StyledLabelHolder.StyledValue styledLabelHolder = (StyledLabelHolder.StyledValue) value;
                super.customizeStyledLabel(tree, styledLabelHolder.getValue(), selected, expanded, leaf, row, hasFocus);
                setStyleRanges(styledLabelHolder.getStyleRanges());
            } else if (value instanceof LabelNode) {
                // Label nodes clear ranges left from a previous row, and their text goes through
                // StyledLabelBuilder so styling annotations in it are honored.
                clearStyleRanges();
                StyledLabelBuilder.setStyledText(this, value.toString());
            } else {
                super.customizeStyledLabel(tree, value, selected, expanded, leaf, row, hasFocus);
            }
        }    }
}
