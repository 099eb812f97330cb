/*
 * Holds the category labels passed to screen bean info constructors; the private constructor
 * blocks instantiation.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

public class ScreenCategories {
    public static final String customizableCategory = "Customizable screens";
    public static final String standardCategory = "Standard screens";
    public static final String freeFormsCategory = "Free forms";

    private ScreenCategories() {
    }
}
