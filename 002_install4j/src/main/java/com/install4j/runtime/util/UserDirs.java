/*
 * Picks the per-user cache directory from the operating system name, system properties and
 * environment variables. It neither creates the directory nor checks that it exists.
 */
package com.install4j.runtime.util;

import com.install4j.runtime.installer.helper.InstallerUtil;

import java.io.File;
import java.util.Locale;

public class UserDirs {
    /**
     * The user's cache directory: ~/Library/Caches on macOS, %LOCALAPPDATA% on Windows, and
     * $XDG_CACHE_HOME or ~/.cache elsewhere.
     */
    public static File getCachesDir() {
        String home = System.getProperty("user.home");
        if (InstallerUtil.isMacOS()) {
            return new File(home, "Library/Caches");
        }
        // Windows is detected by the same kind of lowercased os.name prefix check that
        // InstallerUtil.isMacOS uses.
        if (System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH).startsWith("windows")) {
            String localAppData = System.getenv("LOCALAPPDATA");
            return localAppData != null ? new File(localAppData) : new File(home, "AppData/Local");
        }
        String xdgCache = System.getenv("XDG_CACHE_HOME");
        // An empty XDG_CACHE_HOME counts as unset and falls back to ~/.cache. On Windows, by
        // contrast, only a missing LOCALAPPDATA falls back to the home directory.
        return xdgCache != null && !xdgCache.isEmpty() ? new File(xdgCache) : new File(home, ".cache");
    }
}
