package com.install4j.runtime.beans.formcomponents;

import java.text.DateFormat;
import java.util.Date;

public class DateTextfieldComponent extends FormattedTextfieldComponent {
    private DateType dateType = DateType.DATE;
    private int dateStyle = DateFormat.MEDIUM;
    private int timeStyle = DateFormat.MEDIUM;
    private Date initialValue = new Date();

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
