/*
 * Shares one text field between table and tree editing: either getter loads the cell value's text
 * into it and returns the component made by createEditorComponent, and getCellEditorValue returns
 * whatever text the field then holds. initEditor must run before any of these, since they use the
 * field and component it stores. Pressing Enter in the field stops editing. isCellEditable gates
 * edits started by the mouse, by click count and, in tables, by the mode.
 */
package com.shared.util.swing;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreeCellEditor;

/**
 * A table and tree cell editor that edits in a text field. Subclasses call initEditor with the
 * field; createEditorComponent may put the field into a larger component.
 */
public abstract class CellEditorBase extends AbstractCellEditor implements TableCellEditor, TreeCellEditor {
    /**
     * Decides which cells may be edited.
     */
    public interface Mode {
        boolean isCellEditable(CellEditorBase editor, String columnName, Object value);
    }

    private JTextField textField;
    private JComponent editorComponent;
    private Mode mode;
    /**
     * With the default of two, a double click starts editing; non-mouse events are not gated by
     * this count.
     */
    private int clickCountToStart = 2;

    protected void initEditor(JTextField textField, Mode mode) {
        this.textField = textField;
        this.mode = mode;
        textField.addActionListener(e -> stopCellEditing());
        editorComponent = createEditorComponent(textField);
    }

    protected JComponent createEditorComponent(JTextField textField) {
        return textField;
    }

    public void setClickCountToStart(int clickCountToStart) {
        this.clickCountToStart = clickCountToStart;
    }

    @Override
    public boolean isCellEditable(EventObject e) {
        if (e instanceof MouseEvent mouseEvent) {
            // With the default, a single click returns false here and is left to the table or tree
            // for selection.
            if (mouseEvent.getClickCount() < clickCountToStart) {
                return false;
            }
            if (mode != null && mouseEvent.getSource() instanceof JTable table) {
                int row = table.rowAtPoint(mouseEvent.getPoint());
                int column = table.columnAtPoint(mouseEvent.getPoint());
                // A click outside any cell gives -1 for row or column and never starts editing.
                if (row < 0 || column < 0) {
                    return false;
                }
                return mode.isCellEditable(this, table.getColumnName(column), table.getValueAt(row, column));
            }
        }
        // Non-mouse events, clicks in trees and a null mode all allow editing.
        return true;
    }

    @Override
    public Object getCellEditorValue() {
        return textField.getText();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // A null cell value starts the edit with an empty field.
        textField.setText(value == null ? "" : value.toString());
        return editorComponent;
    }

    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
        textField.setText(value == null ? "" : value.toString());
        return editorComponent;
    }
}
