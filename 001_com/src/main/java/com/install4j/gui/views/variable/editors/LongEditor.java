/*
 * Number editor for long variables that accepts any value the formatter parses.
 */
package com.install4j.gui.views.variable.editors;

import com.common.lib.util.ValueChangeListener;
import com.install4j.ide.ConfigFrame;

public class LongEditor extends NumberEditor {
    public LongEditor(ConfigFrame guiContext, ValueChangeListener changeListener) {
        super(guiContext, changeListener);
    }

    @Override
    protected int getMaxDigits() {
        // Nineteen digits fit Long.MAX_VALUE, 9223372036854775807.
        return 19;
    }

    @Override
    protected boolean isValidValue(long value) {
        // No range check beyond a successful parse.
        return true;
    }
}
