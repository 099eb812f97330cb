package com.install4j.api.beaninfo;

/**
 * Selects the properties of a nested bean that are shown.
 */
@FunctionalInterface
public interface PropertyFilter {
    boolean isPropertyAccepted(String propertyName);
}
