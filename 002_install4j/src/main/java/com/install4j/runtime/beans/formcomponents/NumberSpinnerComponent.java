/*
 * Gives SpinnerComponent an integer range made of a minimum, a maximum, an initial value and a
 * step size, each stored as given.
 */
package com.install4j.runtime.beans.formcomponents;

public class NumberSpinnerComponent extends SpinnerComponent {
    /**
     * All four ints start at 0, so a new instance has an empty range and a zero step; no setter
     * checks that minValue <= initialValue <= maxValue or that the step is positive.
     */
    private int minValue;
    private int maxValue;
    private int initialValue;
    private int stepSize;

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(int initialValue) {
        this.initialValue = initialValue;
    }

    public int getStepSize() {
        return stepSize;
    }

    public void setStepSize(int stepSize) {
        this.stepSize = stepSize;
    }
}
