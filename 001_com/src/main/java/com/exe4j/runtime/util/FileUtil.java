package com.exe4j.runtime.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

public class FileUtil {
    private static final int BUFFER_SIZE = 16384;

    public interface CopyProgressListener {
        /**
         * Called after each chunk with the size of that chunk. Returning false stops the copy.
         */
        boolean progressPerformed(long bytes);
    }

    /**
     * Copies in to out until the end of in. The streams stay open. A listener that returns false
     * ends the copy with an InterruptedIOException.
     */
    public static void pumpStream(InputStream in, OutputStream out, CopyProgressListener listener) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            if (listener != null && !listener.progressPerformed(read)) {
                throw new InterruptedIOException("copy cancelled");
            }
        }
    }
}
