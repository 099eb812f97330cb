/*
 * Holds the category names that screen bean infos pass to their constructors.
 */
package com.install4j.runtime.beans.screens;

public class ScreenCategories {
    public static final String TEMPLATES = "Form templates";
    public static final String STANDARD = "Standard screens";

    /**
     * Private so that the class holds only constants and is never instantiated.
     */
    private ScreenCategories() {
    }


}
