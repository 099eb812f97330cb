package com.install4j;

import com.install4j.config.GlobalConfig;
import com.install4j.config.ProjectConfig;

/**
 * Puts each project opened in a window first in the list of recent projects.
 */
public class ProjectLoadHook {
    public void projectLoaded(ProjectConfig project) {
        GlobalConfig.getInstance().addRecentProject(project.getFilePath());
    }
}
