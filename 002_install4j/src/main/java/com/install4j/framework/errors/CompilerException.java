package com.install4j.framework.errors;

/**
 * A build that can't be completed; the message says why.
 */
public class CompilerException extends Exception {
    public CompilerException(String message) {
        super(message);
    }

    public CompilerException(String message, Throwable cause) {
        super(message, cause);
    }
}
