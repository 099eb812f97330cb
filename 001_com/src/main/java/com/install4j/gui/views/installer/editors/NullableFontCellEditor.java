/*
 * A font cell editor that keeps the combo box it creates so that getCellEditorValue can read the
 * typed text.
 */
package com.install4j.gui.views.installer.editors;

import com.jidesoft.combobox.FontExComboBox;
import com.jidesoft.grid.FontCellEditor;

import javax.swing.JTextField;

/**
 * Font cell editor that returns null when the editor text is blank.
 */
public class NullableFontCellEditor extends FontCellEditor {
    private FontExComboBox fontComboBox;

    protected FontExComboBox createFontComboBox() {
        fontComboBox = super.createFontComboBox();
        return fontComboBox;
    }

    public Object getCellEditorValue() {
        // Text that is only whitespace counts as blank; any other text is converted by the
        // superclass. fontComboBox is set only after createFontComboBox has run.
        if (((JTextField) fontComboBox.getEditor().getEditorComponent()).getText().trim().length() == 0) {
            return null;
        } else {
            return super.getCellEditorValue();
        }
    }

}
