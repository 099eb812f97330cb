package com.core.model;

import java.io.File;

/**
 * Where relative paths of a project are resolved.
 */
public interface ProjectContext {
    File getBaseDir();
}
