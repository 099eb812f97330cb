package com.common.gui.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * Runs a task in the background while a modal dialog with an indeterminate progress bar blocks
 * the parent's window.
 */
public class ProgressExecutor {
    /**
     * The task's result; its failure is rethrown as an unchecked exception.
     */
    public static <T> T runWithProgress(Callable<T> task, String message, Component parent) {
        JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(parent) != null ? SwingUtilities.getWindowAncestor(parent) : (Window)parent);
        dialog.setModal(true);
        dialog.setUndecorated(true);
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JLabel(message), BorderLayout.NORTH);
        JProgressBar progressBar = new JProgressBar();
        progressBar.setIndeterminate(true);
        panel.add(progressBar, BorderLayout.CENTER);
        dialog.setContentPane(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        SwingWorker<T, Void> worker = new SwingWorker<>() {
            @Override
            protected T doInBackground() throws Exception {
                return task.call();
            }

            @Override
            protected void done() {
                dialog.dispose();
            }
        };
        worker.execute();
        if (!worker.isDone()) {
            dialog.setVisible(true);
        }
        try {
            return worker.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
