/*
 * Text editor for a string-array variable: input counts as valid only when
 * VariableEncoding.decodeStringArray decodes it, and a help label below the field gives the
 * quoting rules.
 */
package com.install4j.gui.views.variable.editors;

import com.common.lib.ui.HtmlLabel;
import com.common.lib.util.ValueChangeListener;
import com.install4j.ide.ConfigFrame;
import com.install4j.runtime.installer.helper.VariableEncoding;

public class StringArrayEditor extends StringEditor {
    public StringArrayEditor(ConfigFrame guiContext, ValueChangeListener changeListener) {
        super(guiContext, changeListener);
    }

    @Override
    protected boolean isValid(String str) {
        // Only whether decoding throws matters; the result is dropped, and any exception means
        // invalid.
        try {
            VariableEncoding.decodeStringArray(str);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();
        // Placed on a new row with the first column skipped, so the text lines up under the input
        // field.
        add(new HtmlLabel("<html>A list of quoted strings, separated by commas. Prefix quotes in strings and backslashes in strings with '\\'.<br><br>Example: <code>\"One\", \"A \\\"B\\\" C\", \"C:\\\\Test\"</code>"), "newline, growx, skip");
    }
}
