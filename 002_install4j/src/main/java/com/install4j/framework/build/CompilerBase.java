package com.install4j.framework.build;

/**
 * A build of the application's projects, which can be cancelled while it runs.
 */
public abstract class CompilerBase {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
