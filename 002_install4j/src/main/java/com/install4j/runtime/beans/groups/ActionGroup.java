/*
 * Holds the error handling settings of an action group on ControlFlowGroup: whether an error
 * breaks the group, a retry expression, a FailureStrategy with flags for offering retry, quit and
 * ignore, and an error message with a default. Each is a field behind a getter and setter with no
 * logic between them.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.api.beaninfo.FailureStrategy;
import com.install4j.api.beans.ScriptProperty;

public class ActionGroup extends ControlFlowGroup {
    private boolean onErrorBreakGroup;
    /**
     * retryExpression and failureStrategy start null, so a new group has neither until set.
     */
    private ScriptProperty retryExpression;
    private FailureStrategy failureStrategy;
    /**
     * The three ask flags start false and are kept apart from failureStrategy; nothing here checks
     * that they fit the chosen strategy.
     */
    private boolean failureAskRetry;
    private boolean failureAskQuit;
    private boolean failureAskIgnore;
    /**
     * Both messages start empty rather than null.
     */
    private String errorMessage = "";
    private String defaultErrorMessage = "";

    public boolean isOnErrorBreakGroup() {
        return onErrorBreakGroup;
    }

    public void setOnErrorBreakGroup(boolean onErrorBreakGroup) {
        this.onErrorBreakGroup = onErrorBreakGroup;
    }

    public ScriptProperty getRetryExpression() {
        return retryExpression;
    }

    public void setRetryExpression(ScriptProperty retryExpression) {
        this.retryExpression = retryExpression;
    }

    public FailureStrategy getFailureStrategy() {
        return failureStrategy;
    }

    public void setFailureStrategy(FailureStrategy failureStrategy) {
        this.failureStrategy = failureStrategy;
    }

    public boolean isFailureAskRetry() {
        return failureAskRetry;
    }

    public void setFailureAskRetry(boolean failureAskRetry) {
        this.failureAskRetry = failureAskRetry;
    }

    public boolean isFailureAskQuit() {
        return failureAskQuit;
    }

    public void setFailureAskQuit(boolean failureAskQuit) {
        this.failureAskQuit = failureAskQuit;
    }

    public boolean isFailureAskIgnore() {
        return failureAskIgnore;
    }

    public void setFailureAskIgnore(boolean failureAskIgnore) {
        this.failureAskIgnore = failureAskIgnore;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getDefaultErrorMessage() {
        return defaultErrorMessage;
    }

    public void setDefaultErrorMessage(String defaultErrorMessage) {
        this.defaultErrorMessage = defaultErrorMessage;
    }
}
