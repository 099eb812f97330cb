package com.core.model.localization;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * The messages of a custom localization file, a UTF-8 properties file.
 */
public class Translations {
    private final Properties properties = new Properties();

    public Translations(File file) {
        if (file != null && file.isFile()) {
            try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException("Could not read the localization file " + file + ": " + e.getMessage(), e);
            }
        }
    }

    /**
     * The message for key, or null when the file doesn't define it.
     */
    public String getString(String key) {
        return properties.getProperty(key);
    }
}
