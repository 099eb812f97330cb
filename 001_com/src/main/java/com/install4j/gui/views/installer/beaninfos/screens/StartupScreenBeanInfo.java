/*
 * Describes the startup screen with no category and no sort key, using two publicly shared icons
 * that are loaded once at class initialization and reused by setIcons.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.runtime.beans.screens.StartupScreen;

import javax.swing.Icon;

public class StartupScreenBeanInfo extends ScreenBeanInfo {

    public StartupScreenBeanInfo() {
        super("Startup", "Startup", null, false, false, null, StartupScreen.class);
        setIcons(smallIcon, largeIcon);
    }

    public static final Icon smallIcon = IconLoader.loadIcon("startup_16.png");
    public static final Icon largeIcon = IconLoader.loadIcon("startup_24.png");
}
