package com.install4j.runtime.installer.frontend;

/**
 * Keys of the installer's runtime messages. Keys of the runtime's own messages start with a dot.
 */
public class Messages {

    /**
     * The key as it is written in an i18n variable, e.g. ".AddToDock" becomes "AddToDock".
     */
    public static String keyWithoutLeadingDot(String key) {
        return key.startsWith(".") ? key.substring(1) : key;
    }

    private Messages() {
    }
}
