package com.ejt.internal.process;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the output and error streams of a process at the same time, so that neither can fill up
 * and block the process.
 */
public class ProcessStreamReader {
    /**
     * Starts reading both streams into the buffers. With wait, it returns only when both streams
     * have ended.
     */
    public static void read(Process process, StringBuffer out, StringBuffer err, boolean wait) throws IOException {
        Thread outThread = startReader(process.getInputStream(), out);
        Thread errThread = startReader(process.getErrorStream(), err);
        if (wait) {
            try {
                outThread.join();
                errThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("interrupted while reading the process output", e);
            }
        }
    }

    private static Thread startReader(InputStream in, StringBuffer target) {
        Thread thread = new Thread(() -> {
            try (Reader reader = new InputStreamReader(in)) {
                char[] buffer = new char[4096];
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    target.append(buffer, 0, read);
                }
            } catch (IOException ignored) {
                // the process ended its stream
            }
        }, "process stream reader");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
