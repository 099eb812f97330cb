package com.core.variables;

/**
 * A variable that can't be resolved: undefined, recursive or used out of its context.
 */
public class VariableException extends RuntimeException {
    public VariableException(String message) {
        super(message);
    }
}
