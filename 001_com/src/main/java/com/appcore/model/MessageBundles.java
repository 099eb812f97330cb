/*
 * Loads one language's messages from a UTF-8 properties resource on the class path and falls back
 * to the default language's resource when the requested one is absent. It then copies the messages
 * into a key-sorted map wrapped in a MessageBundle. One shared instance is reached through
 * getInstance, and loadBundle keeps no state, so each call reads the resource again.
 */
package com.appcore.model;

import com.appcore.model.messages.MessageBundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The installers' system messages, one bundle per language, read from the properties files
 * messages_<language>.properties beside the installer's Messages class. A language without a
 * bundle gets the English one.
 */
public class MessageBundles {
    /**
     * Resource prefix; the language id and ".properties" are appended, so "de" names the resource
     * ending in messages_de.properties.
     */
    private static final String BUNDLE_PATH = "/com/install4j/runtime/installer/frontend/messages_";
    private static final String DEFAULT_LANGUAGE = "en";
    private static final MessageBundles INSTANCE = new MessageBundles();

    /**
     * Names the bundle of a language.
     */
    public static class Key {
        private final String key;

        public Key(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static MessageBundles getInstance() {
        return INSTANCE;
    }

    public MessageBundle loadBundle(String languageId) {
        // The leading slash makes getResourceAsStream resolve the path from the class path root,
        // not from this class's package.
        InputStream in = MessageBundles.class.getResourceAsStream(BUNDLE_PATH + languageId + ".properties");
        if (in == null) {
            in = MessageBundles.class.getResourceAsStream(BUNDLE_PATH + DEFAULT_LANGUAGE + ".properties");
        }
        Properties properties = new Properties();
        // Try-with-resources closes the stream even when loading fails; the reader decodes UTF-8
        // instead of the ISO-8859-1 that Properties.load(InputStream) assumes.
        try (InputStream stream = in) {
            properties.load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The read failure is rethrown unchecked, so callers handle no IOException.
            throw new IllegalStateException("Could not read the messages of " + languageId, e);
        }
        // TreeMap sorts by key, which gives the key order that MessageBundle promises.
        TreeMap<String, String> messages = new TreeMap<>();
        for (String name : properties.stringPropertyNames()) {
            messages.put(name, properties.getProperty(name));
        }
        return new MessageBundle(messages);
    }
}
