/*
 * Describes the startup screen, which has no category, no sort key and no extra properties, and
 * sets its icons.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.IconLoader;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanIconHolder;

@BeanInfo
public class StartupScreenBeanInfo extends SystemScreenBeanInfo {

    /**
     * Loaded once, when the class is initialized, and shared by every instance of this bean info.
     */
    public static final BeanIconHolder ICON = IconLoader.loadBeanIcons("startup.svg");

    public StartupScreenBeanInfo() {
        super("Startup", "Startup", null, false, false, null, StartupScreen.class);
        setIcons(ICON);
    }
}
