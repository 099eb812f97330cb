/*
 * expandRow does nothing unless the row is a category or has children and its state would change;
 * otherwise it stops any edit, refreshes the model, then tells listeners with a path built from
 * the row up through getParent.
 */
package com.jidesoft.grid;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

/**
 * STAND-IN for JIDE's commercial grid TreeTable: a table over a PropertyTableModel whose category
 * rows and rows with children can be expanded and collapsed.
 */
public class TreeTable extends JTable {
    private final List<TreeExpansionListener> expansionListeners = new ArrayList<>();

    public PropertyTableModel<?> getPropertyTableModel() {
        return getModel() instanceof PropertyTableModel<?> model ? model : null;
    }

    /**
     * The index of the row in the model, or -1 while it is not shown.
     */
    public int getRowIndex(Row row) {
        PropertyTableModel<?> model = getPropertyTableModel();
        return model == null ? -1 : model.getRowIndex(row);
    }

    public void expandRow(int rowIndex, boolean expand) {
        PropertyTableModel<?> model = getPropertyTableModel();
        Property property = model == null ? null : model.getPropertyAt(rowIndex);
        if (property == null || !(property.isCategoryRow() || property.hasChildren()) || property.isExpanded() == expand) {
            return;
        }
        if (isEditing()) {
            getCellEditor().stopCellEditing();
        }
        property.setExpanded(expand);
        model.refresh();
        TreeExpansionEvent event = new TreeExpansionEvent(this, pathOf(property));
        for (TreeExpansionListener listener : new ArrayList<>(expansionListeners)) {
            if (expand) {
                listener.treeExpanded(event);
            } else {
                listener.treeCollapsed(event);
            }
        }
    }

    private static TreePath pathOf(Row row) {
        List<Object> path = new ArrayList<>();
        for (Row current = row; current != null; current = current.getParent()) {
            path.add(current);
        }
        Collections.reverse(path);
        return new TreePath(path.toArray());
    }

    public void addTreeExpansionListener(TreeExpansionListener listener) {
        expansionListeners.add(listener);
    }

    public void removeTreeExpansionListener(TreeExpansionListener listener) {
        expansionListeners.remove(listener);
    }

    public Color getDisabledForeground() {
        Color color = UIManager.getColor("Label.disabledForeground");
        return color != null ? color : Color.GRAY;
    }
}
