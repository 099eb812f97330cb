/*
 * Describes the uninstall welcome screen on top of BannerScreenBeanInfo, passing its sort key from
 * ScreenSorter and null as the last argument; it adds no properties or sequence rules.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.runtime.beans.screens.UninstallWelcomeScreen;

public class UninstallWelcomeScreenBeanInfo extends BannerScreenBeanInfo {

    private static final Class screenClass = UninstallWelcomeScreen.class;

    public UninstallWelcomeScreenBeanInfo() {
        super("Uninstall Welcome", "A screen that welcomes the user to the uninstallation of your application. This screen " +
                "should be placed at the beginning of the uninstallation.",
                ScreenCategories.standardCategory, false, false, ScreenSorter.getSortKey(screenClass), screenClass, null);
    }
}
