package com.appcore.model.messages;

import java.util.Map;

/**
 * The system messages of a language by key, in key order.
 */
public class MessageBundle {
    private final Map<String, String> properties;

    public MessageBundle(Map<String, String> properties) {
        this.properties = properties;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
