/*
 * Extends the formatted text field settings with the kind of date that is edited, two int style
 * values and an initial date.
 */
package com.install4j.runtime.beans.formcomponents;

import java.util.Date;

public class DateTextfieldComponent extends FormattedTextfieldComponent {
    private DateType dateType;
    /**
     * dateStyle and timeStyle are plain ints that default to 0 and are stored without any range
     * check.
     */
    private int dateStyle;
    private int timeStyle;
    private Date initialValue;

    public DateType getDateType() {
        return dateType;
    }

    public void setDateType(DateType dateType) {
        this.dateType = dateType;
    }

    public int getDateStyle() {
        return dateStyle;
    }

    public void setDateStyle(int dateStyle) {
        this.dateStyle = dateStyle;
    }

    public int getTimeStyle() {
        return timeStyle;
    }

    public void setTimeStyle(int timeStyle) {
        this.timeStyle = timeStyle;
    }

    public Date getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(Date initialValue) {
        this.initialValue = initialValue;
    }
}
