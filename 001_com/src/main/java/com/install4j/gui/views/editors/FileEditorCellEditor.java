/*
 * Table cell editor whose text field gets a browse button from a FileChooserPanel wrapper, so a
 * file path can be typed or picked in place. The editor component is built by wrapping the
 * superclass component in the chooser panel.
 */
package com.install4j.gui.views.editors;

import com.install4j.common.gui.text.TextFieldWrapper;
import com.shared.util.swing.CellEditorBase;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;

public class FileEditorCellEditor extends FocusAwareCellEditor {

    private FileChooserPanel wrapper;

    public FileEditorCellEditor(JTextField textField, CellEditorBase.Mode mode, JTable table, TextFieldWrapper componentFactory, FileChooserAction chooser) {
        this(textField, mode, table, componentFactory, chooser, true);
    }

    protected FileEditorCellEditor(JTextField textField, CellEditorBase.Mode mode, JTable table, TextFieldWrapper componentFactory, FileChooserAction chooser, boolean registerFocusHandler) {
        // The superclass is told not to register its focus handling, so that setup runs below only
        // after the wrapper field has been assigned.
        super(textField, mode, table, componentFactory, false);

        this.wrapper = new FileChooserPanel(textField, chooser, true);

        // Subclasses pass false here to skip initEditor in this constructor.
        if (registerFocusHandler) {
            initEditor(textField, mode);
        }
    }

    /**
     * The panel from the wrapper replaces the plain component, so the table shows the text field
     * with its browse button.
     */
    protected JComponent createEditorComponent(JTextField textField) {
        JComponent editorComponent = super.createEditorComponent(textField);
        return wrapper.createPanel(editorComponent, false, true);
    }
}
