/*
 * Text editor for an integer-array variable that accepts input only when
 * VariableEncoding.decodeIntegerArray can decode it, and shows a help line below the field.
 */
package com.install4j.gui.views.variable.editors;

import com.common.lib.ui.HtmlLabel;
import com.common.lib.util.ValueChangeListener;
import com.install4j.ide.ConfigFrame;
import com.install4j.runtime.installer.helper.VariableEncoding;

public class IntegerArrayEditor extends StringEditor {
    public IntegerArrayEditor(ConfigFrame guiContext, ValueChangeListener changeListener) {
        super(guiContext, changeListener);
    }

    @Override
    protected boolean isValid(String str) {
        // Any exception from the decoder marks the text invalid; the decoded array itself is
        // discarded.
        try {
            VariableEncoding.decodeIntegerArray(str);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();
        // The "skip" constraint leaves the label column empty, so the hint starts on a new row
        // under the text field.
        add(new HtmlLabel("<html>A list of integers, separated by commas.<br><br>Example: <code>10,20,30</code>"), "newline, growx, skip");
    }
}
