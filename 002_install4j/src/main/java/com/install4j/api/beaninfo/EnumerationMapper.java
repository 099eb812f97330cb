package com.install4j.api.beaninfo;

/**
 * Maps the values of an enumeration-like class to the entries offered by the IDE for properties
 * with the given context.
 */
public interface EnumerationMapper {
    Class getEnumerationClass();

    EnumerationMapEntry[] getEnumerationMapEntries();

    String getContext();
}
