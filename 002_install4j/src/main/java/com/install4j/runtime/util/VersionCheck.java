package com.install4j.runtime.util;

public class VersionCheck {
    /**
     * True when the installation's version is at least the version that saved the project. Versions
     * compare by their numeric parts ("10.0.2" &lt; "10.1"); an empty project version always fits.
     */
    public static boolean checkCompatible(String projectVersion, String installedVersion) {
        if (projectVersion == null || projectVersion.trim().isEmpty()) {
            return true;
        }
        String[] project = projectVersion.trim().split("[._-]");
        String[] installed = installedVersion.trim().split("[._-]");
        for (int i = 0; i < Math.max(project.length, installed.length); i++) {
            int p = i < project.length ? parse(project[i]) : 0;
            int v = i < installed.length ? parse(installed[i]) : 0;
            if (p != v) {
                return v > p;
            }
        }
        return true;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
