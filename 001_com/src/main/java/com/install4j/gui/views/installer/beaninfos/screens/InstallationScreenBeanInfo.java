/*
 * Describes the installation progress screen: it adds a cancelEnabled property, lets
 * ProgressScreenHelper add the shared progress-screen setup, and marks the screen as a rollback
 * barrier by default.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.gui.views.installer.beaninfos.helpers.ProgressScreenHelper;
import com.install4j.runtime.beans.screens.InstallationScreen;

public class InstallationScreenBeanInfo extends ScreenBeanInfo {

    public InstallationScreenBeanInfo() {
        super("Installation",
                "The screen that displays displays the installation progress. Where possible, installation actions should be added to this screen.",
                ScreenCategories.standardCategory, false, false, ScreenSorter.getSortKey(screenClass), screenClass);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(cancelEnabledProperty, getBeanClass(), "Cancel enabled", "If the cancel button should be enabled."));

        ProgressScreenHelper.initInstallationScreen(this);
        setDefaultRollbackBarrier(true);
    }

    /**
     * Static, so it is already set when the constructor passes it to the superclass, even though
     * it is declared below the constructor.
     */
    private final static Class screenClass = InstallationScreen.class;
    private static final String  cancelEnabledProperty = "cancelEnabled";
}
