/*
 * One lazily created instance holds the properties loaded in the private constructor; callers
 * reach them through getInstance and then getMessages.
 */
package com.install4j.framework.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The installers' English system messages, read once from the class path resource
 * messages/messages_en.properties.
 */
public class MessageBundle {
    public static final String RESOURCE = "/messages/messages_en.properties";
    private static MessageBundle instance;

    private final Properties messages = new Properties();

    private MessageBundle() {
        try (InputStream in = MessageBundle.class.getResourceAsStream(RESOURCE)) {
            // A missing resource leaves the properties empty instead of failing.
            if (in != null) {
                // The reader decodes the file as UTF-8, where Properties.load on a bare stream
                // would read ISO-8859-1.
                messages.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Synchronized, so concurrent first calls still load the resource once.
     */
    public static synchronized MessageBundle getInstance() {
        if (instance == null) {
            instance = new MessageBundle();
        }
        return instance;
    }

    /**
     * Returns the shared Properties itself, so a caller's changes reach every user.
     */
    public Properties getMessages() {
        return messages;
    }
}
