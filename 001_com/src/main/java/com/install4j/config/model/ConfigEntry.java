package com.install4j.config.model;

/**
 * A JDK that the IDE knows: its name and home directory.
 */
public class ConfigEntry {
    private final String name;
    private final String home;

    public ConfigEntry(String name, String home) {
        this.name = name;
        this.home = home;
    }

    public String getName() {
        return name;
    }

    public String getHome() {
        return home;
    }

    @Override
    public String toString() {
        return name;
    }
}
