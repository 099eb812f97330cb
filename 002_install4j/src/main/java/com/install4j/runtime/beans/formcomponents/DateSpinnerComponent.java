/*
 * Adds to the spinner settings a date format pattern, empty by default, and an initial date, null
 * until it is set.
 */
package com.install4j.runtime.beans.formcomponents;

import java.util.Date;

public class DateSpinnerComponent extends SpinnerComponent {
    private String dateFormatPattern = "";
    private Date initialValue;

    public String getDateFormatPattern() {
        return dateFormatPattern;
    }

    public void setDateFormatPattern(String dateFormatPattern) {
        this.dateFormatPattern = dateFormatPattern;
    }

    public Date getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(Date initialValue) {
        // Keeps the given Date object itself rather than a copy, so changing that object later
        // also changes this value.
        this.initialValue = initialValue;
    }
}
