/*
 * Keeps a JTree of PhaseNode entries next to a map from name to node. addNode and addSubNode build
 * the tree, refresh reloads and expands it, and select marks the shown phase in bold. Select also
 * moves the tree selection without starting navigation. The order queries (next, previous,
 * between, parent) walk the tree's child order and map nodes back to names through the map. A
 * selection made by the user goes through onClick, which asks the wizard and the shown phase
 * before it navigates and otherwise puts the selection back on the shown phase. Keys reported
 * complete get a check mark when rendered.
 */
package com.quavofen.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The index of a WizardPanel's phases in its sidebar: numbered top-level phases with their
 * sub-phases. The phases follow each other in the order of the index, each top-level phase before
 * its sub-phases. With navigation enabled, a click shows a phase once the shown one may be left.
 */
public class PhaseNavigator extends JComponent {
    private final WizardPanel wizardPanel;
    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    private final DefaultTreeModel model = new DefaultTreeModel(root);
    private final JTree tree = new JTree(model);
    /**
     * Separators are never put into this map, so getName returns null for them, and navigation and
     * getOrder skip them.
     */
    private final Map<String, PhaseNode> nodes = new LinkedHashMap<>();
    /**
     * Keys reported by setPhaseState; the renderer appends a check mark to any node whose key is
     * in this set.
     */
    private final Set<String> completeKeys = new HashSet<>();
    private boolean navigationEnabled;
    /**
     * True while select changes the tree selection itself, so the selection listener does not take
     * that change for a click.
     */
    private boolean adjusting;
    /**
     * Numbers the top-level phases; it is reset by clear.
     */
    private int topLevelCount;

