package com.ejt.internal.util;

import java.io.File;

public class PathUtils {
    /**
     * A directory below the user's home directory.
     */
    public static File getHomeSubdir(String name) {
        return new File(System.getProperty("user.home"), name);
    }
}
