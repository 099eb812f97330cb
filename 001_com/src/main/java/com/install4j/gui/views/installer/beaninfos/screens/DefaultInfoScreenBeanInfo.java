/*
 * Describes the standard display information screen on top of InfoScreenBeanInfo. It uses a
 * ScreenSorter sort key and adds no customizable message properties, since its description says
 * its messages are predefined.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.runtime.beans.screens.DefaultInfoScreen;

public class DefaultInfoScreenBeanInfo extends InfoScreenBeanInfo {
    public DefaultInfoScreenBeanInfo() {
        super("Display information", "A screen that displays text to the user, either plain text or HTML. In contrast " +
                "to the \"Display text\" screen, all messages on this screen are pre-defined and localized.",
                "Standard screens", ScreenSorter.getSortKey(screenClass), screenClass);
    }

    @Override
    protected String getScreenKey() {
        return "text";
    }

    private static final Class screenClass = DefaultInfoScreen.class;
}
