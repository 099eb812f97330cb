package com.quavofen.core.util;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

/**
 * Work done on a background thread: doInBackground runs there, done runs afterwards on the event
 * thread, where getResult gives what doInBackground returned.
 */
public abstract class BackgroundTask {
    private final SwingWorker<Object, Void> worker = new SwingWorker<Object, Void>() {
        @Override
        protected Object doInBackground() {
            return BackgroundTask.this.doInBackground();
        }

        @Override
        protected void done() {
            BackgroundTask.this.done();
        }
    };

    public abstract Object doInBackground();

    public void done() {
    }

    public void execute() {
        worker.execute();
    }

    /**
     * The result of doInBackground, or the exception it threw; null before it finished.
     */
    public Object getResult() {
        if (!worker.isDone()) {
            return null;
        }
        try {
            return worker.get();
        } catch (ExecutionException e) {
            return e.getCause();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return e;
        }
    }
}
