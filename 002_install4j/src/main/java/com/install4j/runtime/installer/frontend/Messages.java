package com.install4j.runtime.installer.frontend;

import java.util.Properties;

/**
 * The system messages of the installers.
 */
public class Messages {
    private static Properties messages = new Properties();

    public static void setMessages(Properties newMessages) {
        messages = newMessages;
    }

    /**
     * The message for key, or null.
     */
    public static String getString(String key) {
        return messages.getProperty(key);
    }

    /**
     * The key as it is written in an i18n variable, e.g. ".AddToDock" becomes "AddToDock".
     */
    public static String keyWithoutLeadingDot(String key) {
        return key.startsWith(".") ? key.substring(1) : key;
    }
}
