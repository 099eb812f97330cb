package com.install4j.config.settings;

import com.install4j.config.model.ConfigEntry;

import java.io.File;

/**
 * The JDK that a project's scripts are edited and compiled with: one of the JDKs the IDE knows, or
 * with none chosen the Java runtime the IDE runs on.
 */
public class JavaSettings {
    private final ConfigEntry jdk;

    public JavaSettings(ConfigEntry jdk) {
        this.jdk = jdk;
    }

    /**
     * The chosen JDK, or null.
     */
    public ConfigEntry getJdk() {
        return jdk;
    }

    public File getJavaHome() {
        return jdk == null ? new File(System.getProperty("java.home")) : new File(jdk.getHome());
    }

    /**
     * True if the home holds a Java compiler.
     */
    public boolean isJdk() {
        File bin = new File(getJavaHome(), "bin");
        return new File(bin, "javac").isFile() || new File(bin, "javac.exe").isFile();
    }
}
