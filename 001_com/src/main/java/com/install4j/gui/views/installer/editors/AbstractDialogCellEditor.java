/*
 * Table cell editor that shows a property value in a combo-box-style text field whose popup button
 * opens a dialog instead of a drop-down list. One dialog per PropertyEditorContext is kept in a
 * WeakHashMap that each subclass supplies, and createValue builds it the first time it is needed.
 * getTableCellEditorComponent records which property row is being edited. showEditorDialog passes
 * that property and the committed text to the dialog, and sets the application's dialog-open flag
 * while the dialog is shown. Unless the dialog was cancelled, the result goes back into the field.
 * When the field is not editable, it shows only the first line of the text, and choosing a value
 * ends cell editing.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;
import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.combobox.MultilineStringComboBox;
import com.jidesoft.combobox.PopupPanel;
import com.jidesoft.grid.AbstractComboBoxCellEditor;
import com.jidesoft.grid.ContextSensitiveCellEditor;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTableModel;
import com.framework.base.ui.ConfigObject;
import com.framework.ui.swing.KeyBindings;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.WeakHashMap;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

public abstract class AbstractDialogCellEditor<T extends ConfigObject & PropertyEditorHandler> extends AbstractComboBoxCellEditor {
    /**
     * One-pixel empty border for the text field editor component inside the combo box.
     */
    private static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder(1, 1, 1, 1);
    /**
     * In read-only mode the space key opens the dialog; in editable mode space stays available for
     * typing and Alt+E is used instead.
     */
    private static final KeyStroke SPACE_KEY = KeyStroke.getKeyStroke(' ');
    private static final KeyStroke EDIT_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.ALT_MASK);

    private PropertyEditorContext installerContext;
    /**
     * Decides both whether text can be typed directly and whether a dialog result ends editing.
     */
    private boolean editable;
    /**
     * Set each time editing starts, and handed to the dialog before it is shown.
     */
    private Property currentProperty;

    protected AbstractDialogCellEditor(PropertyEditorContext context, boolean editable) {
        installerContext = context;
        this.editable = editable;

        // The combo box is built and customized before setEditable, so the editable flag is
        // applied to the finished component.
        _comboBox = createAbstractComboBox();

        customizeAbstractComboBox();

        _comboBox.setEditable(editable);
    }

    /**
     * Subclasses return a static map, so all editors with the same context share one dialog. The
     * weak keys let an entry go once its context is no longer referenced elsewhere.
     */
    protected abstract WeakHashMap<PropertyEditorContext, T> getCache();

    protected abstract T createValue();


    public AbstractComboBox createAbstractComboBox() {
        return new PopupComboBox();
    }

    protected PropertyEditorContext getContext() {
        return installerContext;
    }

    protected Property getCurrentProperty() {
        return currentProperty;
    }

    /**
     * The first call for a context creates the dialog and stores it; every later call with the
     * same context returns that stored instance.
     */
    protected T getValue() {
        WeakHashMap<PropertyEditorContext, T> cache = getCache();
        T value = cache.get(installerContext);
        if (value == null) {
            value = createValue();
            cache.put(installerContext, value);
        }
        return value;
    }

    public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int row, int column) {
        // Expects the table's model to be a PropertyTableModel, and keeps the property of the
        // edited row for showEditorDialog.
        currentProperty = ((PropertyTableModel) jTable.getModel()).getPropertyAt(row);
        // The property's type tells the combo box how to convert the value it is given.
        _comboBox.setType(currentProperty.getType());
        _comboBox.setSelectedItem(value);
        _comboBox.setBorder(BorderFactory.createEmptyBorder());

        return super.getTableCellEditorComponent(jTable, value, isSelected, row, column);
    }

    private void showEditorDialog(AbstractComboBox comboBox) {
        T dialog = getValue();
        dialog.setProperty(currentProperty);
        // Commits text that was typed but not yet committed, so the dialog starts from what is
        // visible rather than an older value.
        comboBox.commitEdit();
        dialog.setEditorValue(comboBox.getSelectedItem());
        installerContext.getApplication().setDialogOpen(true);
        try {
            dialog.setVisible(true);
        } finally {
            // The finally block clears the dialog-open flag even if showing the dialog throws.
            installerContext.getApplication().setDialogOpen(false);
        }

        if (!dialog.isCancelled()) {
            comboBox.setSelectedItem(dialog.getEditorValue());
            if (!editable) {
                // In read-only mode the chosen value is committed to the table at once. In
                // editable mode the user keeps editing the text.
                stopCellEditing();
            }
        }
    }

    private class PopupComboBox extends MultilineStringComboBox {
        private String lastText;

        private PopupComboBox() {
            // The tooltip names the shortcut that matches the current mode: Alt+E when editable,
            // space when not.
            _popupButton.setToolTipText("Edit" + KeyBindings.shortcutText(getEditKey()));
            _editor.setBorder(ContextSensitiveCellEditor.DEFAULT_CELL_EDITOR_BORDER);
        }

        /**
         * Pressing the popup button opens the editor dialog rather than a popup panel.
         */
        protected void showPopupPanel() {
            showEditorDialog(this);
        }

        /**
         * No popup panel is built, because showPopupPanel never shows one.
         */
        public PopupPanel createPopupComponent() {
            return null;
        }

        public EditorComponent createEditorComponent() {
            DefaultTextFieldEditorComponent defaultTextFieldEditorComponent = new DefaultTextFieldEditorComponent(this, String.class) {
                public void setText(String text) {
                    if (editable) {
                        super.setText(text);
                    } else {
                        // only the first line is shown, the full text is kept for getText()
                        super.setText(firstLine(text));
                        lastText = text;
                    }
                }

                public String getText() {
                    // In read-only mode this returns the full text last passed to setText, not the
                    // shortened line shown on screen.
                    return editable ? super.getText() : lastText;
                }

            };
            defaultTextFieldEditorComponent.setBorder(EMPTY_BORDER);
            JComponent editorComponent = (JComponent) defaultTextFieldEditorComponent.getEditorComponent();
            // A fresh key object links this input map entry to its action map entry without
            // clashing with any existing binding.
            Object key = new Object();
            editorComponent.getInputMap(JComponent.WHEN_FOCUSED).put(getEditKey(), key);
            editorComponent.getActionMap().put(key, new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    showEditorDialog(PopupComboBox.this);
                }
            });
            return defaultTextFieldEditorComponent;
        }

        /**
         * Splits on newlines, and String.split drops trailing empty pieces. Examples: "a\nb" gives
         * "a [...]", "\n\nx" gives "x [...]", and "a\n" splits to one piece and stays "a". If
         * every line is blank, the result is "".
         */
        private String firstLine(String text) {
            String[] split = text.split("\n");
            if (split.length == 1) {
                return split[0];
            }
            for (String s : split) {
                if (s.trim().length() > 0) {
                    return s + " [...]";
                }
            }
            return "";
        }

        private KeyStroke getEditKey() {
            return editable ? EDIT_KEY : SPACE_KEY;
        }
    }
}
