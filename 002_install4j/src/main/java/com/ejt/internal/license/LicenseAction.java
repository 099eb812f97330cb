package com.ejt.internal.license;

/**
 * What the user chooses when the licence has expired.
 */
public enum LicenseAction {
    PURCHASE("Purchase"), REQUEST_NEW_KEY("Request a new key"), ENTER_KEY("Enter a key"), QUIT("Quit");

    private final String text;

    LicenseAction(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
