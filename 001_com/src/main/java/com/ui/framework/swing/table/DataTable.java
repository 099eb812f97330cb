/*
 * Shows a DataTableModel as a single-selection table that fills its viewport, with column widths
 * taken from each ColumnConfig. For a column with an editor context, getCellEditor and
 * getCellRenderer look the context up through the model's column types and ask the JIDE managers
 * for a component. They fall back to the standard JTable lookup otherwise. Selection goes through
 * the model's row index, so callers select by row object.
 */
package com.ui.framework.swing.table;

import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.CellRendererManager;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.Row;

import javax.swing.CellEditor;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A table of row objects. A column with an editor context is edited and shown by the editor and
 * renderer registered for its class and context, if there are any.
 */
public class DataTable extends JTable {
    public DataTable(DataTableModel model) {
        super(model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setFillsViewportHeight(true);
        ColumnType[] columnTypes = model.getColumnTypes();
        // Column type i matches view column i here because the column model has just been built
        // from the model in order; a width of 80 gives a preferred width of 80 and a maximum of
        // 160.
        for (int i = 0; i < columnTypes.length; i++) {
            int width = columnTypes[i].getColumn().getPreferredWidth();
            if (width > 0) {
                TableColumn column = getColumnModel().getColumn(i);
                column.setPreferredWidth(width);
                column.setMaxWidth(width * 2);
            }
        }
    }

    public DataTableModel getDataModel() {
        return (DataTableModel)getModel();
    }

    public void setSelectedRow(Row row) {
        int index = getDataModel().getRowIndex(row);
        // An index of -1 (row not in the model) clears the selection instead.
        if (index >= 0) {
            setRowSelectionInterval(index, index);
        } else {
            clearSelection();
        }
    }

    public void scrollRowToVisible(int row) {
        if (row >= 0) {
            scrollRectToVisible(getCellRect(row, 0, true));
        }
    }

    private EditorContext getEditorContext(int column) {
        // Converts the view index to a model index so a dragged column still finds its own config.
        return getDataModel().getColumnTypes()[convertColumnIndexToModel(column)].getColumn().getEditorContext();
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        EditorContext context = getEditorContext(column);
        if (context != null) {
            CellEditor editor = CellEditorManager.getEditor(getColumnClass(column), context);
            // A missing editor, or one that is not a table editor, falls through to the default.
            if (editor instanceof TableCellEditor tableCellEditor) {
                return tableCellEditor;
            }
        }
        return super.getCellEditor(row, column);
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        EditorContext context = getEditorContext(column);
        if (context != null) {
            TableCellRenderer renderer = CellRendererManager.getRenderer(getColumnClass(column), context);
            if (renderer != null) {
                return renderer;
            }
        }
        return super.getCellRenderer(row, column);
    }
}
