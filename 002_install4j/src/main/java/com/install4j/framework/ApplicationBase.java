package com.install4j.framework;

import com.ejt.internal.gui.DialogParents;
import com.ejt.internal.license.LicenseActivation;
import com.ejt.internal.license.LicenseService;
import com.ejt.internal.license.SettingsHost;
import com.install4j.api.Util;
import com.install4j.framework.build.CompilerBase;
import com.install4j.framework.config.ConfigHost;
import com.install4j.framework.config.ProjectBase;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.security.CodeSource;
import java.util.List;
import java.util.Properties;
import java.util.function.Consumer;

import javax.swing.JOptionPane;

import org.jdom2.JDOMException;

/**
 * The start of the application, in GUI mode or on the command line. It parses the arguments,
 * initializes, checks the licence and then opens the GUI or compiles the project; the subclass
 * supplies each step through the hooks below.
 */
public abstract class ApplicationBase {
    private static final String VERSION_RESOURCE = "version.properties";
    private static ApplicationBase instance;

    /**
     * The version of this installation.
     */
    public static class VersionInfo {
        private final String version;

        public VersionInfo(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }

    protected final VersionInfo versionInfo;
    /**
     * The product version; a leading "@" marks a development build.
     */
    protected final String productVersion;
    protected String startupArgument;
    protected String applicationVersionOverride;

    private final boolean guiMode;
    private boolean verboseFlag;
    private boolean dryRun;
    private String logFile;
    private File tempDir;
    private volatile Consumer<String> messageListener;

    protected ApplicationBase(boolean start) {
        guiMode = start;
        productVersion = readProductVersion();
        versionInfo = new VersionInfo(productVersion);
    }

    private static String readProductVersion() {
        Properties properties = new Properties();
        try (InputStream in = ApplicationBase.class.getResourceAsStream(VERSION_RESOURCE)) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties.getProperty("version", "@dev");
    }

    protected static void setInstance(ApplicationBase application) {
        instance = application;
    }

    public static ApplicationBase getApplication() {
        return instance;
    }

    protected static void resetStatics() {
        instance = null;
    }

    public static URL createUrl(String url) {
        try {
            return URI.create(url).toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(url, e);
        }
    }

    public String getProductVersion() {
        return productVersion;
    }

    /**
     * Starts the GUI with the command line arguments.
     */
    public void start(String[] args) {
        run(args);
    }

