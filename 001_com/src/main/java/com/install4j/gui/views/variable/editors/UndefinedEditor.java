/*
 * Placeholder editor for a variable with no predefined value: it has no input component and shows
 * only an explanatory note.
 */
package com.install4j.gui.views.variable.editors;

import com.common.lib.ui.HtmlLabel;
import com.common.lib.util.ValueChangeListener;
import com.install4j.ide.ConfigFrame;

import javax.swing.JComponent;

import net.miginfocom.swing.MigLayout;

public class UndefinedEditor extends VariableEditor {
    public UndefinedEditor(ConfigFrame guiContext, ValueChangeListener changeListener) {
        super(guiContext, changeListener);
    }

    @Override
    public String getValue() {
        // Always null, since there is nothing to edit.
        return null;
    }

    @Override
    protected void applyValue(String str) {
    }

    @Override
    protected JComponent getEditorComponent() {
        return null;
    }

    @Override
    protected boolean isGrowing() {
        return true;
    }

    @Override
    protected void layoutComponents() {
        // Replaces the base layout entirely, because the base would add the value label and a null
        // editor component; "para" puts a paragraph gap above the note.
        setLayout(new MigLayout("insets 0", "[grow]", "para[]"));
        add(new HtmlLabel("<html>The variable will not be pre-defined at runtime.<br><br>This entry only shows the variable in the installer runtime variable selector and allows it to be documented on the \"Description\" tab."), "growx");
    }
}
