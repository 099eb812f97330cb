/*
 * Adds four action settings to a leaf bean config: a condition, whether repeated execution is
 * allowed, a failure strategy and an error message. Each setter hands the property name with the
 * old and new value to the matching setProperty method, then stores the new value. The order
 * matters because the old value is read from the field. A new action starts with an empty
 * condition, single execution, the QUIT strategy and an empty message.
 */
package com.install4j.config.beans;

import com.common.config.ConfigContext;
import com.install4j.api.beans.Bean;
import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.FailureStrategy;
import com.install4j.config.ProjectConfig;

/**
 * An action with the settings the IDE keeps next to the bean: its condition, whether it may run
 * more than once, and what happens when it fails.
 */
public class ActionConfig extends LeafBeanConfig {
    private String condition = "";
    private boolean multipleExecutionAllowed;
    private FailureStrategy failureStrategy = FailureStrategy.QUIT;
    private String errorMessage = "";

    /**
     * For an action created in the project, with a fresh id taken from the project.
     */
    public ActionConfig(ProjectConfig projectConfig, Action action) {
        super(projectConfig, projectConfig.nextId(), action);
    }

    /**
     * Used when reading, for example by BeanConfig.readChildren, which passes an empty id and a
     * null bean and then calls readSettings.
     */
    public ActionConfig(ConfigContext owner, String id, Bean bean) {
        super(owner, id, bean);
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        setStringProperty("condition", this.condition, condition);
        this.condition = condition;
    }

    public boolean isMultipleExecutionAllowed() {
        return multipleExecutionAllowed;
    }

    public void setMultipleExecutionAllowed(boolean multipleExecutionAllowed) {
        setBooleanProperty("multipleExecutionAllowed", this.multipleExecutionAllowed, multipleExecutionAllowed);
        this.multipleExecutionAllowed = multipleExecutionAllowed;
    }

    public FailureStrategy getFailureStrategy() {
        return failureStrategy;
    }

    public void setFailureStrategy(FailureStrategy failureStrategy) {
        setProperty("failureStrategy", this.failureStrategy, failureStrategy);
        this.failureStrategy = failureStrategy;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        setStringProperty("errorMessage", this.errorMessage, errorMessage);
        this.errorMessage = errorMessage;
    }
}
