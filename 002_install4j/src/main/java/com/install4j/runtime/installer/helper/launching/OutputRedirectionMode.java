package com.install4j.runtime.installer.helper.launching;

/**
 * Where the output stream of a started process goes. The text is shown in the IDE.
 */
public enum OutputRedirectionMode {
    NONE("Do not redirect", false),
    FILE("Redirect to file", false),
    VARIABLE("Redirect to installer variable", true);

    private final String verbose;
    private final boolean waitRequired;

    OutputRedirectionMode(String verbose, boolean waitRequired) {
        this.verbose = verbose;
        this.waitRequired = waitRequired;
    }

    /**
     * True if the output is only complete once the process has terminated.
     */
    public boolean isWaitRequired() {
        return waitRequired;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
