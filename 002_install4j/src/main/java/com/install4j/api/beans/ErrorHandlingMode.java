package com.install4j.api.beans;

/**
 * The answer of an error handler script.
 */
public enum ErrorHandlingMode {
    IGNORE, CANCEL, RETRY
}
