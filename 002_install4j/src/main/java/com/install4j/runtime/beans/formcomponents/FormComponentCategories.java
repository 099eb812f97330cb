/*
 * Holds the display names of form component categories, which bean infos pass to their superclass
 * constructors; for example, both chooser components use SPECIAL_SELECTORS. The private
 * constructor prevents instances.
 */
package com.install4j.runtime.beans.formcomponents;

public class FormComponentCategories {
    public static final String TEXT_FIELDS = "Text fields";
    public static final String LABELS_AND_SPACERS = "Labels and spacers";
    public static final String OPTION_SELECTORS = "Option selectors";
    public static final String RANGE_SELECTORS = "Sliders and spinners";
    public static final String SPECIAL_SELECTORS = "Special selectors and displays";
    public static final String ACTION_COMPONENTS = "Action components";

    private FormComponentCategories() {
    }
}
