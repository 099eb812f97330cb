package com.common.config;

import org.jdom.Element;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Objects;

/**
 * Base of the configuration model. Each object belongs to an owner context, reports property
 * changes to its listeners and marks the configuration as modified, and reads and writes its
 * settings as attributes of its XML element.
 */
public abstract class ConfigObject implements ConfigContext {
    private ConfigContext owner;
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    protected ConfigObject(ConfigContext owner) {
        this.owner = owner;
    }

    public ConfigContext getOwner() {
        return owner;
    }

    public void setOwner(ConfigContext owner) {
        this.owner = owner;
    }

    @Override
    public String expandValue(String value) {
        return owner == null ? value : owner.expandValue(value);
    }

    @Override
    public void markModified() {
        if (owner != null) {
            owner.markModified();
        }
    }

    /**
     * The raw value, or with expand its variables expanded.
     */
    public String resolveValue(String value, boolean expand) {
        return expand && value != null ? expandValue(value) : value;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Fires a change event and marks the configuration modified when the value changes.
     */
    protected void setProperty(String key, Object oldValue, Object newValue) {
        if (!Objects.equals(oldValue, newValue)) {
            firePropertyChange(key, oldValue, newValue);
            markModified();
        }
    }

    protected void firePropertyChange(String key, Object oldValue, Object newValue) {
        changeSupport.firePropertyChange(key, oldValue, newValue);
    }

    protected void setStringProperty(String key, String oldValue, String newValue) {
        setProperty(key, oldValue, newValue);
    }

    protected void setBooleanProperty(String key, boolean oldValue, boolean newValue) {
        setProperty(key, oldValue, newValue);
    }

    protected void setIntProperty(String key, int oldValue, int newValue) {
        setProperty(key, oldValue, newValue);
    }

    /**
     * A path as the project file keeps it; the project relativises it while it is saved.
     */
    protected String savedPath(String path) {
        return owner instanceof ConfigObject ownerObject ? ownerObject.savedPath(path) : path;
    }

    public void writeSettings(Element parent) {
    }

    public void readSettings(Element parent) {
    }

    protected void writeString(Element parent, String key, String value) {
        parent.setAttribute(key, value == null ? "" : value);
    }

    /**
     * Writes nothing for an empty value.
     */
    protected void writeOptionalString(Element parent, String key, String value) {
        if (value != null && !value.isEmpty()) {
            parent.setAttribute(key, value);
        }
    }

    protected void writeBoolean(Element parent, String key, boolean value) {
        parent.setAttribute(key, String.valueOf(value));
    }

    protected void writeInt(Element parent, String key, int value) {
        parent.setAttribute(key, String.valueOf(value));
    }

    protected String readString(Element parent, String key, String defaultValue) {
        String value = parent.getAttributeValue(key);
        return value == null ? defaultValue : value;
    }

    protected String readOptionalString(Element parent, String key, String defaultValue) {
        return readString(parent, key, defaultValue);
    }

    protected boolean readBoolean(Element parent, String key, boolean defaultValue) {
        String value = parent.getAttributeValue(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    protected int readInt(Element parent, String key, int defaultValue) {
        String value = parent.getAttributeValue(key);
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }
}
