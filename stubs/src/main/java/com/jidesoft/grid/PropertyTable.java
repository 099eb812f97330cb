package com.jidesoft.grid;

import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.CellEditor;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * STAND-IN for JIDE's commercial grid PropertyTable: a two-column tree table of properties. The
 * name column is drawn by createPropertyCellRenderer with the row's indent and expand sign; a click
 * on the sign or a double click on the name expands or collapses the row. Values are drawn and
 * edited by the renderers and editors registered for the property's type and editor context, or
 * as the text of the converter registered for its type and converter context.
 */
public class PropertyTable extends TreeTable {
    private Color marginBackground = new Color(0xe8, 0xe8, 0xe8);
    private TableCellRenderer propertyCellRenderer;
    private final DefaultTableCellRenderer valueRenderer = new DefaultTableCellRenderer() {
        @Override
        protected void setValue(Object value) {
            setText(value instanceof String s ? s : String.valueOf(value == null ? "" : value));
        }
    };
    private final DefaultTableCellRenderer blankRenderer = new DefaultTableCellRenderer();

    public PropertyTable() {
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getTableHeader().setReorderingAllowed(false);
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        setSurrendersFocusOnKeystroke(true);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int column = columnAtPoint(e.getPoint());
                Property property = row < 0 ? null : getPropertyTableModel().getPropertyAt(row);
                if (property == null || column != 0) {
                    return;
                }
                int signEnd = PropertyTableCellRenderer.INDENT * getPropertyTableModel().getLevel(property) + PropertyTableCellRenderer.INDENT;
                if (e.getClickCount() == 2 || e.getX() - getCellRect(row, 0, false).x < signEnd) {
                    expandRow(row, !property.isExpanded());
                }
            }
        });
    }

    public PropertyTable(PropertyTableModel<?> model) {
        this();
        setModel(model);
    }

    @Override
    public void setModel(TableModel model) {
        super.setModel(model);
        if (getColumnModel().getColumnCount() > 1) {
            getColumnModel().getColumn(0).setPreferredWidth(200);
            getColumnModel().getColumn(1).setPreferredWidth(300);
        }
    }

    public Color getMarginBackground() {
        return marginBackground;
    }

    public void setMarginBackground(Color marginBackground) {
        this.marginBackground = marginBackground;
    }

    protected TableCellRenderer createPropertyCellRenderer() {
        return new PropertyTableCellRenderer();
    }

    /**
     * Shows the property's row, expanding its category and parents, and selects it.
     */
    public void setSelectedProperty(Property property) {
        PropertyTableModel<?> model = getPropertyTableModel();
        if (model == null) {
            return;
        }
        Property top = property;
        while (top.getParent() instanceof Property parent) {
            top = parent;
        }
        for (int i = 0; i < model.getRowCount(); i++) {
            Property row = model.getPropertyAt(i);
            if (row.isCategoryRow() && row.getName().equals(top.getCategory() == null ? "" : top.getCategory())) {
                expandRow(i, true);
                break;
            }
        }
        java.util.List<Property> parents = new java.util.ArrayList<>();
        for (ExpandableRow parent = property.getParent(); parent instanceof Property p; parent = p.getParent()) {
            parents.add(0, p);
        }
        for (Property parent : parents) {
            expandRow(getRowIndex(parent), true);
        }
        int index = getRowIndex(property);
        if (index >= 0) {
            getSelectionModel().setSelectionInterval(index, index);
            scrollRectToVisible(getCellRect(index, 0, true));
        }
    }

    public Property getSelectedProperty() {
        int row = getSelectedRow();
        return row < 0 ? null : getPropertyTableModel().getPropertyAt(row);
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        PropertyTableModel<?> model = getPropertyTableModel();
        Property property = model == null ? null : model.getPropertyAt(row);
        if (property == null) {
            return super.getCellRenderer(row, column);
        }
        CellSpan span = getModelCellSpan(row, column);
        if (span.getColumn() != column) {
            return blankRenderer;
        }
        if (column == 0) {
            if (propertyCellRenderer == null) {
                propertyCellRenderer = createPropertyCellRenderer();
            }
            return propertyCellRenderer;
        }
        TableCellRenderer renderer = CellRendererManager.getRenderer(property.getType(), property.getEditorContext());
        return renderer != null ? renderer : valueRenderer;
    }

    private CellSpan getModelCellSpan(int row, int column) {
        return getPropertyTableModel().getCellSpanAt(row, column);
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Object value = getValueAt(row, column);
        Property property = getPropertyTableModel() == null ? null : getPropertyTableModel().getPropertyAt(row);
        if (renderer == valueRenderer && property != null) {
            value = toText(property, value);
        }
        boolean selected = isCellSelected(row, column);
        // hasFocus is always passed as false, so no cell here ever gets the focus border, unlike
        // JTable's own prepareRenderer, which passes true for the lead cell while the table has
        // focus.
        Component component = renderer.getTableCellRendererComponent(this, value, selected, false, row, column);
        if (renderer == blankRenderer) {
            component.setBackground(marginBackground);
        }
        if (component instanceof JComponent jComponent && property != null) {
            jComponent.setToolTipText(null);
        }
        return component;
    }

    /**
     * The value as the converter for the property's type and converter context writes it.
     */
    public static String toText(Property property, Object value) {
        if (value == null) {
            return "";
        }
        ObjectConverter converter = ObjectConverterManager.getConverter(property.getType(), property.getConverterContext());
        if (converter != null && converter.supportToString(value, property.getConverterContext())) {
            String text = converter.toString(value, property.getConverterContext());
            return text == null ? "" : text;
        }
        return value.toString();
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        Property property = getPropertyTableModel() == null ? null : getPropertyTableModel().getPropertyAt(row);
        if (property == null || column != 1) {
            return super.getCellEditor(row, column);
        }
        CellEditor editor = CellEditorManager.getEditor(property.getType(), property.getEditorContext());
        if (editor instanceof ContextSensitiveCellEditor contextEditor) {
            contextEditor.setType(property.getType());
            contextEditor.setConverterContext(property.getConverterContext());
            contextEditor.setEditorContext(property.getEditorContext());
        }
        return editor instanceof TableCellEditor tableCellEditor ? tableCellEditor : super.getCellEditor(row, column);
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        int row = rowAtPoint(event.getPoint());
        int column = columnAtPoint(event.getPoint());
        if (row < 0 || column < 0 || !needToolTip(row, column, event)) {
            return null;
        }
        Property property = getPropertyTableModel().getPropertyAt(row);
        if (column == 0) {
            return property.getDescription() != null ? "<html>" + property.getDescription() : property.getDisplayName();
        }
        return toText(property, property.getValue());
    }

    /**
     * Whether the cell's text is wider than the cell.
     */
    protected boolean needToolTip(int row, int column, MouseEvent e) {
        Component component = prepareRenderer(getCellRenderer(row, column), row, column);
        Rectangle cell = getCellRect(row, column, false);
        return component.getPreferredSize().width > cell.width;
    }
}
