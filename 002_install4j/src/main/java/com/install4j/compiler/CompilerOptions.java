/*
 * Holds the choices of one build in fields set once by the constructor; Compiler reads the mode,
 * the log file, the temp-file flag and verbose compilation from it.
 */
package com.install4j.compiler;

/**
 * The settings of one build.
 */
public class CompilerOptions {
    /**
     * Chooses between a full build, a dry run, launchers only and a test installer; Compiler
     * checks it for DRY_RUN and LAUNCHERS_ONLY.
     */
    private final CompilationMode mode;
    private final boolean verbose;
    private final String logFile;
    /**
     * When true, Compiler leaves each media file's temporary directory, with the unpacked JRE and
     * start scripts, on disk.
     */
    private final boolean keepTempFiles;
    private final boolean debugOutput;
    private final boolean skipVerification;
    /**
     * When true, Compiler logs resolver callback messages not flagged verbose at the info level
     * instead of as verbose.
     */
    private final boolean verboseCompile;
    private final boolean interactive;

    public CompilerOptions(CompilationMode mode, boolean verbose, String logFile, boolean keepTempFiles, boolean debugOutput, boolean skipVerification, boolean verboseCompile, boolean interactive) {
        this.mode = mode;
        this.verbose = verbose;
        this.logFile = logFile;
        this.keepTempFiles = keepTempFiles;
        this.debugOutput = debugOutput;
        this.skipVerification = skipVerification;
        this.verboseCompile = verboseCompile;
        this.interactive = interactive;
    }

    public CompilationMode getMode() {
        return mode;
    }

    public boolean isVerbose() {
        return verbose;
    }

    /**
     * The file the build log is also written to, or null.
     */
    public String getLogFile() {
        return logFile;
    }

    public boolean isKeepTempFiles() {
        return keepTempFiles;
    }

    public boolean isDebugOutput() {
        return debugOutput;
    }

    public boolean isSkipVerification() {
        return skipVerification;
    }

    public boolean isVerboseCompile() {
        return verboseCompile;
    }

    public boolean isInteractive() {
        return interactive;
    }
}
