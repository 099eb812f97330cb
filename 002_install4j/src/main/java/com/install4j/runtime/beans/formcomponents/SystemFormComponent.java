package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.AbstractFormComponent;

import javax.swing.JComponent;

/**
 * Base of the built-in form components. A component has a leading label (in subclasses) and a
 * center component, which can be stretched to fill the space of its cell.
 */
public abstract class SystemFormComponent extends AbstractFormComponent implements FormEnvironmentContainer {
    private Context context;

    /**
     * The context of the running installer; null in the IDE.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The component in the center of the cell, or null for a component that shows only labels.
     */
    public JComponent createCenterComponent() {
        return null;
    }

    public boolean isFillCenterHorizontal() {
        return false;
    }

    public boolean isFillCenterVertical() {
        return false;
    }

    /**
     * The value of a property as the installer uses it. The installer runtime can override a
     * property with a text; the IDE knows no overrides, so the value is returned as it is.
     */
    protected Object replaceWithTextOverride(String propertyName, Object value, Class<?> type) {
        return value;
    }
}
