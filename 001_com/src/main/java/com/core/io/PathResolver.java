package com.core.io;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import com.core.util.FileResolver;
import com.install4j.framework.config.ProjectBase;

import java.io.File;

/**
 * Resolves the paths of configuration objects.
 */
public class PathResolver {
    private PathResolver() {
    }

    /**
     * The path, relative to the directory of the project file that the object belongs to unless
     * it is absolute.
     */
    public static File resolve(String path, ConfigObject context) {
        ConfigContext owner = context;
        while (owner instanceof ConfigObject configObject && !(owner instanceof ProjectBase)) {
            owner = configObject.getOwner();
        }
        File projectFile = owner instanceof ProjectBase project ? project.getFile() : null;
        return FileResolver.resolve(path, projectFile == null ? null : projectFile.getParentFile());
    }
}
