/*
 * Number editor limited to the Java int range.
 */
package com.install4j.gui.views.variable.editors;

import com.common.lib.util.ValueChangeListener;
import com.install4j.ide.ConfigFrame;

public class IntegerEditor extends NumberEditor {
    public IntegerEditor(ConfigFrame guiContext, ValueChangeListener changeListener) {
        super(guiContext, changeListener);
    }

    @Override
    protected int getMaxDigits() {
        // Ten digits fit the widest int, 2147483647.
        return 10;
    }

    @Override
    protected boolean isValidValue(long value) {
        // Example: 3000000000 parses as a long but fails this check, so the field rejects it.
        return value >= -2147483648L && value <= 2147483647L;
    }
}
