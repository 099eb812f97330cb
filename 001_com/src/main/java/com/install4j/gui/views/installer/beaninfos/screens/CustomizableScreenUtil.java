/*
 * Shared helpers that give customizable screens their custom screen icons and message properties
 * and validate those properties. initBean and validateProperties take the same subtitle-hidden
 * flag, and callers pass the same value to both, so the subtitle is required exactly when it was
 * registered. All state is static and set when the class loads.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.common.CategoryUtil;

import javax.swing.Icon;

public class CustomizableScreenUtil {
    /**
     * Loaded once and shared by every bean info that calls initBean.
     */
    private static final Icon customScreen16Icon = IconLoader.loadIcon("custom_screen_16.png");
    private static final Icon customScreen24Icon = IconLoader.loadIcon("custom_screen_24.png");

    private static final String titleProperty = "title";
    private static final String subTitleProperty = "subTitle";
    private static final String infoTextProperty = "infoText";

    /**
     * Appended to whichever of title or subtitle serves as the question: normally the subtitle, or
     * the title when the subtitle is hidden.
     */
    private static final String consoleNoteSuffix = " This question is also used by the console installer for presenting the screen.";

    public static void initBean(ScreenBeanInfo screenBeanInfo, boolean withInfoText, boolean subTitleHidden) {
        screenBeanInfo.setIcons(customScreen16Icon, customScreen24Icon);

        Class beanClass = screenBeanInfo.getBeanClass();

        screenBeanInfo.addPropertyDescriptor(CategoryUtil.categoryMessages(Install4JPropertyDescriptor.create(titleProperty, beanClass, "Screen title",
                "The title of the screen, shown in a bold and larger font. Should be a concise subject." + (subTitleHidden ? consoleNoteSuffix : ""))));

        if (!subTitleHidden) {
            screenBeanInfo.addPropertyDescriptor(CategoryUtil.categoryMessages(Install4JPropertyDescriptor.create(subTitleProperty, beanClass, "Screen subtitle",
                    "The subtitle of the screen, shown below the title in a normal font. Should be a short question." + consoleNoteSuffix)));
        }
        if (withInfoText) {
            screenBeanInfo.addPropertyDescriptor(CategoryUtil.categoryMessages(Install4JPropertyDescriptor.create(infoTextProperty, beanClass, "Info text",
                    "A paragraph that explains to the user what this screen is about. This message is shown in the body of the screen.",
                    "multiline")));
        }
    }

    public static void validateProperties(ScreenBeanInfo screenBeanInfo, Bean bean, boolean subTitleHidden) throws BeanValidationException {
        // The title is always required, and the subtitle only when it is not hidden, mirroring
        // initBean.
        screenBeanInfo.checkNotEmpty(titleProperty, bean);
        if (!subTitleHidden) {
            screenBeanInfo.checkNotEmpty(subTitleProperty, bean);
        }
    }
}
