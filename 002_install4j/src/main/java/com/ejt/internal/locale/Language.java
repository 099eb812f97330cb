package com.ejt.internal.locale;

import java.util.Locale;

/**
 * The languages of the user interface.
 */
public enum Language {
    ENGLISH("en");

    private static boolean forceEnglishResults;
    private final String code;

    Language(String code) {
        this.code = code;
    }

    /**
     * With force set, locale-dependent results are given in English whatever the default locale.
     */
    public void setForceEnglishResultsForTestingOnly(boolean force) {
        forceEnglishResults = force;
    }

    /**
     * The locale that results are given in.
     */
    public static Locale getResultLocale() {
        return forceEnglishResults ? Locale.of(ENGLISH.code) : Locale.getDefault();
    }
}
