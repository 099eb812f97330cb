package com.shared.ui.swing.table;

import com.ejt.internal.gui.selector.table.ColumnSpecsProvider;
import com.ejt.internal.gui.selector.table.TableSelector;

import java.util.List;

/**
 * A table selector whose rows are TableRows and whose columns are ColumnSpecs. Subclasses build
 * the component by calling initialize once their fields are set.
 */
public abstract class EditableRowTable<R extends TableRow<?>> extends TableSelector<R> {
    /**
     * Which cells of a new row are edited.
     */
    public enum EditMode {
        ALL, ALL_EMPTY
    }

    protected EditableRowTable(Object owner) {
        super(owner);
    }

    @Override
    protected boolean isAutoInitSelector() {
        return false;
    }

    protected void initialize() {
        initSelector();
    }

    public abstract ColumnSpec[] getColumns();

    @Override
    public ColumnSpecsProvider[] getColumnSpecsProviders() {
        return getColumns();
    }

    public void setRows(List<R> rows) {
        setElements(rows);
    }

    public List<R> getRows() {
        return getElements();
    }

    public void addRow(R row) {
        addTopLevelElement(row);
    }

    public void selectRow(R row) {
        selectElement(row);
    }

    public void startEditing(R row, int column, boolean requestFocus, EditMode editMode) {
        editRow(row, column, requestFocus, TableSelector.EditMode.valueOf(editMode.name()));
    }

    public void stopEditing() {
        stopCellEditing();
    }

    /**
     * Shows the table's state again after rows were added or changed.
     */
    public void updateState(boolean repaint) {
        resetValidation(repaint);
    }

    protected String getRowTypeName(boolean plural) {
        return super.getItemName(plural);
    }

    @Override
    public String getItemName(boolean plural) {
        return getRowTypeName(plural);
    }

    /**
     * Whether rows may be moved; this table has no means to move them.
     */
    protected boolean isReorderingEnabled() {
        return false;
    }

    public void fireModified() {
    }

    @Override
    public void modified() {
        fireModified();
    }

    protected abstract void addNewRow();

    @Override
    public void doAdd() {
        addNewRow();
    }

    public String getColumnTitle(int column) {
        return null;
    }

    @Override
    public String getOverriddenColumnName(int column) {
        return getColumnTitle(column);
    }
}
