package com.install4j.config;

import java.io.File;

public class JrePathUtil {
    /**
     * Rewrites a path below oldLocation to the same place below newLocation. Other paths are
     * returned unchanged.
     */
    public static String relocatePath(String path, File oldLocation, File newLocation) {
        String oldPrefix = oldLocation.getAbsolutePath();
        File file = new File(path);
        String absolute = file.getAbsolutePath();
        if (file.isAbsolute() && (absolute.equals(oldPrefix) || absolute.startsWith(oldPrefix + File.separator))) {
            return newLocation.getAbsolutePath() + absolute.substring(oldPrefix.length());
        }
        return path;
    }
}
