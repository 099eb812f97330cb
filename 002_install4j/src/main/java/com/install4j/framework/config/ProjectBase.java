package com.install4j.framework.config;

import java.io.File;

/**
 * A project the application has loaded.
 */
public interface ProjectBase {
    File getFile();
}
