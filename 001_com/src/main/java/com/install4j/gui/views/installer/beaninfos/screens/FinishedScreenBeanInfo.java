/*
 * Describes the finish screen, which has the banner properties of BannerScreenBeanInfo and is
 * marked to quit after it is shown by default.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.runtime.beans.screens.FinishedScreen;

public class FinishedScreenBeanInfo extends BannerScreenBeanInfo {
    public FinishedScreenBeanInfo() {
        super("Finish", "A screen that tells the user that the installation is finished. This screen should be placed at the end of the installation.",
            "Standard screens", false, false, ScreenSorter.getSortKey(screenClass), screenClass, null);
        setDefaultQuitAfterScreen(true);
    }

    private static final Class screenClass = FinishedScreen.class;
}
