package com.install4j.ide;

/**
 * Values as they are written into the project report.
 */
public class ReportValues {
    private ReportValues() {
    }

    public static String of(boolean value) {
        return value ? "Yes" : "No";
    }
}