    public PhaseNavigator(WizardPanel wizardPanel) {
        this.wizardPanel = wizardPanel;
        setLayout(new BorderLayout());
        tree.setRootVisible(false);
        tree.setShowsRootHandles(false);
        tree.setOpaque(false);
        tree.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
                // Passing false for selected and focus means the default highlight is never drawn;
                // the shown phase is marked by the bold font instead.
                super.getTreeCellRendererComponent(tree, value, false, expanded, leaf, row, false);
                setIcon(null);
                if (value instanceof PhaseNode node) {
                    setFont(getFont().deriveFont(node.isSelected() ? Font.BOLD : Font.PLAIN));
                    setText(node + (node.getKey() != null && completeKeys.contains(node.getKey()) ? " \u2713" : ""));
                }
                return this;
            }
        });
        tree.addTreeSelectionListener(e -> {
            // The new lead path is null when the selection is cleared, which is not a click.
            if (!adjusting && e.getNewLeadSelectionPath() != null) {
                onClick((PhaseNode)e.getNewLeadSelectionPath().getLastPathComponent());
            }
        });
        add(tree, BorderLayout.CENTER);
    }

    private void onClick(PhaseNode node) {
        String name = getName(node);
        // Navigation needs all four checks: navigation on, a named node (not a separator), and the
        // wizard accepting both the title and the name. The shown phase must then agree to be
        // left.
        if (navigationEnabled && name != null && wizardPanel.canEnterPhase(node.getTitle()) && wizardPanel.canNavigateTo(name)) {
            Phase shown = wizardPanel.getShownPhase();
            if (shown == null || shown.leave()) {
                wizardPanel.navigateTo(name);
                return;
            }
        }
        // A refused click puts the selection back on the shown phase; select sets adjusting, so
        // this does not call onClick again.
        Phase shown = wizardPanel.getShownPhase();
        select(shown == null ? null : shown.getName());
    }

    /**
     * Searches the map by identity, so the cost grows with the number of phases; getOrder calls it
     * once per phase.
     */
    private String getName(PhaseNode node) {
        for (Map.Entry<String, PhaseNode> entry : nodes.entrySet()) {
            if (entry.getValue() == node) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * A top-level phase; a null name adds a separator that shows the title.
     */
    public void addNode(String name, String title, String key) {
        if (name == null) {
            root.add(new PhaseNode(title));
            return;
        }
        // Pre-increment, so the first top-level phase is numbered 1 and separators take no number.
        PhaseNode node = new PhaseNode(++topLevelCount, key, title, null);
        root.add(node);
        nodes.put(name, node);
    }

    public void addSubNode(String parentName, String name, String title) {
        PhaseNode parent = nodes.get(parentName);
        if (parent == null) {
            throw new IllegalArgumentException("no phase " + parentName);
        }
        // Sub-phases get number 0 and no key, so they never show a check mark.
        PhaseNode node = new PhaseNode(0, null, title, null);
        parent.add(node);
        nodes.put(name, node);
    }

    public boolean contains(String name) {
        return nodes.containsKey(name);
    }

    /**
     * Marks the phase with the name as the shown one.
     */
    public void select(String name) {
        adjusting = true;
        try {
            // Clears the bold mark on every node, not only the last selected one, so at most one
            // node is bold afterwards.
            for (PhaseNode node : nodes.values()) {
                if (node.isSelected()) {
                    node.setSelected(false);
                    // the font changes, and with it the node's size
                    model.nodeChanged(node);
                }
            }
            // A null or unknown name clears the tree selection and leaves no phase marked.
            PhaseNode node = name == null ? null : nodes.get(name);
            if (node != null) {
                node.setSelected(true);
                model.nodeChanged(node);
                TreePath path = new TreePath(node.getPath());
                tree.setSelectionPath(path);
                tree.scrollPathToVisible(path);
            } else {
                tree.clearSelection();
            }
            tree.repaint();
        } finally {
            adjusting = false;
        }
    }

    /**
     * The names of the phases in their order.
     */
    private List<String> getOrder() {
        List<String> order = new ArrayList<>();
        // Separators are skipped and each top-level phase is followed by its sub-phases. For
        // example, A with subs A1 and A2, then a separator, then B gives [A, A1, A2, B].
        for (int i = 0; i < root.getChildCount(); i++) {
            PhaseNode node = (PhaseNode)root.getChildAt(i);
            if (!node.isSeparator()) {
                order.add(getName(node));
                for (int j = 0; j < node.getChildCount(); j++) {
                    order.add(getName((PhaseNode)node.getChildAt(j)));
                }
            }
        }
        return order;
    }

    public String getNextPhase(String name) {
        List<String> order = getOrder();
        int index = order.indexOf(name);
        // With order [A, A1, B], the next of A1 is B, and the next of B is null. An unknown name
        // has index -1 and also gives null.
        return index >= 0 && index + 1 < order.size() ? order.get(index + 1) : null;
    }

    public String getPreviousPhase(String name) {
        List<String> order = getOrder();
        int index = order.indexOf(name);
        // index > 0 rules out both the first phase and an unknown name (-1).
        return index > 0 ? order.get(index - 1) : null;
    }

    /**
     * The name of the top-level phase of a sub-phase; a top-level phase's own name.
     */
    public String getParentName(String name) {
        PhaseNode node = nodes.get(name);
        if (node == null) {
            return null;
        }
        // The parent of a top-level node is the root, which is not a PhaseNode, so a top-level
        // node returns its own name.
        return node.getParent() instanceof PhaseNode parent ? getName(parent) : name;
    }

    /**
     * The phases from the first (included) to the second (excluded) in their order; empty when the
     * second does not come after the first.
     */
    public List<String> getPhasesBetween(String from, String to) {
        List<String> order = getOrder();
        int start = order.indexOf(from);
        int end = order.indexOf(to);
        // With order [A, A1, B], from A to B gives [A, A1]. From B to A, or with either name
        // unknown, the result is the immutable empty list.
        return start >= 0 && start < end ? new ArrayList<>(order.subList(start, end)) : Collections.emptyList();
    }

    /**
     * The sub-phases of the phase with the name; for null, the top-level phases.
     */
    public List<PhaseNode> getNodes(String parentName) {
        // An unknown name gives an empty list; for the root, the list includes separator nodes.
        DefaultMutableTreeNode parent = parentName == null ? root : nodes.get(parentName);
        List<PhaseNode> result = new ArrayList<>();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            result.add((PhaseNode)parent.getChildAt(i));
        }
        return result;
    }

    public void setPhaseState(String key, boolean complete) {
        if (complete) {
            completeKeys.add(key);
        } else {
            completeKeys.remove(key);
        }
        // A repaint is enough, because the renderer adds the check mark on each paint.
        tree.repaint();
    }

    public void clear() {
        // completeKeys is left as it is, so check marks stay after a rebuild that reuses the same
        // keys.
        root.removeAllChildren();
        nodes.clear();
        topLevelCount = 0;
        model.reload();
    }

    public void refresh() {
        // reload collapses the tree. Expanding a row adds rows after it, and the loop rereads
        // getRowCount, so sub-phase rows are expanded too.
        model.reload();
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
    }

    public void setNavigationEnabled(boolean navigationEnabled) {
        this.navigationEnabled = navigationEnabled;
        // Disabling the tree stops clicks on it; onClick still checks the flag itself.
        tree.setEnabled(navigationEnabled);
    }
}
