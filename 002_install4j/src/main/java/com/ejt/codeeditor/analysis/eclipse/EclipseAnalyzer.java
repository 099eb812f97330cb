package com.ejt.codeeditor.analysis.eclipse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the code editor's background analysis tasks on one daemon thread, started on first use.
 */
public class EclipseAnalyzer {
    private static ExecutorService executor;

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "code analysis");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    /**
     * Stops the analysis thread, if it was started.
     */
    public static synchronized void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
