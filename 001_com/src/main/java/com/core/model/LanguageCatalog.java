package com.core.model;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * The languages installers can be localized in, by their English names.
 */
public class LanguageCatalog {
    private static final String[] CODES = {
        "ar", "bg", "ca", "cs", "da", "de", "el", "en", "es", "et", "fa", "fi", "fr", "he", "hr", "hu", "id", "it", "ja",
        "ko", "lt", "lv", "nl", "no", "pl", "pt", "pt_BR", "ro", "ru", "sk", "sl", "sr", "sv", "th", "tr", "uk", "vi",
        "zh_CN", "zh_TW"
    };

    private static LanguageCatalog instance;

    /**
     * A language: its code (ISO 639, with a country for variants such as "pt_BR") and its name.
     */
    public static class Language {
        private final String code;
        private final String name;

        private Language(String code) {
            this.code = code;
            Locale locale = Locale.forLanguageTag(code.replace('_', '-'));
            String displayName = locale.getDisplayName(Locale.ENGLISH);
            this.name = displayName.isEmpty() ? code : displayName;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * The name with the code, as shown in tables: "German [de]".
         */
        public String getValue() {
            return name + " [" + code + "]";
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Language language && language.code.equals(code);
        }

        @Override
        public int hashCode() {
            return code.hashCode();
        }

        @Override
        public String toString() {
            return getValue();
        }
    }

    private final Language[] languages;

    private LanguageCatalog() {
        languages = Arrays.stream(CODES).map(Language::new).sorted(Comparator.comparing(Language::getName)).toArray(Language[]::new);
    }

    public static synchronized LanguageCatalog getInstance() {
        if (instance == null) {
            instance = new LanguageCatalog();
        }
        return instance;
    }

    /**
     * All languages, sorted by name; a new array on each call.
     */
    public Language[] getLanguages() {
        return languages.clone();
    }

    /**
     * The language with the code; a code the catalog doesn't list gets a language named by it.
     */
    public Language getLanguage(String code) {
        for (Language language : languages) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return new Language(code);
    }
}
