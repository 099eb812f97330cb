package com.install4j.api.context;

/**
 * Thrown when the user cancels an installer step, for example a question on the console.
 */
public class UserCanceledException extends Exception {
    public UserCanceledException() {
    }

    public UserCanceledException(String message) {
        super(message);
    }
}
