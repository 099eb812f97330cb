/*
 * Describes the installation location screen to the designer, taking its sort key from the
 * screen's position in ScreenSorter's list and setting a default condition based on an installer
 * variable.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.gui.views.installer.beaninfos.helpers.ScreenDefaults;
import com.install4j.runtime.beans.screens.InstallationDirectoryScreen;

public class InstallationDirectoryScreenBeanInfo extends ScreenBeanInfo {
    public InstallationDirectoryScreenBeanInfo() {
        super("Installation location", "The screen that asks the user where to install the application. This determines the " +
                "principal installation directory.",
                ScreenCategories.standardCategory, false, false, ScreenSorter.getSortKey(screenClass), screenClass);
        ScreenDefaults.initBeanInfo(this, null, false);

        // The default condition is the negation of sys.confirmedUpdateInstallation, so a true
        // value there makes the condition false.
        setDefaultConditionExpression("!context.getBooleanVariable(\"sys.confirmedUpdateInstallation\")");
    }

    private static final Class screenClass = InstallationDirectoryScreen.class;
}
