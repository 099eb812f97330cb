package com.install4j.config.beans;

/**
 * How the property names of exported form component properties are applied.
 */
public enum PropertyMode {
    /**
     * Only the listed properties are exported.
     */
    INCLUDE
}
