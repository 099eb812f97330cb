package com.install4j.runtime.beans;

/**
 * One key and value of a key-value list property. A new pair has an empty key and value.
 */
public class KeyValuePair implements Cloneable {

    private String key;
    private String value;

    public KeyValuePair() {
        this("", "");
    }

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public KeyValuePair clone() {
        try {
            return (KeyValuePair)super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
