package com.jidesoft.grid;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * STAND-IN for JIDE's commercial grid PropertyTableModel: shows the properties grouped under a
 * row per category, in the order the categories first appear, with the children of expanded rows
 * below them. Column 0 holds the display names, column 1 the values. Setting a value writes the
 * property and fires a PropertyChangeEvent named after the property, with this model as source.
 */
public class PropertyTableModel<P extends Property> extends AbstractTableModel {
    private final List<P> properties;
    private final Map<String, CategoryProperty> categories = new LinkedHashMap<>();
    private final List<Property> rows = new ArrayList<>();
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public PropertyTableModel(List<P> properties) {
        this.properties = properties;
        refresh();
    }

    /**
     * The top-level properties.
     */
    public List<P> getProperties() {
        return properties;
    }

    /**
     * Recomputes the visible rows from the properties and their expanded state.
     */
    public void refresh() {
        Map<String, List<P>> byCategory = new LinkedHashMap<>();
        for (P property : properties) {
            String category = property.getCategory() == null ? "" : property.getCategory();
            byCategory.computeIfAbsent(category, key -> new ArrayList<>()).add(property);
        }
        rows.clear();
        for (Map.Entry<String, List<P>> entry : byCategory.entrySet()) {
            CategoryProperty category = categories.computeIfAbsent(entry.getKey(), CategoryProperty::new);
            category.properties = entry.getValue();
            rows.add(category);
            if (category.isExpanded()) {
                for (P property : entry.getValue()) {
                    addRow(property);
                }
            }
        }
        fireTableDataChanged();
    }

    private void addRow(Property property) {
        rows.add(property);
        if (property.isExpanded()) {
            for (Object child : property.getChildren()) {
                addRow((Property)child);
            }
        }
    }

    /**
     * Replaces the children of the property.
     */
    public void setChildren(Property property, List<? extends Property> children) {
        property.removeAllChildren();
        property.addChildren(-1, children);
        refresh();
    }

    public Row getRowAt(int rowIndex) {
        return rowIndex >= 0 && rowIndex < rows.size() ? rows.get(rowIndex) : null;
    }

    public int getRowIndex(Row row) {
        return rows.indexOf(row);
    }

    @SuppressWarnings("unchecked")
    public P getPropertyAt(int rowIndex) {
        return (P)getRowAt(rowIndex);
    }

    /**
     * How many parents the row has below its category row.
     */
    public int getLevel(Property property) {
        int level = property.isCategoryRow() ? 0 : 1;
        for (ExpandableRow parent = property.getParent(); parent != null; parent = parent.getParent()) {
            level++;
        }
        return level;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? "Property" : "Value";
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Property property = getPropertyAt(rowIndex);
        if (property == null) {
            return null;
        }
        return columnIndex == 0 ? property.getDisplayName() : property.getValue();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        Property property = getPropertyAt(rowIndex);
        return columnIndex == 1 && property != null && !property.isCategoryRow() && property.isEditable();
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        Property property = getPropertyAt(rowIndex);
        if (columnIndex != 1 || property == null) {
            return;
        }
        Object oldValue = property.getValue();
        property.setValue(value);
        fireTableRowsUpdated(rowIndex, rowIndex);
        changeSupport.firePropertyChange(new PropertyChangeEvent(this, property.getName(), oldValue, property.getValue()));
    }

    /**
     * Category rows cover both columns; other cells only themselves.
     */
    public CellSpan getCellSpanAt(int row, int column) {
        Property property = getPropertyAt(row);
        if (property != null && property.isCategoryRow()) {
            return new CellSpan(row, 0, 1, getColumnCount());
        }
        return new CellSpan(row, column, 1, 1);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * The row of a category; it starts collapsed. Its children are the properties of the category,
     * which keep no parent.
     */
    private static class CategoryProperty extends Property {
        private List<? extends Property> properties = List.of();

        private CategoryProperty(String name) {
            super(name, name, String.class);
        }

        @Override
        public Object getValue() {
            return null;
        }

        @Override
        public void setValue(Object value) {
        }

        @Override
        public boolean isEditable() {
            return false;
        }

        @Override
        public boolean isCategoryRow() {
            return true;
        }

        @Override
        public boolean hasChildren() {
            return !properties.isEmpty();
        }

        @Override
        public List<?> getChildren() {
            return properties;
        }
    }
}
