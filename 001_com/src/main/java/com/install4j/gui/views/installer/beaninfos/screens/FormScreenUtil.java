/*
 * Static helper that a screen bean info calls to get the form-screen setup. initBean sets the
 * shared icons and registers the three layout properties fillHorizontally, fillVertically and
 * scrollable against the caller's own bean class. It then places the customizer before the
 * properties. Each descriptor passes through withFormCategory before it is added, so all three
 * land in the "Form" category. The class keeps no per-call state; the icons are loaded once when
 * the class initializes, and the same Icon instances are handed to every caller.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.CustomizerPlacement;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScreenBeanInfo;

import javax.swing.Icon;

public class FormScreenUtil {

    public static final String description = "A screen where form elements can be configured along the vertical axis. Most types of " +
            "information that you would like to query from a user during the installation can be easily expressed with this " +
            "screen.";

    /**
     * Loaded during static initialization, so every initBean call reuses these two instances.
     */
    private static final Icon smallIcon = IconLoader.loadIcon("form_screen_16.png");
    private static final Icon largeIcon = IconLoader.loadIcon("form_screen_24.png");

    private static final String  fillHorizontallyProperty   = "fillHorizontally";
    private static final String  fillVerticallyProperty     = "fillVertically";
    private static final String  scrollableProperty         = "scrollable";

    private static final String formCategory = "Form";

    public static void initBean(ScreenBeanInfo screenBeanInfo) {
        screenBeanInfo.setIcons(smallIcon, largeIcon);

        // The descriptors are created against the caller's bean class rather than a fixed one, so
        // this one helper serves every form-style screen.
        Class beanClass = screenBeanInfo.getBeanClass();

        screenBeanInfo.addPropertyDescriptor(withFormCategory(Install4JPropertyDescriptor.create(fillHorizontallyProperty, beanClass,
                "Fill horizontally",
                "If set, the form will fill the entire horizontal extent of the screen. Otherwise, it will be centered " +
                        "horizontally and all form components will not be wider than their preferred widths.")));

        screenBeanInfo.addPropertyDescriptor(withFormCategory(Install4JPropertyDescriptor.create(fillVerticallyProperty, beanClass,
                "Fill vertically",
                "If set, the form will fill the entire vertical extent of the screen. Otherwise, it will be centered " +
                        "vertically. Note that form components always have their preferred heights when the \"Scrollable\" property is selected. " +
                        "If \"Fill vertically\" is selected, the form starts at the top and any remaining space is empty.")));

        screenBeanInfo.addPropertyDescriptor(withFormCategory(Install4JPropertyDescriptor.create(scrollableProperty, beanClass,
                "Scrollable",
                "If set, the form will be wrapped in a scroll pane. If not set, certain form components which can grow in the " +
                        "vertical direction (like the text area form component) can claim remaining vertical space. Please note " +
                        "that those components have to be configured accordingly.")));

        screenBeanInfo.setCustomizerPlacement(CustomizerPlacement.BEFORE_PROPERTIES);

    }

    /**
     * Changes the given descriptor in place and returns the same instance, so it can wrap a create
     * call inline.
     */
    private static Install4JPropertyDescriptor withFormCategory(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory(formCategory);
        return pd;
    }
}
