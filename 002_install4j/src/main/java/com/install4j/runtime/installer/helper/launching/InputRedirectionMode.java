package com.install4j.runtime.installer.helper.launching;

/**
 * What is fed to the input stream of a started process. The text is shown in the IDE.
 */
public enum InputRedirectionMode {
    NONE("Do not redirect"),
    STRING("Redirect from string"),
    FILE("Redirect from file");

    private final String verbose;

    InputRedirectionMode(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
