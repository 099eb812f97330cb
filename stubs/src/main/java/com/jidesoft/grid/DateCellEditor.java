package com.jidesoft.grid;

import com.jidesoft.converter.DateConverter;

/**
 * STAND-IN for JIDE's commercial grid DateCellEditor: a date and time is edited as text in the
 * format of the library's DateConverter.
 */
public class DateCellEditor extends TextFieldCellEditor {
    public static final EditorContext DATETIME_CONTEXT = new EditorContext("DateTime");

    public DateCellEditor() {
        super(java.util.Date.class);
        setConverterContext(DateConverter.DATETIME_CONTEXT);
    }
}
