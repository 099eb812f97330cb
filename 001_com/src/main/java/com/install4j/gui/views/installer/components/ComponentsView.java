/*
 * Mirrors the project's list of installation components and folders as a Swing tree and keeps the
 * two in step. createTreeModel and reload build nodes from the project's list, recursing into
 * folders. The model listener writes the whole tree back into that list whenever nodes are
 * inserted or removed, so after such an edit the tree decides order and nesting. The renderer
 * labels components and folders and adds ids when the shared IdDisplayOptions ask for them.
 * getInstallationComponents flattens the tree for callers such as the rename dialog's id check.
 */
package com.install4j.gui.views.installer.components;

import com.common.config.ConfigContext;
import com.install4j.IconLoader;
import com.install4j.config.NamedConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.config.components.ComponentEntry;
import com.install4j.config.components.ComponentFolder;
import com.install4j.config.components.InstallationComponent;
import com.install4j.gui.views.editors.IdDisplayOptions;
import com.install4j.gui.views.tree.editing.ConfigNode;
import com.install4j.gui.views.tree.editing.FolderNode;
import com.install4j.gui.views.tree.editing.ItemNode;
import com.install4j.gui.views.tree.editing.NodeRenderer;
import com.install4j.gui.views.tree.editing.NodeTreeModel;
import com.install4j.gui.views.tree.editing.SelectionHandler;
import com.install4j.gui.views.tree.editing.SelectionTree;
import com.jidesoft.swing.StyledLabelBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * The tree of the project's installation components and their folders. Adding or removing a node
 * is written to the project at once.
 */
public class ComponentsView extends SelectionTree {
    /**
     * Null until set: the tree is first drawn while it is built.
     */
    private IdDisplayOptions idOptions;

    public ComponentsView(SelectionHandler<ComponentsView> handler) {
        super(handler);
        // Change and structure-changed events are ignored, so renaming a node does not rewrite the
        // project's list.
        getModel().addTreeModelListener(new TreeModelListener() {
            @Override
            public void treeNodesChanged(TreeModelEvent e) {
            }

            @Override
            public void treeNodesInserted(TreeModelEvent e) {
                writeToProject();
            }

            @Override
            public void treeNodesRemoved(TreeModelEvent e) {
                writeToProject();
            }

            @Override
            public void treeStructureChanged(TreeModelEvent e) {
            }
        });
    }

    public void setIdOptions(IdDisplayOptions idOptions) {
        this.idOptions = idOptions;
    }

    private ProjectConfig getProject() {
        return getContext().getProject();
    }

    @Override
    protected NodeTreeModel createTreeModel() {
        FolderNode root = new FolderNode("Installation components");
        addNodes(root, getProject().getComponents());
        return new NodeTreeModel(root);
    }

    /**
     * Walks entries depth-first: a folder gets a ComponentFolderNode whose children are built from
     * the folder's own children before the next sibling, and any other entry is cast to
     * InstallationComponent. Example: [F containing A, B] gives root → F → A, then root → B.
     */
    private static void addNodes(ConfigNode parent, List<ComponentEntry> entries) {
        for (ComponentEntry entry : entries) {
            if (entry instanceof ComponentFolder) {
                ComponentFolderNode node = new ComponentFolderNode((ComponentFolder)entry);
                parent.add(node);
                addNodes(node, ((ComponentFolder)entry).getChildren());
            } else {
                parent.add(new ComponentNode((InstallationComponent)entry));
            }
        }
    }

    /**
     * Shows the project's components again.
     */
    public void reload() {
        // The existing root is reused, so the model and tree stay the same objects; only its
        // children are dropped and rebuilt from the project.
        ConfigNode root = getModel().getRootNode();
        root.removeAllChildren();
        addNodes(root, getProject().getComponents());
        getModel().nodeStructureChanged(root);
        // getRowCount is read again on each pass, so rows that appear when a folder expands are
        // visited too, and nested folders are opened as well.
        for (int i = 0; i < getTree().getRowCount(); i++) {
            getTree().expandRow(i);
        }
    }

    private void writeToProject() {
        // The project is passed as owner, so top-level entries are owned by the project.
        writeChildren(getModel().getRootNode(), getProject().getComponents(), getProject());
        getProject().markModified();
    }

    private static void writeChildren(ConfigNode node, List<ComponentEntry> entries, ConfigContext owner) {
        // Clearing first makes the list an exact copy of the node's children: entries removed or
        // moved elsewhere in the tree vanish here, and the rest are re-added in tree order.
        entries.clear();
        for (int i = 0; i < node.getChildCount(); i++) {
            ConfigNode child = (ConfigNode)node.getChildAt(i);
            ComponentEntry entry = child instanceof ComponentFolderNode ? ((ComponentFolderNode)child).getFolder() : ((ComponentNode)child).getComponent();
            // The owner follows the node's place, so top-level entries get the project and nested
            // ones their folder. Example: moving component A from folder F to the root makes the
            // project its owner and drops A from F's children.
            entry.setOwner(owner);
            entries.add(entry);
            if (entry instanceof ComponentFolder) {
                // The folder's own child list is rewritten the same way, with the folder as owner,
                // so nesting of any depth is written.
                writeChildren(child, ((ComponentFolder)entry).getChildren(), entry);
            }
        }
    }

    /**
     * All installation components of the tree, in tree order; a new list.
     */
    public List<InstallationComponent> getInstallationComponents() {
        List<InstallationComponent> components = new ArrayList<>();
        collect(getModel().getRootNode(), components);
        return components;
    }

    private static void collect(ConfigNode node, List<InstallationComponent> components) {
        for (int i = 0; i < node.getChildCount(); i++) {
            ConfigNode child = (ConfigNode)node.getChildAt(i);
            // Folders, and any node that is not a ComponentNode, are searched rather than added,
            // which gives the components in depth-first tree order.
            if (child instanceof ComponentNode) {
                components.add(((ComponentNode)child).getComponent());
            } else {
                collect(child, components);
            }
        }
    }

    @Override
    public String getTypeName() {
        return "components";
    }

    @Override
    protected NodeRenderer createRenderer() {
        return new NodeRenderer(this) {
            @Override
            protected void customizeLabel(ItemNode node, StyledLabelBuilder builder) {
                InstallationComponent component = ((ComponentNode)node).getComponent();
                builder.add(component.toString());
                addId(builder, component);
                // One renderer object draws every row and decorateFolder also sets leafIcon, so
                // each component row must set the component icon again.
                leafIcon = IconLibrary.COMPONENT_ICON;
            }

            @Override
            protected void decorateFolder(StyledLabelBuilder builder, FolderNode node) {
                openIcon = IconLoader.OPEN_FOLDER_ICON;
                // leafIcon is set as well, so a folder drawn as a leaf, such as an empty one,
                // still shows the folder icon.
                closedIcon = leafIcon = IconLoader.FOLDER_ICON;
                if (node instanceof ComponentFolderNode) {
                    addId(builder, ((ComponentFolderNode)node).getFolder());
                }
            }

            private void addId(StyledLabelBuilder builder, NamedConfig config) {
                // With no options set yet, or with ids switched off, the label holds the name
                // alone.
                if (idOptions != null && idOptions.isShowIds()) {
                    builder.add(" [ID " + config.getDisplayedId() + "]", IdDisplayOptions.GRAY);
                }
            }
        };
    }

    /**
     * A new folder's name is edited in place at once.
     */
    @Override
    protected void customizeFolder(FolderNode node) {
        getTree().startEditingAtPath(new TreePath(node.getPath()));
    }
}
