package com.ejt.internal.locale;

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
}
