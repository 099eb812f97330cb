package com.common;

/**
 * What an archive build reports to the build that runs it: its log.
 */
public interface ArchiveSettings {
    /**
     * Logs a message of the build. A verbose message is shown only when the build is verbose.
     */
    void log(String message, boolean verbose);
}
