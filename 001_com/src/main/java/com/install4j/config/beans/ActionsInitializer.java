package com.install4j.config.beans;

import com.install4j.config.ProjectConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by screen BeanInfos that add default actions to a new screen. The IDE finds the
 * implementation under the bean descriptor key "actionsInitializer".
 */
public interface ActionsInitializer {
    /**
     * @param existingActions the actions the screen has so far, may be null
     */
    @NotNull
    List<BeanConfig> createActionConfigs(ProjectConfig projectConfig, List<BeanConfig> existingActions);
}
