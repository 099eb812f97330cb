/*
 * Adds two digit limits and a grouping flag to the formatted text field settings.
 */
package com.install4j.runtime.beans.formcomponents;

public class IntegerTextfieldComponent extends FormattedTextfieldComponent {
    /**
     * Both limits default to 0, and each setter stores its value as given, with no check against
     * the other limit.
     */
    private int minimumDigits;
    private int maximumDigits;
    private boolean useGrouping;

    public int getMinimumDigits() {
        return minimumDigits;
    }

    public void setMinimumDigits(int minimumDigits) {
        this.minimumDigits = minimumDigits;
    }

    public int getMaximumDigits() {
        return maximumDigits;
    }

    public void setMaximumDigits(int maximumDigits) {
        this.maximumDigits = maximumDigits;
    }

    public boolean isUseGrouping() {
        return useGrouping;
    }

    public void setUseGrouping(boolean useGrouping) {
        this.useGrouping = useGrouping;
    }
}
