/*
 * Parses and checks the command line of a tool that builds a JRE bundle from a Java home
 * directory, then runs a CompilerTask with this object. Setup is done by the constructor, which
 * uses the inner CommandLineOptions parser, checks the directories and option combinations, and
 * ends the process on bad input (status 1, or 0 after help). After that, execute passes this
 * object to the task. The same object answers the BundleSettings getters and the CompilerCallback
 * progress and error methods. The parsed options stay in a field because isPacked and
 * getModuleSpecs read them again whenever the settings are queried.
 */
package com.install4j;

import com.ejt.internal.util.CommandLineParser;
import com.ejt.internal.util.StartupInitializer;
import com.install4j.bundle.entry.BundleEntry;
import com.install4j.compiler.bundle.CompilerCallback;
import com.install4j.compiler.bundle.CompilerTask;
import com.install4j.config.bundle.BundleModules;
import com.install4j.config.bundle.ModuleSet;
import com.install4j.jdk.ConsoleProgressSink;
import com.install4j.jdk.JreUtils;
import com.install4j.jdk.ProgressSink;
import com.install4j.jdk.SettingsProvider;
import com.install4j.jdk.BundleSettings;
import com.install4j.runtime.installer.helper.InstallerUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CreateBundleApplication implements CompilerCallback, BundleSettings {
    private final static String commandName = "createbundle";
    private String jreHome;
    private String outputDir;
    private String version;
    private String id;
    /**
     * Assigned only at the end of the constructor; every earlier error path ends the process
     * before reaching that point.
     */
    private final String jdkProviderId;
    private final String jdkRelease;
    /**
     * Kept after construction because isPacked and getModuleSpecs read the parsed values lazily.
     */
    private CommandLineOptions options;

    private ProgressSink progressListener = new ConsoleProgressSink();

    /**
     * Validation order matters: parse, handle help, resolve the JRE home, check platform, then
     * output directory and JDK options; any failure prints to stderr and exits with status 1.
     */
    public CreateBundleApplication(String[] args) {
        options = new CommandLineOptions();
        options.parse(args);

        if (options.isHelp()) {
            printHelp();
            System.exit(0);
        }

        // Exactly one positional argument must remain, e.g. "-o out /opt/jdk" leaves one; zero or
        // two paths print usage and exit.
        String[] otherArgs = options.getRemainingArgs();

        if (otherArgs.length != 1) {
            printUsage();
            System.exit(1);
        }
        try {
            // The canonical form resolves relative paths against the working directory, so later
            // File objects built from jreHome do not depend on it.
            jreHome = new File(otherArgs[0]).getCanonicalPath();
        } catch (IOException e) {
            System.err.println("The directory \"" + otherArgs[0] + "\" is invalid: " + e.getMessage());
            System.exit(1);
        }

        // A JDK may contain a nested JRE, prefer that one
        File jre = new File(jreHome, "jre");
        // isJreHome guards against an unrelated directory that happens to be named "jre"; the
        // child path stays canonical because its parent already is.
        if (jre.exists() && jre.isDirectory() && JreUtils.isJreHome(jre)) {
            jreHome = jre.getPath();
        }

        // Checked after the nested-JRE substitution so the path actually used is the one
        // validated.
        checkDirectory(jreHome, "java home");

        // Bundles can only be made for the running platform; a JRE from another platform is
        // rejected here rather than during the build.
        if (!JreUtils.isCurrentPlatform(new File(jreHome))) {
            System.err.println("The JRE bundle wizard can only create JRE bundles for the platform you're currently running on.");
            System.err.println("The java home directory " + jreHome + " contains a JRE for a different platform.");
            System.exit(1);
        }

        outputDir = options.getOutput();
        // With no --output the bundle goes to the process working directory.
        if (outputDir == null) {
            outputDir = System.getProperty("user.dir");
        }
        checkDirectory(outputDir, "output");

        version = options.getVersion();
        id = options.getId();
        jdkProviderId = options.getJdkProviderId();
        jdkRelease = options.getJdkRelease();

        // A provider id without a release is rejected, while a release alone is allowed because
        // getJdkProviderId supplies a default; an empty release counts as missing here.
        if (jdkProviderId != null && (jdkRelease == null || jdkRelease.isEmpty())) {
            System.err.println("If you specify --jdk-provider-id, you also have to specify --jdk-release");
            System.exit(1);
        }
    }

    /**
     * Ends the process instead of returning a result, so callers continue only with an existing
     * directory.
     */
    private void checkDirectory(String dir, String what) {
        File file = new File(dir);
        if (!file.exists()) {
            System.err.println("The " + what + " directory " + file.getPath() + " does not exist.");
            System.exit(1);
        }
        if (!file.isDirectory()) {
            System.err.println("The " + what + " directory " + file.getPath() + " is not a directory.");
            System.exit(1);
        }
    }

    /**
     * Passes this object to a CompilerTask and calls run on it; the task then pulls settings and
     * reports results through the overridden methods below.
     */
    private void execute() {
        new CompilerTask(this).run();
    }

    /**
     * Prints the message and usage but does not exit; the option parser exits itself right after
     * calling this.
     */
    public void showError(String message) {
        System.err.println("install4j: " + message);
        printUsage();
    }

    private void printUsage() {
        System.err.println("Usage: " + commandName + " [OPTIONS] [JRE home directory]");
        System.err.println("Try '" + commandName + " --help for more information'");
    }

    /**
     * All help text goes to stderr; the constructor exits with status 0 after it.
     */
    private void printHelp() {
        System.err.println("JRE bundle command line creation utility.");
        System.err.println("Usage: " + commandName + " [OPTIONS] [JRE home directory]");
        System.err.println();
        System.err.println("Options:");
        System.err.println("-h,  --help               Displays this help.");
        System.err.println("-o,  --output             Output directory, default is the current directory.");
        System.err.println("-v,  --version=<VERSION>  JRE version to be used in the bundle file name.");
        System.err.println("                          The default is the version as reported by the JRE.");
        System.err.println("-i,  --id                 Sets custom id for bundle file name.");
        System.err.println("                          The default is the empty string.");
        System.err.println("-u,  --unpacked           Create bundle with unpacked JAR files as required");
        System.err.println("                          for the macOS single bundle archive.");
        System.err.println("-r,  --jdk-release        Release of JDK that provides the JDK tools. Only");
        System.err.println("         =<RELEASE>       required if the JRE does not contain the jlink tool");
        System.err.println("                          and if the JRE version is 9 or higher. This is not a");
        System.err.println("                          version number, but a release string as shown on the ");
        System.err.println("                          \"JRE Bundles\" step in the install4j IDE.");
        System.err.println("-p,  --jdk-provider-id    JDK provider ID for the JDK that is specified with");
        System.err.println("         =<ID>            --jdk-release. By default, \"Adoptium\" is used.");
        System.err.println("-m,  --add-modules        Add a comma-separated list of modules to the JRE");
        System.err.println("                          bundle. Can be passed more than once.");
        System.err.println("                          Prefix the module name with - to exclude it.");
        System.err.println("-s,  --add-module-set     Add a set of modules to the JRE bundle, either a");
        System.err.println("       =min|jre|all|none  minimum set, a typical JRE, all modules, or none.");
        System.err.println("                          The default is \"jre\".");
        System.err.println("-j,  --add-jmod=<path>    Add a JMOD file to the JRE bundle. Can be passed");
        System.err.println("                          more than once.");
        System.err.println("-d,  --add-jmod-dir       Add a directory with JMOD files to the JRE bundle.");
        System.err.println("         =<path>          Can be passed more than once.");
        System.err.println();
        System.err.println("Mail bug reports and suggestions to support@vendor.example");
    }

    @NotNull
    @Override
    public ProgressSink getProgressListener() {
        return progressListener;
    }

    /**
     * No file is filtered out of the bundle.
     */
    @Override
    public boolean acceptFile(@NotNull File file) {
        return true;
    }

    @Override
    public void onBundleCreated(@NotNull File bundleFile) {
        System.out.println();
        System.out.println("The bundle file " + bundleFile.getPath() + " was successfully created.");
    }

    /**
     * A write failure is fatal and ends the process with status 1.
     */
    @Override
    public void onWriteError(@NotNull Throwable e, @NotNull File bundleFile) {
        System.out.println();
        System.err.println("There was an error when writing the JRE bundle to " + bundleFile.getPath());
        System.err.println("The error message was: " + e.getMessage());
        System.exit(1);
    }

    @Override
    public void onFatalError(@NotNull String message) {
        System.out.println();
        System.err.println(message);
        System.exit(1);
    }

    /**
     * Unlike onWriteError and onFatalError, this only prints and returns, so control goes back to
     * the task.
     */
    @Override
    public void onError(@NotNull Throwable e) {
        System.out.println();
        System.err.println("There was an error when writing the JRE bundle");
        System.err.println("The error message was: " + e.getMessage());
    }

    @Override
    @Nullable
    public String getVersion() {
        return version;
    }

    @Override
    @Nullable
    public String getId() {
        return id;
    }

    /**
     * Built from the validated outputDir string, so in this class it never returns null despite
     * the annotation.
     */
    @Override
    @Nullable
    public File getOutputDirectory() {
        return new File(outputDir);
    }

    @Override
    public boolean isPacked() {
        // Packed is the default; only --unpacked turns it off.
        return !options.isUnpacked();
    }

    @Override
    public boolean isSilent() {
        return false;
    }

    /**
     * Startup initialization runs before the application is constructed, so option parsing and the
     * JreUtils checks happen after it.
     */
    public static void main(String[] args) {
        InstallerUtil.setStartupVmParameters();
        StartupInitializer.initialize();
        Install4JApplication.startWithFile((File) null);

        new CreateBundleApplication(args).execute();
    }

    @NotNull
    public BundleSettings asSettings() {
        return this;
    }

    @NotNull
    @Override
    public String getJdkProviderId() {
        // Without --jdk-provider-id a fixed default provider id is returned.
        return jdkProviderId != null ? jdkProviderId : "Adoptium";
    }

    @NotNull
    @Override
    public String getJdkRelease() {
        // Read lazily, so --jdk-release is demanded only when the task asks for it; a missing
        // value exits with status 1, and the return after exit only satisfies the compiler.
        if (jdkRelease == null) {
            System.err.println();
            System.err.println("The selected JRE does not contain a jlink tool.");
            System.err.println("You have to specify the --jdk-release command-line option.");
            System.exit(1);
            return "invalid";
        }
        return jdkRelease;
    }

    @NotNull
    @Override
    public File getJreHome() {
        // A new File is built from the canonical path on each call.
        return new File(jreHome);
    }

    @NotNull
    @Override
    public List<BundleEntry> getModuleSpecs() {
        // Entries are added in a fixed order: module set first, then named modules, then JMOD
        // files, then JMOD directories.
        List<BundleEntry> result = new ArrayList<>();
        ModuleSet moduleSet = options.getModuleSet();
        // Null when the user passed "--add-module-set=none", in which case no set entry is added.
        if (moduleSet != null) {
            BundleModules.ModuleSetSpec moduleSetSpec = new BundleModules.ModuleSetSpec(null);
            moduleSetSpec.setModuleSet(moduleSet);
            result.add(moduleSetSpec);
        }

        for (String modules : options.getModules()) {
            // Each --add-modules value is split on commas, e.g. "java.sql,-java.desktop" yields an
            // included java.sql and an excluded java.desktop.
            for (String module : modules.split(",")) {
                BundleModules.ModuleSpec moduleSpec = new BundleModules.ModuleSpec(null);
                // A leading "-" excludes the module
                if (module.startsWith("-")) {
                    moduleSpec.setModuleName(module.substring(1));
                    moduleSpec.setExcluded(true);
                } else {
                    moduleSpec.setModuleName(module);
                }
                result.add(moduleSpec);
            }
        }

        // Paths are passed through as given; this class does not check that they exist.
        for (String jmodFile : options.getJmodFiles()) {
            BundleModules.JmodFileSpec moduleSpec = new BundleModules.JmodFileSpec(null);
            moduleSpec.setPath(jmodFile);
            result.add(moduleSpec);
        }

        for (String jmodDir : options.getJmodDirs()) {
            BundleModules.JmodDirSpec moduleSpec = new BundleModules.JmodDirSpec(null);
            moduleSpec.setPath(jmodDir);
            result.add(moduleSpec);
        }

        return result;
    }

    @NotNull
    @Override
    public String getPlatformName() {
        // Takes no JRE argument; the constructor's isCurrentPlatform check is what makes this name
        // match the bundled JRE.
        return JreUtils.getPlatformName();
    }

    @NotNull
    @Override
    public String getJreVersion() {
        // The version is read from the JRE home on each call, not cached.
        return JreUtils.getJavaVersion(getJreHome());
    }

    @NotNull
    @Override
    public SettingsProvider getSettings() {
        // The same instance serves as settings and callback, so this just returns itself.
        return asSettings();
    }

    /**
     * A non-static inner class, so parse can call the outer showError and printUsage when input is
     * invalid.
     */
    private class CommandLineOptions extends CommandLineParser {
        private boolean help;
        private String output;
        private String version;
        private String id;
        private boolean unpacked;
        private String jdkRelease;
        private String jdkProviderId;

        private List<String> modules;
        private ModuleSet moduleSet;
        private List<String> jmodFiles;
        private List<String> jmodDirs;

        /**
         * Options must be registered before parseArguments runs; their values are copied into
         * fields only after a successful parse, and a parse exception ends the process with status
         * 1.
         */
        public void parse(String[] commandLineArgs) {
            Option helpOption = addBooleanOption('h', "help");
            Option outputOption = addStringOption('o', "output");
            Option versionOption = addStringOption('v', "version");
            Option idOption = addStringOption('i', "id");
            Option unpackedOption = addBooleanOption('u', "unpacked");
            Option jdkReleaseOption = addStringOption('r', "jdk-release");
            Option jdkProviderOption = addStringOption('p', "jdk-provider-id");
            Option modulesOption = addStringOption('m', "add-modules");
            Option moduleSetOption = addStringOption('s', "add-module-set");
            Option jmodOption = addStringOption('j', "add-jmod");
            Option jmodDirOption = addStringOption('d', "add-jmod-dir");

            try {
                parseArguments(commandLineArgs);
            } catch (Exception e) {
                showError(e.getMessage());
                System.exit(1);
            }
            // Absent boolean options yield null, which toBoolean maps to false.
            help = toBoolean(getOptionValue(helpOption));
            output = (String) getOptionValue(outputOption);
            version = (String) getOptionValue(versionOption);
            id = (String) getOptionValue(idOption);
            unpacked = toBoolean(getOptionValue(unpackedOption));
            jdkRelease = (String) getOptionValue(jdkReleaseOption);
            jdkProviderId = (String) getOptionValue(jdkProviderOption);
            // Repeatable options are collected in order, so "-m a -m b" gives the list [a, b].
            modules = toStringList(modulesOption);
            String moduleSetStr = (String) getOptionValue(moduleSetOption);
            // Absent means the JRE set; "none" leaves no set; any other value must match a
            // ModuleSet name or the process exits.
            if (moduleSetStr != null) {
                if (moduleSetStr.equals("none")) {
                    moduleSet = null;
                } else {
                    moduleSet = ModuleSet.forName(moduleSetStr);
                    if (moduleSet == null) {
                        System.err.println("Unknown value for --add-module-set \"" + moduleSetStr + "\"");
                        printUsage();
                        System.exit(1);
                    }
                }
            } else {
                moduleSet = ModuleSet.JRE;
            }
            jmodFiles = toStringList(jmodOption);
            jmodDirs = toStringList(jmodDirOption);
        }

        public boolean isHelp() {
            return help;
        }

        public String getOutput() {
            return output;
        }

        public String getVersion() {
            return version;
        }

        public String getId() {
            return id;
        }

        public boolean isUnpacked() {
            return unpacked;
        }

        public String getJdkRelease() {
            return jdkRelease;
        }

        public String getJdkProviderId() {
            return jdkProviderId;
        }

        public List<String> getModules() {
            return modules;
        }

        public ModuleSet getModuleSet() {
            return moduleSet;
        }

        public List<String> getJmodFiles() {
            return jmodFiles;
        }

        public List<String> getJmodDirs() {
            return jmodDirs;
        }

        /**
         * Treats a missing value as false; a present value must be a Boolean.
         */
        private boolean toBoolean(Object o) {
            if (o == null) {
                return false;
            }
            return (Boolean) o;
        }

        /**
         * Converts each collected value with toString; an option given zero times yields an empty
         * list.
         */
        private List<String> toStringList(Option option) {
            List list = getOptionValues(option);
            List<String> result = new ArrayList<>();
            for (Object o : list) {
                result.add(o.toString());
            }
            return result;
        }

    }
}
