/*
 * Describes the welcome screen for the installer GUI. The constructor hands a display name,
 * description, category, sort key and bean class to the banner-screen base, then registers the
 * single "updateCheck" property with its label and HTML help text.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.screens.WelcomeScreen;

public class WelcomeScreenBeanInfo extends BannerScreenBeanInfo {
    public WelcomeScreenBeanInfo() {
        // Using the static beanClass inside the super call is legal because static fields are set
        // when the class initializes, before any constructor runs.
        super("Welcome",
                "A screen that welcomes the user to the installation of your application. This screen should be placed at the beginning of the installation",
                "Standard screens", false, false, ScreenSorter.getSortKey(beanClass), beanClass, null);

        // Registers "updateCheck" on the bean class obtained from the base class, with its label
        // and HTML help text.
        addPropertyDescriptor(Install4JPropertyDescriptor.create("updateCheck", getBeanClass(), "Alert for update installation", "If selected, the installer will check if a previous installation can be found by calling <tt>context.isUpdateInstallation()</tt>. " +
                "In this case, the user will be presented with the choice to update the existing installation or select a new installation directory. If the update is selected, " +
                "the installer variable <tt>sys.confirmedUpdateInstallation</tt> will be set to <tt>Boolean.TRUE</tt>. The default condition expressions on the \"Installation location\" " +
                "screen and the \"Create program group\" screen are set so that the screen is skipped in that case." +
                "<br><br>Note that this only works if \"Detect previous installation directory\" is selected on the \"Installer->Update Options\" tab."));
    }

    /**
     * Shared by the sort-key lookup and the bean-class argument in the super call, so both refer
     * to WelcomeScreen.
     */
    private final static Class beanClass = WelcomeScreen.class;
}
