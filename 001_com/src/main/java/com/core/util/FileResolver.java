package com.core.util;

import java.io.File;

public class FileResolver {
    /**
     * The path, relative to the base directory unless it is absolute.
     */
    public static File resolve(String path, File baseDir) {
        File file = new File(path);
        return file.isAbsolute() || baseDir == null ? file : new File(baseDir, path);
    }
}
