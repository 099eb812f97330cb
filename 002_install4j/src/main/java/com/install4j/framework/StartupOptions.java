package com.install4j.framework;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Parses the command line of the application. The options every application has are handled here;
 * a subclass adds its own through createArguments and parseOption.
 */
public abstract class StartupOptions {
    /**
     * The parsed command line.
     */
    public static class Arguments {
        private String projectFile;
        private boolean verbose;
        private boolean dryRun;
        private String logFile;
        private String licenseKey;
        private String applicationVersion;
        private String mediaDir;

        public String getProjectFile() {
            return projectFile;
        }

        public boolean isVerbose() {
            return verbose;
        }

        public boolean isDryRun() {
            return dryRun;
        }

        public String getLogFile() {
            return logFile;
        }

        public String getLicenseKey() {
            return licenseKey;
        }

        public String getApplicationVersion() {
            return applicationVersion;
        }

        public String getMediaDir() {
            return mediaDir;
        }
    }

    /**
     * Throws IllegalArgumentException for an unknown option, a missing option value or a second
     * project file.
     */
    public Arguments parse(String[] args) {
        Arguments arguments = createArguments();
        Iterator<String> it = Arrays.asList(args).iterator();
        while (it.hasNext()) {
            String arg = it.next();
            if (arg.equals("-v") || arg.equals("--verbose")) {
                arguments.verbose = true;
            } else if (arg.equals("-n") || arg.equals("--dry-run")) {
                arguments.dryRun = true;
            } else if (arg.equals("-L") || arg.equals("--license")) {
                arguments.licenseKey = nextValue(arg, it);
            } else if (arg.startsWith("--log=")) {
                arguments.logFile = valueOf(arg);
            } else if (arg.equals("-r") || arg.startsWith("--app-version=")) {
                arguments.applicationVersion = arg.equals("-r") ? nextValue(arg, it) : valueOf(arg);
            } else if (arg.equals("-d") || arg.startsWith("--media-dir=")) {
                arguments.mediaDir = arg.equals("-d") ? nextValue(arg, it) : valueOf(arg);
            } else if (parseOption(arguments, arg, it)) {
                // handled by the subclass
            } else if (arg.startsWith("-")) {
                throw new IllegalArgumentException("Unknown option " + arg);
            } else if (arguments.projectFile == null) {
                arguments.projectFile = arg;
            } else {
                throw new IllegalArgumentException("Only one project file can be given, found " + arguments.projectFile + " and " + arg);
            }
        }
        return arguments;
    }

    protected Arguments createArguments() {
        return new Arguments();
    }

    /**
     * Returns true if the subclass has handled arg, taking any values from rest.
     */
    protected boolean parseOption(Arguments arguments, String arg, Iterator<String> rest) {
        return false;
    }

    /**
     * Prints how the command line is used.
     */
    public abstract void showUsage();

    protected static String nextValue(String option, Iterator<String> rest) {
        if (!rest.hasNext()) {
            throw new IllegalArgumentException("The option " + option + " needs a value");
        }
        return rest.next();
    }

    /**
     * The value of an option of the form --name=value.
     */
    protected static String valueOf(String arg) {
        return arg.substring(arg.indexOf('=') + 1);
    }
}
