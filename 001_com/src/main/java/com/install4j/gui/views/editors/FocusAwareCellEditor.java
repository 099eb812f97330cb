/*
 * Cell editor around a JTextField. The component it shows is the field inside a panel built by a
 * TextFieldWrapper, where only the field can take focus. For tree editing, the field is resized to
 * the node's text before the base editor returns its component. The protected constructor can skip
 * initEditor so a subclass can finish its own setup first.
 */
package com.install4j.gui.views.editors;

import com.install4j.common.gui.text.TextFieldWrapper;
import com.shared.util.swing.CellEditorBase;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.JTree;

/**
 * Cell editor that hands the focus back to focusTarget once editing stops or is canceled. With a
 * null focusTarget, canceling skips the base editor entirely.
 */
public class FocusAwareCellEditor extends CellEditorBase {

    private JTextField textField;
    private JComponent focusTarget;
    private TextFieldWrapper editorFactory;

    public FocusAwareCellEditor(final JTextField textField, CellEditorBase.Mode mode, JComponent focusTarget, TextFieldWrapper editorFactory) {
        this(textField, mode, focusTarget, editorFactory, true);
    }

    /**
     * When configure is false, no editor setup happens here, and the caller must invoke initEditor
     * once its own fields are ready, as FocusAwareTableCellEditor does.
     */
    protected FocusAwareCellEditor(final JTextField textField, CellEditorBase.Mode mode, JComponent focusTarget, TextFieldWrapper editorFactory, boolean configure) {
        this.textField = textField;
        this.focusTarget = focusTarget;
        this.editorFactory = editorFactory;
        if (configure) {
            initEditor(textField, mode);
        }
    }

    @Override
    public boolean stopCellEditing() {
        // Without a focus target, stopping only calls the base editor.
        boolean stopped = super.stopCellEditing();
        // Focus moves only when the base editor accepted the stop; a rejected stop leaves focus in
        // the field.
        if (stopped && focusTarget != null) {
            focusTarget.requestFocus();
        }
        return stopped;
    }

    @Override
    public void cancelCellEditing() {
        if (focusTarget == null) {
            return;
        }
        super.cancelCellEditing();
        // Focus is requested after the base cancel, so the target gets it once editing has ended.
        focusTarget.requestFocus();
    }

    public JTextField getTextField() {
        return textField;
    }

    @Override
    protected JComponent createEditorComponent(JTextField textField) {
        JComponent panel = editorFactory.wrapTextField(textField);
        // The wrapper panel never takes focus itself, and as focus cycle root it keeps keyboard
        // traversal among its own children.
        panel.setFocusable(false);
        panel.setFocusCycleRoot(true);
        // only the text field may take the focus
        for (int i = 0; i < panel.getComponentCount(); i++) {
            Component c = panel.getComponent(i);
            if (c == textField) continue;

            c.setFocusable(false);
        }
        return panel;
    }

    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
        String s = value.toString();
        FontMetrics fm = textField.getFontMetrics(textField.getFont());
        Insets insets = textField.getInsets();
        Rectangle bounds = tree.getPathBounds(tree.getSelectionPath());
        // Preferred width is the text width plus the field's left and right insets.
        int preferredWidth = fm.stringWidth(s) + (insets.left + insets.right);
        int maxWidth = tree.getParent().getWidth() - 20 - bounds.x  - 30;

        // The text width is capped at maxWidth but never falls below twelve 'm' widths; e.g. a
        // 7-pixel 'm', 40-pixel text and maxWidth 200 give max(84, min(200, 40)) = 84.
        int actualWidth = Math.max(fm.charWidth('m')*12, Math.min(maxWidth, preferredWidth));
        Dimension dimension = textField.getPreferredSize();
        // the height remains the same
        dimension.width = actualWidth;
        textField.setPreferredSize(dimension);
        return super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
    }

}
