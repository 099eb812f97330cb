/*
 * Describes the license agreement screen. It inherits the variable name and text properties from
 * InfoScreenBeanInfo under the key "license" and adds two acceptance options.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.screens.LicenseScreen;

public class LicenseScreenBeanInfo extends InfoScreenBeanInfo {
    /**
     * Property name strings passed to Install4JPropertyDescriptor.create, with LicenseScreen as
     * the bean class.
     */
    private static final String  acceptInitiallySelectedProperty = "acceptInitiallySelected";
    private static final String  readAllRequiredProperty = "readAllRequired";
    private final static Class screenClass = LicenseScreen.class;

    public LicenseScreenBeanInfo() {
        super("Display license agreement", "A screen that displays a license agreement to the user, either plain text " +
                "or HTML. The license agreement must be accepted before the installation continues.",
                ScreenCategories.standardCategory, ScreenSorter.getSortKey(screenClass),
                screenClass);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(acceptInitiallySelectedProperty, getBeanClass(), "Initially accepted", "If selected, the \"Accept\" radio button is initially selected."));
        // Added after the initially-accepted option; its help text states that it has no effect
        // when the initial selection is on.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(readAllRequiredProperty, getBeanClass(), "User must scroll to bottom", "If selected, the user can only accept the license if the text area with the license text has been previously " +
                "scrolled to the bottom. Has no effect if the \"Initially selected\" property is selected."));
    }

    @Override
    protected String getScreenKey() {
        return "license";
    }

}
