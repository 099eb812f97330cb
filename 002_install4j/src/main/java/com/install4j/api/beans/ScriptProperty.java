/*
 * Holds one mutable string of script code; the no-argument constructor starts it empty, and
 * toString returns the code unchanged.
 */
package com.install4j.api.beans;

/**
 * The Java code of a script property.
 */
public class ScriptProperty {

    private String value;

    public ScriptProperty() {
        this("");
    }

    public ScriptProperty(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // This returns null if setValue was given null.
        return value;
    }
}
