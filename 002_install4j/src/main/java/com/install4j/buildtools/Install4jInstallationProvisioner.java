package com.install4j.buildtools;

import java.io.File;

/**
 * Gives the installation to run when a task names none: the one unpacked in the cache directory.
 * Nothing is downloaded. Callers say where the cache is and where messages go.
 */
public abstract class Install4jInstallationProvisioner {

    public abstract File getCacheDirectory();

    public abstract void log(String message);

    public abstract void logVerbose(String message);

    public File provision() {
        File dir = getCacheDirectory();
        logVerbose("Looking for an installation in " + dir);
        if (!new File(dir, BaseTaskConfig.LIB_DIR_NAME).isDirectory()) {
            throw new IllegalStateException("No installation in " + dir + ", set installDir");
        }
        log("Using the installation in " + dir);
        return dir;
    }
}
