package com.common.editor.compile;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The errors of a failed compilation, each with its line in the edited code.
 */
public class CompilationException extends Exception {
    private final List<Error> errors;

    public CompilationException(List<Error> errors) {
        super(errors.stream().map(Error::toString).collect(Collectors.joining("\n")));
        this.errors = errors;
    }

    public List<Error> getErrors() {
        return errors;
    }

    /**
     * One error; line is 1-based in the edited code, 0 if the error is outside it.
     */
    public static class Error {
        private final int line;
        private final String message;

        public Error(int line, String message) {
            this.line = line;
            this.message = message;
        }

        public int getLine() {
            return line;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return line > 0 ? "Line " + line + ": " + message : message;
        }
    }
}
