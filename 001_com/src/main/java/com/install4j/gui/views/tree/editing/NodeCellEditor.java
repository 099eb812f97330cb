/*
 * Edits tree node labels in place through a text field while keeping the row's icon, font and
 * offsets. The wrapped FocusAwareCellEditor supplies the text field. NodeRenderer's
 * DelegatingRenderer lays out the editing row. The TreeController decides which paths may be
 * edited and is told when editing begins and ends. Focus events on the text field decide whether a
 * pending start of editing goes ahead and whether the edit is committed.
 */
package com.install4j.gui.views.tree.editing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.EventObject;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.TreePath;

import com.install4j.gui.views.editors.FocusAwareCellEditor;
import com.shared.ui.swing.text.VariableTextField;

public class NodeCellEditor extends DefaultTreeCellEditor implements CellEditorListener, FocusListener {
    private TreeController controller;
    private NodeRenderer renderer;
    private FocusAwareCellEditor editor;
    /**
     * Set while the text field has lost focus only temporarily; it blocks actionPerformed until
     * focusGained clears it.
     */
    private boolean focusTemporarilyLost;

    public NodeCellEditor(TreeController controller, NodeRenderer renderer, FocusAwareCellEditor editor) {
        super(controller.getTree(), renderer.createRenderer(), editor);
        this.controller = controller;
        this.renderer = renderer;
        this.editor = editor;
        addCellEditorListener(this);
        editor.getTextField().setBorder(UIManager.getBorder("Tree.editorBorder"));
        editor.setClickCountToStart(1);
        editor.getTextField().addFocusListener(this);
    }

    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded,
                                                boolean leaf, int row) {
        // The styled renderer is run for this value first, so its icon reflects this row. Super
        // then picks an icon from the leaf, open and closed icons, and editingIcon is replaced
        // with the icon the styled renderer actually shows.
        renderer.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, false);
        Component treeCellEditorComponent = super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
        editingIcon = renderer.getIcon();
        return treeCellEditorComponent;
    }

    public JTextField getTextField() {
        return editor.getTextField();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // This is DefaultTreeCellEditor's timer callback, which starts editing after a click. It
        // is ignored while the controller locks editing or while focus is temporarily elsewhere.
        if (!controller.isEditingLocked() && !focusTemporarilyLost)
            super.actionPerformed(e);
    }

    @Override
    public boolean isCellEditable(EventObject event) {
        TreePath selectionPath = controller.getTree().getSelectionPath();
        // Only the lead selection path is checked. A positive answer calls setEditing(false) on
        // the controller as a side effect, and editingStopped later calls setEditing(true), so the
        // two stay paired.
        boolean editable = (selectionPath != null) && controller.isEditable(selectionPath) && super.isCellEditable(event);
        if (editable) {
            controller.setEditing(false);
        }
        return editable;
    }

    @Override
    public void editingCanceled(ChangeEvent e) {
        // Cancelling takes the same route as stopping, so the controller flag and the selection
        // are restored either way.
        editingStopped(e);
    }

    @Override
    public void editingStopped(ChangeEvent e) {
        controller.setEditing(true);
        controller.updateSelection(controller.getTree().getSelectionPaths());
    }

    @Override
    public void focusGained(FocusEvent e) {
        focusTemporarilyLost = false;
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (e.isTemporary()) {
            focusTemporarilyLost = true;
        } else if (e.getOppositeComponent() != null) {
            // A permanent loss to a known component commits the edit and passes focus on, because
            // stopping removes the text field. With no opposite component, editing stays open.
            tree.stopEditing();
            e.getOppositeComponent().requestFocus();
        }
    }

    public static class TextFieldEditor extends FocusAwareCellEditor {
        private TreeController controller;

        public TextFieldEditor(TreeController controller) {
            this(controller, true, false);
        }

        public TextFieldEditor(TreeController controller, boolean buttonVisible, boolean showI18nVariables) {
            super(createTextField(buttonVisible, showI18nVariables), controller, controller.getTree(), controller.getParentComponent());
            this.controller = controller;
        }

        @Override
        public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
            controller.configureEditor(getTextField(), value);
            return super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
        }

        private static JTextField createTextField(boolean buttonVisible, boolean showI18nVariables) {
            JTextField jTextField = new VariableTextField();
            final JLabel dummy = new JLabel(" ");
            // The width is 100 and the height comes from a label holding one space, so the field
            // is as tall as a text row.
            jTextField.setPreferredSize(new Dimension(100, dummy.getPreferredSize().height));
            if (!buttonVisible) {
                jTextField.putClientProperty("buttonVisible", Boolean.FALSE);
            } else {
                jTextField.putClientProperty("showI18nVariables", showI18nVariables);
            }
            return jTextField;
        }
    }

}
