package com.install4j.api.launcher;

/**
 * STAND-IN for the installer runtime's variable store, which an installed launcher reads the
 * installer's variables from. The installer runtime is not part of this code and no installer ran,
 * so no installer variable is known.
 */
public class Variables {
    public static Object getInstallerVariable(String name) {
        return null;
    }
}
