package com.install4j.framework.config;

/**
 * The user's settings of the application.
 */
public interface ConfigHost {
    void save() throws Exception;
}
