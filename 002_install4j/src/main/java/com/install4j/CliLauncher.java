/*
 * Parses the compiler's command-line options into a CliArguments object. createArguments supplies
 * the instance, and parseOption is called with each argument and an iterator over the remaining
 * ones; it sets a field and returns true when it recognises the argument. Flags match exactly in a
 * switch, -D takes the following argument as a variable definition, and the four value options
 * carry their value after an equals sign in the same argument. printUsage writes the help text to
 * standard output and needs no launcher instance.
 */
package com.install4j;

import com.install4j.config.variables.VariableValue;
import com.install4j.framework.StartupOptions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The command line of the compiler.
 */
public class CliLauncher extends StartupOptions {
    /**
     * The compiler's options besides the common ones.
     */
    public static class CliArguments extends Arguments {
        /**
         * Each flag starts false and parseOption only ever sets it to true, so repeating a flag
         * changes nothing.
         */
        private boolean help;
        private boolean testInstallerMode;
        private boolean verboseCompile;
        private boolean keepTempFiles;
        private boolean debugOutput;
        private boolean skipVerification;
        private boolean compileInteractive;
        /**
         * Raw text of --win-value= and --mac-value=, or null when the option is absent.
         */
        private String windowsValue;
        private String macosValue;
        /**
         * Both arrays come from splitting the option value at commas, so "a,b" gives two ids and a
         * trailing comma adds no empty entry; null when the option is absent.
         */
        private String[] mediaIdFilter;
        private String[] mediaFileIds;
        private boolean useAllMedia;
        /**
         * Created on the first -D only; the outer key is the id before the colon, or null for
         * definitions without one.
         */
        private Map<String, Map<String, VariableValue>> variableOverrides;
        /**
         * Boxed so that an absent option stays null; parseOption only stores TRUE, and neither
         * option clears the other, so both can end up TRUE.
         */
        private Boolean beta;
        private Boolean noBeta;

        public boolean isHelp() {
            return help;
        }

        public boolean isTestInstallerMode() {
            return testInstallerMode;
        }

        public boolean isVerboseCompile() {
            return verboseCompile;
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

        public boolean isCompileInteractive() {
            return compileInteractive;
        }

        public String getWindowsValue() {
            return windowsValue;
        }

        public String getMacosValue() {
            return macosValue;
        }

        public String[] getMediaIdFilter() {
            return mediaIdFilter;
        }

        public String[] getMediaFileIds() {
            return mediaFileIds;
        }

        public boolean isUseAllMedia() {
            return useAllMedia;
        }

        /**
         * Compiler variable overrides by media file id or platform; the null key holds those for
         * every media file. Null when none were given.
         */
        public Map<String, Map<String, VariableValue>> getVariableOverrides() {
            return variableOverrides;
        }

        public Boolean getBeta() {
            return beta;
        }

        public Boolean getNoBeta() {
            return noBeta;
        }
    }

    @Override
    protected Arguments createArguments() {
        return new CliArguments();
    }

    @Override
    protected boolean parseOption(Arguments arguments, String arg, Iterator<String> rest) {
        // The cast holds as long as the arguments come from createArguments; any other Arguments
        // subclass would throw ClassCastException here.
        CliArguments args = (CliArguments)arguments;
        switch (arg) {
            case "-h": case "--help": args.help = true; return true;
            case "-t": case "--test": args.testInstallerMode = true; return true;
            case "--verbose-compile": args.verboseCompile = true; return true;
            case "--keep-temp": args.keepTempFiles = true; return true;
            case "--debug": args.debugOutput = true; return true;
            case "--skip-verification": args.skipVerification = true; return true;
            case "--interactive": args.compileInteractive = true; return true;
            case "-a": case "--all-media": args.useAllMedia = true; return true;
            case "--beta": args.beta = Boolean.TRUE; return true;
            case "--no-beta": args.noBeta = Boolean.TRUE; return true;
            // -D reads its definition from the next argument through nextValue, so "-D win:x=1" is
            // two arguments.
            case "-D": addVariableOverride(args, nextValue(arg, rest)); return true;
        }
        // Value options are matched by prefix after the switch, so a bare --win-value without '='
        // reaches the final else and is not handled.
        if (arg.startsWith("--win-value=")) {
            args.windowsValue = valueOf(arg);
        } else if (arg.startsWith("--mac-value=")) {
            args.macosValue = valueOf(arg);
        } else if (arg.startsWith("--media-ids=")) {
            args.mediaIdFilter = valueOf(arg).split(",");
        } else if (arg.startsWith("--media-files=")) {
            args.mediaFileIds = valueOf(arg).split(",");
        } else {
            // Returning false leaves the argument unclaimed by this parser.
            return false;
        }
        return true;
    }

    /**
     * Takes "name=value", or "id:name=value" for the media file or platform id.
     */
    private static void addVariableOverride(CliArguments args, String definition) {
        // The first '=' splits name from value, so "x=a=b" gives name "x" and value "a=b"; -1 (no
        // '=') and 0 (no name) are rejected.
        int equals = definition.indexOf('=');
        if (equals <= 0) {
            throw new IllegalArgumentException("A variable must be given as [id:]name=value, not " + definition);
        }
        String name = definition.substring(0, equals);
        String id = null;
        // The colon is searched only in the name part: "win:x=1" gives id "win" and name "x",
        // "a:b:c=1" gives id "a" and name "b:c", and a colon in the value stays as text.
        int colon = name.indexOf(':');
        if (colon >= 0) {
            id = name.substring(0, colon);
            name = name.substring(colon + 1);
        }
        if (args.variableOverrides == null) {
            args.variableOverrides = new HashMap<>();
        }
        // Definitions without an id go under the null key, which HashMap allows; a later
        // definition of the same name for the same id replaces the earlier one.
        args.variableOverrides.computeIfAbsent(id, k -> new HashMap<>()).put(name, new VariableValue(null, name, definition.substring(equals + 1)));
    }

    @Override
    public void showUsage() {
        printUsage();
    }

    /**
     * Static so the help text can be printed without a launcher; showUsage only delegates here.
     */
    public static void printUsage() {
        System.out.println("Usage: " + Install4JApplication.PRODUCT_ID + "c [options] <project file>");
        System.out.println();
        System.out.println("  -h, --help                 print this help and exit");
        System.out.println("  -L, --license <key>        use and store this license key");
        System.out.println("  -v, --verbose              print verbose output");
        System.out.println("  -n, --dry-run              check the project, build nothing");
        System.out.println("  -t, --test                 build one installer for this platform");
        System.out.println("  -d, --media-dir=<dir>      write the media files into this directory");
        System.out.println("  -r, --app-version=<ver>    override the application version");
        System.out.println("  -a, --all-media            build all media files of the build selection");
        System.out.println("      --media-files=<a,b>    build the media files with these ids");
        System.out.println("      --media-ids=<a,b>      build only media files with these ids");
        System.out.println("  -D [id:]name=value         override a compiler variable, for all media files");
        System.out.println("                             or for the media file or platform id");
        System.out.println("      --log=<file>           also write the build log to this file");
        System.out.println("      --verbose-compile      print the compiler's steps");
        System.out.println("      --keep-temp            keep the temporary files of the build");
        System.out.println("      --debug                print debug output");
        System.out.println("      --skip-verification    skip the verification of the project");
        System.out.println("      --interactive          ask before overwriting media files");
        System.out.println("      --win-value=<value>    value for Windows media files");
        System.out.println("      --mac-value=<value>    value for macOS media files");
        System.out.println("      --beta, --no-beta      switch update checks for beta versions on or off");
    }
}
