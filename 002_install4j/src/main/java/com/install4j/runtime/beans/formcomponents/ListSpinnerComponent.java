/*
 * Adds a list of entries and an initially selected index to the spinner settings.
 */
package com.install4j.runtime.beans.formcomponents;

public class ListSpinnerComponent extends SpinnerComponent {
    private String[] listEntries = new String[0];
    /**
     * Defaults to 0 and is stored without any check against the length of listEntries, which
     * starts as an empty array.
     */
    private int initiallySelectedIndex;

    public String[] getListEntries() {
        return listEntries;
    }

    public void setListEntries(String[] listEntries) {
        this.listEntries = listEntries;
    }

    public int getInitiallySelectedIndex() {
        return initiallySelectedIndex;
    }

    public void setInitiallySelectedIndex(int initiallySelectedIndex) {
        this.initiallySelectedIndex = initiallySelectedIndex;
    }
}