    /**
     * Runs the command line; errors end the VM with exit code 1.
     */
    public void runCommandLine(String[] args) {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            CompilerBase compiler = getCompiler();
            if (compiler != null) {
                compiler.cancel();
            }
        }));
        run(args);
    }

    private void run(String[] args) {
        StartupOptions options = createStartupOptions();
        StartupOptions.Arguments arguments;
        try {
            arguments = options.parse(args);
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.err.println();
            options.showUsage();
            System.exit(1);
            return;
        }
        if (processArguments(arguments)) {
            saveGlobalConfig();
            return;
        }
        applyArguments(arguments);
        initialize(null);
        // In the GUI a missing or refused key leads to the startup dialog, which asks for a key.
        if (!checkLicense() && !guiMode) {
            return;
        }
        String projectFile = resolveStartupProject(arguments.getProjectFile());
        if (guiMode) {
            if (!supportsGui()) {
                exitWithError("The GUI is not supported.");
            }
            startupArgument = projectFile;
            info(getStartupMessage());
            initDesktop();
            startGui(null);
        } else {
            if (projectFile == null) {
                System.err.println("No project file was given.");
                System.err.println();
                options.showUsage();
                System.exit(1);
            }
            ProjectBase project;
            try {
                project = loadProject(projectFile);
            } catch (IOException | JDOMException e) {
                exitWithError("Could not load the project " + projectFile + ": " + e.getMessage());
                return;
            }
            logOverrides(project);
            compileProject(project);
        }
    }

    /**
     * Reads the options every application has. Returns true when the run only changed the user's
     * settings and nothing else is to be done.
     */
    protected boolean processArguments(StartupOptions.Arguments arguments) {
        verboseFlag = arguments.isVerbose();
        dryRun = arguments.isDryRun();
        logFile = arguments.getLogFile();
        applicationVersionOverride = arguments.getApplicationVersion();
        if (arguments.getLicenseKey() != null) {
            getLicenseSettings().setKey(arguments.getLicenseKey());
        }
        return false;
    }

    /**
     * Verifies the stored licence key and calls the hook for a missing or refused key. Returns
     * true when the key is valid.
     */
    public boolean checkLicense() {
        SettingsHost license = getLicenseSettings();
        if (license.getKey().isEmpty()) {
            checkLicenseKeyPresent();
            return false;
        }
        LicenseService.Result result = createActivationHelper().verify(license.getKey(), getLicenseProductName(), getMajorVersion());
        switch (result) {
            case VALID:
                return true;
            case TOO_OLD:
                onLicenseTooOld();
                break;
            case TOO_NEW:
                onLicenseTooNew();
                break;
            case WRONG_PRODUCT:
                onWrongProduct();
                break;
            case EXPIRED:
                onLicenseExpired();
                break;
            default:
                onInvalidLicense();
                break;
        }
        return false;
    }

    /**
     * On the command line the message is printed and the VM exits with 1. In the GUI it is shown;
     * for a refused key the key is cleared, so the user is asked for a new one, otherwise the
     * application exits.
     */
    protected void handleLicenseError(String message, boolean invalidKey) {
        if (!guiMode) {
            exitWithError(message);
        }
        if (message != null) {
            JOptionPane.showMessageDialog(DialogParents.getFocusedWindow(), message, "License", JOptionPane.ERROR_MESSAGE);
        }
        if (invalidKey) {
            getLicenseSettings().setKey("");
        } else {
            System.exit(1);
        }
    }

    /**
     * Verifies the licence again, after the licence server was lost.
     */
    public void reconnectLicenseServer() {
        getLicenseSettings().initialize();
        checkLicense();
    }

    public void initialize(File tempDir) {
        this.tempDir = tempDir == null ? new File(System.getProperty("java.io.tmpdir")) : tempDir;
    }

    public boolean isGuiMode() {
        return guiMode;
    }

    public boolean isVerboseFlag() {
        return verboseFlag;
    }

    /**
     * The file the build log is also written to, or null.
     */
    public String getLogFile() {
        return logFile;
    }

    public boolean isDryRun() {
        return dryRun;
    }

    public boolean allowsGlobalSettings() {
        return true;
    }

    public String getStartupProject() {
        return startupArgument;
    }

    /**
     * Also hands the messages printed by info, verbose and warning to the listener, or to no one for
     * null; the project window shows a build's messages this way.
     */
    public void setMessageListener(Consumer<String> messageListener) {
        this.messageListener = messageListener;
    }

    private void print(String message) {
        System.out.println(message);
        Consumer<String> listener = messageListener;
        if (listener != null) {
            listener.accept(message);
        }
    }

    public void info(String message) {
        print(message);
    }

    public void verbose(String message) {
        if (verboseFlag) {
            print(message);
        }
    }

    /**
     * Prints a warning; key names the kind of warning.
     */
    public void warning(String message, String key) {
        print("Warning: " + message);
    }

    public void exitWithError(String message) {
        System.err.println(message);
        System.exit(1);
    }

    /**
     * The installation directory: the parent of the lib directory that holds the application's
     * jar file, or the working directory when the application runs from class directories.
     */
    public File getInstallationDirectory() {
        CodeSource source = getClass().getProtectionDomain().getCodeSource();
        if (source != null && source.getLocation() != null && source.getLocation().getPath().endsWith(".jar")) {
            File lib = new File(URI.create(source.getLocation().toString())).getParentFile();
            return lib.getParentFile();
        }
        return new File(System.getProperty("user.dir"));
    }

    /**
     * A directory of the installation, created if asked and missing.
     */
    protected File getDirectory(String name, boolean create) {
        File directory = new File(getInstallationDirectory(), name);
        if (create && !directory.isDirectory()) {
            directory.mkdirs();
        }
        return directory;
    }

    public File getResourceDir() {
        return new File(getInstallationDirectory(), "resource");
    }

    /**
     * Opens the maker's contact page for the topic in the browser.
     */
    public void openContactUrl(String topic, String parameters) {
        Util.showUrl(createUrl("https://www.vendor.example/contact?topic=" + topic + "&" + parameters));
    }

    public abstract String getProductId();

    public abstract int getMajorVersion();

    public abstract void saveGlobalConfig();

    protected abstract String getAppName();

    protected abstract String getSamplesDirName();

    protected abstract CompilerBase getCompiler();

    protected abstract SettingsHost getLicenseSettings();

    protected abstract String resolveStartupProject(String projectConfigFile);

    protected abstract void logOverrides(ProjectBase project);

    protected abstract void compileProject(ProjectBase project);

    protected abstract String getStartupMessage();

    protected abstract void initDesktop();

    protected abstract void startGui(ProjectBase project);

    protected abstract void checkLicenseKeyPresent();

    protected abstract void onInvalidLicense();

    protected abstract void onLicenseTooOld();

    protected abstract void onLicenseTooNew();

    protected abstract void onWrongProduct();

    protected abstract void onLicenseExpired();

    protected abstract ConfigHost getGlobalConfig();

    protected abstract String getLicenseProductName();

    protected abstract List<Image> getIcons();

    protected abstract LicenseActivation createActivationHelper();

    protected abstract boolean supportsGui();

    protected abstract ProjectBase loadProject(String file) throws IOException, JDOMException;

    protected abstract StartupOptions createStartupOptions();

    protected abstract void applyArguments(StartupOptions.Arguments arguments);

    protected abstract File getRuntimeJar();
}
