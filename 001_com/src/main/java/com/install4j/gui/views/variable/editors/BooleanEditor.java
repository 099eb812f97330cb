/*
 * Edits a boolean variable value with a combo box holding Boolean.TRUE and Boolean.FALSE, shown at
 * its natural width rather than stretched.
 */
package com.install4j.gui.views.variable.editors;

import com.common.lib.util.ValueChangeListener;
import com.install4j.ide.ConfigFrame;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class BooleanEditor extends VariableEditor {
    private JComboBox comboBox;

    public BooleanEditor(ConfigFrame guiContext, ValueChangeListener changeListener) {
        super(guiContext, changeListener);
    }

    @Override
    protected boolean isGrowing() {
        return false;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        this.comboBox = new JComboBox(new Object[]{Boolean.TRUE, Boolean.FALSE});
    }

    @Override
    protected JComponent getEditorComponent() {
        return this.comboBox;
    }

    @Override
    public String getValue() {
        // Yields "true" or "false" from the selected Boolean's toString; the list starts on TRUE
        // because the model selects its first item.
        return this.comboBox.getSelectedItem().toString();
    }

    @Override
    protected void applyValue(String str) {
        // Boolean.parseBoolean matches "true" case-insensitively, and any other string, null
        // included, selects FALSE.
        this.comboBox.setSelectedItem(Boolean.parseBoolean(str));
    }
}
