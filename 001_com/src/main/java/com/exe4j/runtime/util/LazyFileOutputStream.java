/*
 * Puts off opening the file until the first write, so a stream that is never written doesn't
 * create or truncate it. Both write methods go through out(), while flush and close do nothing if
 * no file was opened.
 */
package com.exe4j.runtime.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A file output stream that creates its file only when the first byte is written.
 */
public class LazyFileOutputStream extends OutputStream {
    private final String path;
    private OutputStream out;

    public LazyFileOutputStream(String path) {
        this.path = path;
    }

    private OutputStream out() throws IOException {
        if (out == null) {
            out = new FileOutputStream(path);
        }
        return out;
    }

    @Override
    public void write(int b) throws IOException {
        out().write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out().write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        if (out != null) {
            out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        // out is not cleared here, so a write after close reaches the closed stream and fails
        // instead of reopening the file.
        if (out != null) {
            out.close();
        }
    }
}
