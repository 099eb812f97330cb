/*
 * Variable text field cell editor that, after the inherited variable options, sets three client
 * properties to TRUE on the editor field.
 */
package com.install4j.gui.views.installer.editors;

import com.base.swing.factory.EditorComponentFactory;

import javax.swing.JTextField;

public class VariableFieldConfigurer extends VariableTextFieldCellEditor {
    public VariableFieldConfigurer(EditorComponentFactory componentFactory) {
        super(componentFactory);
    }

    @Override
    protected void applyVariableOptions(JTextField editor) {
        // Called first, so these three keys are set after the inherited options and replace any
        // values it gave them.
        super.applyVariableOptions(editor);
        editor.putClientProperty("hideSystemVariables", Boolean.TRUE);
        editor.putClientProperty("replaceAll", Boolean.TRUE);
        editor.putClientProperty("insertPlainName", Boolean.TRUE);
    }
}
