/*
 * Pairs a fixed name with a value that setReportValue can replace later; neither is checked for
 * null.
 */
package com.install4j.api.beaninfo;

/**
 * A named value for the project report.
 */
public class ProjectReportProperty {

    private final String name;
    private Object reportValue;

    public ProjectReportProperty(String name, Object reportValue) {
        this.name = name;
        this.reportValue = reportValue;
    }

    public String getName() {
        return name;
    }

    public Object getReportValue() {
        return reportValue;
    }

    public void setReportValue(Object reportValue) {
        this.reportValue = reportValue;
    }
}
