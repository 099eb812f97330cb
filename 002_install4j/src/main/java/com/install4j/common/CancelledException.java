package com.install4j.common;

/**
 * Thrown when the user cancels a running operation.
 */
public class CancelledException extends Exception {
    public CancelledException() {
        super("cancelled");
    }
}
