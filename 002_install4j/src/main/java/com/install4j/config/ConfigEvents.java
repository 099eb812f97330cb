package com.install4j.config;

/**
 * Notifications about changes of the project configuration.
 */
public class ConfigEvents {

    /**
     * Implemented by views that follow configuration changes.
     */
    public interface ChangeListener {
    }

    private ConfigEvents() {
    }
}
