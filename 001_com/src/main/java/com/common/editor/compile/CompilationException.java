package com.common.editor.compile;

/**
 * Edited code does not compile; the message lists the compiler's errors.
 */
public class CompilationException extends Exception {
    public CompilationException(String message) {
        super(message);
    }
}
