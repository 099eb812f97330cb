package com.install4j.runtime.installer.helper;

import java.util.Locale;

public class InstallerUtil {
    public static boolean isMacOS() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH).startsWith("mac");
    }
}
