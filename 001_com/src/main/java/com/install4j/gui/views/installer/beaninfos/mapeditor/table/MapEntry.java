/*
 * Holds the mutable key and value pair that one table row edits. The no-argument constructor
 * starts both as empty strings, so equals and trim work on a new row without null checks.
 */
package com.install4j.gui.views.installer.beaninfos.mapeditor.table;

public class MapEntry {
    private String key;
    private String value;

    public MapEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public MapEntry() {
        this.value = "";
        this.key = "";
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
    public String toString() {
        return "MapEntry{key='" + key + '\'' + ", value='" + value + '\'' + '}';
    }
}
