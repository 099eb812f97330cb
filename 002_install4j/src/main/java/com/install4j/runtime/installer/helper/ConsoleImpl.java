package com.install4j.runtime.installer.helper;

/**
 * The console of a wizard that runs in console mode, on the process's standard streams.
 */
public class ConsoleImpl {
    private static final ConsoleImpl INSTANCE = new ConsoleImpl();

    private ConsoleImpl() {
    }

    public static ConsoleImpl getInstance() {
        return INSTANCE;
    }
}
