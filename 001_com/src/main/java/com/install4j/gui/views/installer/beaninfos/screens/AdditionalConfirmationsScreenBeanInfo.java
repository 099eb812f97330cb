/*
 * Describes the additional confirmations screen for the installer editor. It supplies a display
 * name, long help text, the "Standard screens" category and a sort key from ScreenSorter, and adds
 * no property descriptors of its own.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.runtime.beans.screens.AdditionalConfirmationsScreen;

public class AdditionalConfirmationsScreenBeanInfo extends ScreenBeanInfo {

    public AdditionalConfirmationsScreenBeanInfo() {
        super("Additional confirmations", "A screen that displays a list of confirmations as check boxes whose results can be used in condition expressions for actions. " +
                "While other types of form components can be added to this screen, only check boxes and other simple elements are consistent with the displayed text. " +
                "For arbitrary forms, use the \"Configurable form\" screen instead.", "Standard screens",
                false, false, ScreenSorter.getSortKey(screenClass), screenClass);
    }


    /**
     * Static, so it is set during class initialization, before the constructor reads it, even
     * though it is declared below the constructor.
     */
    private static final Class screenClass = AdditionalConfirmationsScreen.class;
}
