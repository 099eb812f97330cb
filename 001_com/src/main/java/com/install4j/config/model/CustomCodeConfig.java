/*
 * Holds the project's custom code entries and builds one URLClassLoader over them on first use,
 * then keeps it until rescanDirectoryEntries closes and drops it. getCompileClassLoader and
 * getUrlClassLoader return that same cached loader, so entries added after it was built are only
 * seen once the cache has been cleared.
 */
package com.install4j.config.model;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * The project's custom code: JAR files and class directories that scripts compile against.
 */
public class CustomCodeConfig {
    private final List<File> entries = new ArrayList<>();
    /**
     * Null before the first call of getUrlClassLoader and again after each rescanDirectoryEntries.
     */
    private URLClassLoader classLoader;

    /**
     * A live list.
     */
    public List<File> getEntries() {
        // Callers change this list directly, and nothing here clears the cached loader when they
        // do.
        return entries;
    }

    public boolean hasDirectoryEntries() {
        for (File entry : entries) {
            if (entry.isDirectory()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the class directories again on the next use of the class loaders.
     */
    public void rescanDirectoryEntries() {
        if (classLoader != null) {
            try {
                // An IOException from close is ignored, so the cache is dropped either way and the
                // next use builds a fresh loader.
                classLoader.close();
            } catch (IOException ignored) {
            }
        }
        classLoader = null;
    }

    public ClassLoader getCompileClassLoader() {
        return getUrlClassLoader();
    }

    public URLClassLoader getUrlClassLoader() {
        // URLs are added in list order, which is the order the loader searches its entries; its
        // parent is this class's own loader.
        if (classLoader == null) {
            List<URL> urls = new ArrayList<>();
            for (File entry : entries) {
                try {
                    urls.add(entry.toURI().toURL());
                } catch (MalformedURLException e) {
                    // The exception leaves classLoader null, so the next call tries the build
                    // again.
                    throw new IllegalStateException(e);
                }
            }
            classLoader = new URLClassLoader(urls.toArray(new URL[0]), CustomCodeConfig.class.getClassLoader());
        }
        return classLoader;
    }
}
