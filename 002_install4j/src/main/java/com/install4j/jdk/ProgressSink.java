package com.install4j.jdk;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the progress of a long task: the current step and how far it has come.
 */
public interface ProgressSink {
    void setStatus(@NotNull String message);

    /**
     * Called with values from 0 to 100 within the current step.
     */
    void setPercent(int percent);
}
