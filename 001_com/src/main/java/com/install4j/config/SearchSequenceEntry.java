package com.install4j.config;

import java.util.Objects;

/**
 * One place where a launcher looks for a JRE: the Windows registry, the directory an environment
 * variable names, or a directory.
 */
public class SearchSequenceEntry {
    /**
     * The kinds of places; the XML value is stored in the project file.
     */
    public enum Type {
        REGISTRY("registry", "Windows registry"),
        ENV_VAR("envVar", "Environment variable"),
        DIRECTORY("directory", "Directory");

        private final String xmlValue;
        private final String label;

        Type(String xmlValue, String label) {
            this.xmlValue = xmlValue;
            this.label = label;
        }

        public String getXmlValue() {
            return xmlValue;
        }

        public static Type fromXmlValue(String xmlValue) {
            for (Type type : values()) {
                if (type.xmlValue.equals(xmlValue)) {
                    return type;
                }
            }
            throw new IllegalArgumentException("Unknown search sequence entry type " + xmlValue);
        }

        @Override
        public String toString() {
            return label;
        }
    }

    private final Type type;
    private final String value;

    public SearchSequenceEntry(Type type, String value) {
        this.type = type;
        this.value = value == null ? "" : value;
    }

    public Type getType() {
        return type;
    }

    /**
     * The variable name or directory; empty for the registry.
     */
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchSequenceEntry entry && entry.type == type && entry.value.equals(value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, value);
    }

    @Override
    public String toString() {
        return value.isEmpty() ? type.toString() : type + ": " + value;
    }
}
