package com.install4j.api.beaninfo;

/**
 * Thrown by a validator when a bean is not configured correctly; names the offending property if
 * there is one.
 */
public class BeanValidationException extends Exception {

    private final String propertyName;

    public BeanValidationException(String message) {
        this(message, null);
    }

    public BeanValidationException(String message, String propertyName) {
        super(message);
        this.propertyName = propertyName;
    }

    /**
     * The property that failed validation, or null.
     */
    public String getPropertyName() {
        return propertyName;
    }
}
