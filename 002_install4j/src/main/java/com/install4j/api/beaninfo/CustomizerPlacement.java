package com.install4j.api.beaninfo;

/**
 * Where a bean customizer's tabs go relative to the property sheet.
 */
public enum CustomizerPlacement {
    BEFORE_PROPERTIES, AFTER_PROPERTIES
}
