/*
 * Runs a callable on a SwingWorker thread while the caller waits behind a modal progress dialog,
 * then turns the outcome into a boolean.
 */
package com.shared.framework.swing;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

/**
 * Runs a task on a background thread while a modal dialog shows its message and an indeterminate
 * progress bar.
 */
public class ProgressTask {
    private ProgressTask() {
    }

    /**
     * The task's result; false if it threw.
     */
    public static boolean run(Callable<Boolean> task, String message, Window parent) {
        // Document modality blocks only the windows of the parent's document while the task runs.
        JDialog dialog = new JDialog(parent, message, JDialog.ModalityType.DOCUMENT_MODAL);
        // The user can't close the dialog; only the worker's done, which disposes it, ends the
        // wait.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        JPanel panel = new JPanel(new BorderLayout(0, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        panel.add(new JLabel(message), BorderLayout.NORTH);
        JProgressBar progressBar = new JProgressBar();
        progressBar.setIndeterminate(true);
        panel.add(progressBar, BorderLayout.CENTER);
        dialog.setContentPane(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        SwingWorker<Boolean, Void> worker = new SwingWorker<Boolean, Void>() {
            @Override
            protected Boolean doInBackground() throws Exception {
                return task.call();
            }

            @Override
            protected void done() {
                dialog.dispose();
            }
        };
        // Started before setVisible, because showing the modal dialog blocks this thread until
        // done disposes it.
        worker.execute();
        dialog.setVisible(true);
        try {
            // The worker has finished by now, so get doesn't wait; a null or false result and a
            // thrown exception all give false.
            return Boolean.TRUE.equals(worker.get());
        } catch (InterruptedException | ExecutionException e) {
            return false;
        }
    }
}
