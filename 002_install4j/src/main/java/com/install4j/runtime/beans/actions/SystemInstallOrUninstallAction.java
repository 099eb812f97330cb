package com.install4j.runtime.beans.actions;

import com.install4j.api.actions.Action;

public abstract class SystemInstallOrUninstallAction implements Action {

    /**
     * The value of a property as the installer uses it. The installer runtime can override a
     * property with a text; the IDE knows no overrides, so the value is returned as it is.
     */
    protected Object replaceWithTextOverride(String propertyName, Object value, Class<?> type) {
        return value;
    }

    /**
     * The text with the variables of the running installer replaced. The IDE runs no installer and
     * knows none of its variables, so the text is returned as it is.
     */
    protected String replaceVariables(String text) {
        return text;
    }
}
