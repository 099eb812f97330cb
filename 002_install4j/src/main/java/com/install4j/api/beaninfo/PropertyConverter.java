package com.install4j.api.beaninfo;

/**
 * Converts property values of a class to and from text for properties with the given context,
 * optionally with a customizer dialog.
 */
public interface PropertyConverter {
    Class getPropertyClass();

    String getContext();

    String toString(Object value);

    boolean supportsFromString();

    Object fromString(String string);

    /**
     * A PropertyCustomizer class, or null.
     */
    Class getPropertyCustomizerClass();
}
