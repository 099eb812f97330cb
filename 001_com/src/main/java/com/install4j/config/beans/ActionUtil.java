package com.install4j.config.beans;

import com.install4j.runtime.installer.frontend.Messages;

import java.util.List;

/**
 * Helpers for the default actions of screens.
 */
public class ActionUtil {
    private ActionUtil() {
    }

    /**
     * The first action of the class among the configs, or a new one; the list may be null.
     */
    public static <T> T findOrCreateAction(List<BeanConfig> beanConfigs, Class<T> actionClass) {
        return FormComponentsInitializer.findOrCreateBean(beanConfigs, actionClass);
    }

    /**
     * A reference to a message of the installer's message bundle, resolved when the message is
     * shown.
     */
    public static String getI8nMessage(String key) {
        return "${i18n:" + Messages.keyWithoutLeadingDot(key) + "}";
    }
}
