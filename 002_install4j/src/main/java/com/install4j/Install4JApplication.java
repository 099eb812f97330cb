/*
 * Acts as the single application object for both the command-line compiler and the GUI IDE,
 * reachable through a static instance that createInstance sets and resetApplication clears. On the
 * command line, applyArguments copies the parsed options into fields that compileProject reads.
 * compileProject then selects and filters media files, checks variable overrides and runs a new
 * Compiler, ending through exitWithError on failure. In the GUI, startGui opens project windows on
 * the Swing event thread; each window is tracked in openFrames, which drives lookups,
 * license-state updates, shutdown order and exiting when the last window closes. Working
 * directories are set in initialize, which must run after createInstance and before any of their
 * getters is read.
 */
package com.install4j;

import com.ejt.codeeditor.analysis.eclipse.EclipseAnalyzer;
import com.ejt.internal.AppRegistry;
import com.ejt.internal.app.ApplicationBootstrap;
import com.ejt.internal.app.ApplicationHost;
import com.ejt.internal.annotations.HtmlText;
import com.ejt.internal.gui.DialogParents;
import com.ejt.internal.gui.ErrorDialog;
import com.ejt.internal.gui.SwingHelper;
import com.ejt.internal.gui.DialogOptions;
import com.ejt.internal.io.FileCopier;
import com.ejt.internal.license.Cleanup;
import com.ejt.internal.license.LicenseAction;
import com.ejt.internal.license.LicenseActions;
import com.ejt.internal.license.LicenseActivation;
import com.ejt.internal.license.SettingsHost;
import com.ejt.internal.status.FrameListener;
import com.ejt.internal.status.FrameState;
import com.ejt.internal.util.PathUtils;
import com.ejt.internal.util.Timing;
import com.ejt.internal.util.DelimitedListParser;
import com.ejt.internal.util.ClassInfo;
import com.exe4j.runtime.util.LazyFileOutputStream;
import com.install4j.api.Util;
import com.install4j.api.launcher.StartupNotification;
import com.install4j.api.launcher.Variables;
import com.install4j.common.CancelledException;
import com.install4j.framework.ApplicationBase;
import com.install4j.framework.StartupOptions;
import com.install4j.framework.build.CompilerBase;
import com.install4j.framework.config.ConfigHost;
import com.install4j.framework.config.MessageBundle;
import com.install4j.framework.config.ProjectBase;
import com.install4j.framework.errors.CompilerException;
import com.install4j.compiler.platform.TargetPlatform;
import com.install4j.compiler.cache.CompilerCache;
import com.install4j.compiler.cache.ResourceCache;
import com.install4j.compiler.CompilationMode;
import com.install4j.compiler.Compiler;
import com.install4j.compiler.CompilerOptions;
import com.install4j.config.license.LicenseInfo;
import com.install4j.config.license.ActivationHelper;
import com.install4j.config.StartupDialog;
import com.install4j.config.GlobalConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.config.VariableResolver;
import com.install4j.config.media.MediaFile;
import com.install4j.config.variables.VariableValue;
import com.install4j.gui.AboutDialog;
import com.install4j.ide.ConfigFrame;
import com.install4j.jdk.JdkManager;
import com.install4j.results.CompilationResult;
import com.install4j.runtime.installer.MediaPlatformType;
import com.install4j.runtime.installer.frontend.GUIHelper;
import com.install4j.runtime.installer.frontend.Messages;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.helper.versionspecific.VersionSpecificHelper;
import com.install4j.runtime.util.UserDirs;
import com.install4j.runtime.util.VersionCheck;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.jdom2.JDOMException;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.ejt.internal.gui.selector.table.ColumnSpecsProvider;
import com.ejt.internal.gui.selector.table.SelectorRow;
import com.ejt.internal.gui.selector.table.SelectorTable;

/**
 * Only one instance may exist at a time; createInstance refuses a second one, so restarting always
 * goes through resetApplication first.
 */
public class Install4JApplication extends ApplicationBase implements ApplicationHost, FrameListener {
  @HtmlText
  public static final String PRODUCT_ID = "install4j";

  public static final String INSTALLER_PROPERTY = "install4j.installer";
  public static final String CACHE_DIR_PROPERTY = "install4j.cacheDir";
  /**
   * Read by isTestMode on every call; when true, exitApplication returns without exiting and
   * resolveStartupProject never reopens the last project.
   */
  public static final String TEST_PROPERTY = "install4j.test";

  /**
   * Shared prefix for the redirect URLs; ORDER_URL and TRIAL_URL differ only in the target
   * parameter appended to it.
   */
  public static final String PRODUCT_REDIRECT_URL = "https://www.vendor.example/redir?product=" + PRODUCT_ID;
  public static final URL HOME_URL = createUrl("https://www.vendor.example/" + PRODUCT_ID);
  public static final URL ORDER_URL = createUrl(PRODUCT_REDIRECT_URL + "&target=order");
  public static final URL TRIAL_URL = createUrl(PRODUCT_REDIRECT_URL + "&target=trial");
  public static final URL BLOG_URL = createUrl("https://www.vendor.example/blog/filter?c=install4j&c=migration");
  /**
   * Can be replaced at launch through the install4j.updatesUrl system property; the same value is
   * handed to the updater by getUpdaterArguments.
   */
  public static final String UPDATES_URL = System.getProperty("install4j.updatesUrl", "https://download.vendor.example/install4j/updates13.xml");

  public static final String SCHEMA_VALIDATION_TEST_PROPERTY = "install4j.schemaValidationTest";
  /**
   * Assigned once in the static initializer, so changing the system property afterwards has no
   * effect.
   */
  public static final boolean SCHEMA_VALIDATION_TEST;

  private static final String CHANGELOG_URL = "https://www.vendor.example/" + PRODUCT_ID + "/changelog";

  private static final String APP_NAME_PROPERTY = "exe4j.appname";

  private static final String IMAGES_DIR_NAME = "install4j_images";

  private static final String SAMPLES_DIR_NAME = "samples";

  private static final String ERROR_LOG_NAME = "install4j_error.log";

  public static final String JRES_DIR_NAME = "jres";
  private static final String CACHED_JRES_DIR_NAME = "cached_jres";

  /**
   * Set by createInstance and cleared by resetApplication; startWithFile checks it to avoid
   * building a second instance.
   */
  private static Install4JApplication instance;
  /**
   * Last state received through licenseStateChanged; null until the first notification arrives.
   */
  private FrameState currentState;
  /**
   * The directory fields below are null until initialize has run.
   */
  private File cacheDir;
  private File jresDir;
  private File cachedJresDir;
  private File extensionsDir;
  private File currentDir;
  private File docsDir;
  private File errorLogFile;

  static {
    System.setProperty(APP_NAME_PROPERTY, PRODUCT_ID);
    SCHEMA_VALIDATION_TEST = Boolean.getBoolean(SCHEMA_VALIDATION_TEST_PROPERTY);
  }

  private boolean testInstallerMode = false;
  private boolean verboseCompile = false;
  private boolean keepTempFiles = false;
  private boolean debugOutput = false;
  private boolean skipVerification = false;
  /**
   * The option fields from here down are filled by applyArguments and read during compileProject.
   */
  private String mediaDirOverride = null;
  private String[] mediaIdFilter = null;
  private String[] mediaFileIds = null;
  private boolean useAllMedia = false;
  private boolean compileInteractive = false;
  /**
   * Keys are media file ids or platform values; compileProject skips the id checks for a null key
   * but still strips system variables from its map.
   */
  private Map<String, Map<String, VariableValue>> variableOverrides = null;

  /**
   * Open project windows in opening order; closing and shutdown walk a reversed copy, and
   * onFrameClosed exits when this list becomes empty.
   */
  private List<ConfigFrame> openFrames = new ArrayList<ConfigFrame>();
  /**
   * Paths waiting to be opened, one per openNextQueued call, on the event thread.
   */
  private List<String> queuedProjects = new ArrayList<String>();
  /**
   * Per project file, an EnumMap of compilation results by target platform, created lazily by
   * getFrameSettings.
   */
  private Map<File, Map<TargetPlatform, CompilationResult>> frameSettings = new HashMap<File, Map<TargetPlatform, CompilationResult>>();
  /**
   * Filled with the Windows and macOS values in applyArguments.
   */
  private Map<TargetPlatform, String> platformValues = new EnumMap<TargetPlatform, String>(TargetPlatform.class);

  /**
   * Replaced on every compileProject call; null before the first compilation, which is why
   * getCompiler is nullable.
   */
  private Compiler compiler;

  /**
   * Command-line entry: the instance is created in non-start mode, and if runCommandLine returns,
   * the JVM exits with status 0.
   */
  public static void main(String[] args) {
    Timing.log("CLI main");
    InstallerUtil.setStartupVmParameters();
    createInstance(false);
    instance.runCommandLine(args);

    System.exit(0);
  }

  /**
   * Creates the start-mode instance, initializes it and registers desktop hooks; if an instance
   * already exists the call does nothing.
   */
  public static void startWithFile(File projectFile) {
    if (instance==null) {
      createInstance(true);
      instance.initialize(projectFile);
      instance.initDesktop();
    }
  }

  public static Install4JApplication getInstance() {
    return instance;
  }

  public static boolean isScreencast() {
    return Boolean.getBoolean("install4j.screencast");
  }

  public static boolean isTestMode() {
    return Boolean.getBoolean(TEST_PROPERTY);
  }

  /**
   * Clears the singleton together with the shared registries and caches, so a following
   * createInstance starts from a clean state.
   */
  public static void resetApplication() {
    instance = null;
    resetStatics();
    AppRegistry.reset();
    JdkManager.reset();
    CompilerCache.getInstance().clear();
    ResourceCache.getInstance().clear();
  }

  /**
   * Desktop integration is scheduled on the Swing event thread after the rebuild, since
   * initDesktop registers GUI listeners and handlers.
   */
  public static void startApplication(boolean start) {
    restartApplication(start);
    SwingHelper.runOnEdt(() -> instance.initDesktop());
  }

  /**
   * Unlike startApplication, this rebuilds the instance and its license settings without
   * registering any desktop hooks.
   */
  public static void restartApplication(boolean start) {
    resetApplication();
    createInstance(start);
    instance.initialize((File) null);
    instance.getLicenseSettings().initialize();
  }

  static void createInstance(boolean start) {
    // Throwing rather than replacing keeps an existing instance from being silently discarded;
    // callers must reset first.
    if (instance!=null) throw new RuntimeException("Application has already been created");

    // With install4j.mergeStderr set, error output is routed to standard output so both appear in
    // one stream.
    if (Boolean.getBoolean("install4j.mergeStderr")) {
      System.setErr(System.out);
    }

    // The project load hook is registered before the instance is constructed.
    AppRegistry.register(new ProjectLoadHook());

    instance = new Install4JApplication(start);
    setInstance(instance);
  }

  @Override
  public String getProductId() {
    return PRODUCT_ID;
  }

  private Install4JApplication(boolean start) {
    super(start);
  }

  @Override
  @Nullable
  protected CompilerBase getCompiler() {
    return compiler;
  }

  @Override
  public String getImagesDirName() {
    return IMAGES_DIR_NAME;
  }

  @Override
  public URL getImageUrl(String imageName) {
    return IconLoader.imageLoader.getImageUrl(imageName);
  }

  public File getCacheDir() {
    return cacheDir;
  }

  /**
   * The user's settings of the IDE.
   */
  public GlobalConfig getUserSettings() {
    return GlobalConfig.getInstance();
  }

  /**
   * The JAR file (or class directory) the IDE runs from.
   */
  public File getMainJar() {
    // Derived from the code source location of this class; a URL that cannot become a URI is
    // rethrown as an unchecked IllegalStateException.
    try {
      return new File(Install4JApplication.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    } catch (URISyntaxException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The directory of the IDE's library JARs.
   */
  public File getLibDirectory() {
    // Parent of getMainJar, e.g. a JAR at /opt/app/lib/app.jar yields /opt/app/lib.
    return getMainJar().getParentFile();
  }

  /**
   * Whether the screen is too small for the IDE's default dialog sizes.
   */
  public static boolean isSmallScreen() {
    // Headless environments never count as small; otherwise a screen 768 pixels high is small and
    // one 800 pixels high is not.
    return !GraphicsEnvironment.isHeadless() && Toolkit.getDefaultToolkit().getScreenSize().height < 800;
  }

  public File getJresDir() {
    return jresDir;
  }

  public File getCachedJresDir() {
    return cachedJresDir;
  }

  public File getExtensionsDir() {
    return extensionsDir;
  }

  public String getVersionString() {
    return versionInfo.getVersion();
  }

  public File getCurrentDir() {
    return currentDir;
  }

  public File getDocsDir() {
    return docsDir;
  }

  public String getMediaDir() {
    return mediaDirOverride;
  }

  public Map<TargetPlatform, String> getPlatformValues() {
    return platformValues;
  }

  public void requestNewEvaluationKey() {
    // The configured license is cast to LicenseInfo, so any other license type throws
    // ClassCastException here.
    LicenseInfo key = (LicenseInfo)GlobalConfig.getInstance().getLicense();

    // The edition text depends on isMultiPlatform, and the whole description is URL-encoded as
    // ISO-8859-1 before it joins the query string.
    String description = "Request for new evaluation key regarding license #" + key.getLicenseNumber() + " (" + (key.isMultiPlatform() ? "Multi-Platform Edition" : "Windows Edition") + ")";
    openContactUrl("sales", "product=" + PRODUCT_ID + "&description=" + URLEncoder.encode(description, StandardCharsets.ISO_8859_1));
  }

  /**
   * In GUI mode the user chooses between retrying, which closes all projects and reconnects, and
   * giving up, which shows a notice, closes the projects and exits; without a GUI it logs and
   * exits at once.
   */
  public void handleLicenseServerError(String message) {
    if (isGuiMode()) {
      // Raises the focused window so the dialog appears above it; a null parent is passed to the
      // dialog unchanged.
      Window parent = DialogParents.getFocusedWindow();
      if (parent!=null) {
        parent.toFront();
      }
      if (IconLoader.showConfirmDialog(parent, "License server communication problem",
        message + "\n\nWould you like to try to connect again?",
        DialogOptions.YES, DialogOptions.NO, 3).isConfirmed()) {
        closeAllProjects();
        getInstance().reconnectLicenseServer();
      }
      else {
        IconLoader.showMessageDialog(getActiveWindow(), "License server communication error",
          "Contact with the license server has been lost.\ninstall4j will now save your project and quit.", 0);
        closeAllProjects();
        exitApplication();
      }
    }
    else {
      getInstance().info("License server is offline.");
      exitApplication();
    }
  }

  @Override
  public void licenseStateChanged(FrameState currentState, boolean markCompatible) {
    // Stored for getCurrentState, then pushed to the status bar of every open frame.
    this.currentState = currentState;
    for (ConfigFrame frame : openFrames) {
      frame.getStatusBar().setLicenseState(currentState, markCompatible);
    }
  }

  public FrameState getCurrentState() {
    return currentState;
  }

  @Override
  public void projectVersionChanged(int projectVersion) {
    for (ConfigFrame frame : openFrames) {
      frame.getStatusBar().setProjectVersion(projectVersion);
    }
  }

  private void closeAllProjects() {
    // close removes the frame from openFrames, so a copy is iterated
    for (ConfigFrame frame : new ArrayList<ConfigFrame>(openFrames)) {
      frame.close(true, false);
    }
  }

  @Override
  public String getUpdatesUrl() {
    return UPDATES_URL;
  }

  @Override
  public String getChangelogUrl() {
    return CHANGELOG_URL;
  }

  @Override
  protected String getAppName() {
    return PRODUCT_ID;
  }

  @Override
  public boolean canCloseAll() {
    // Idle means every open frame agrees it can close, checked newest first.
    return allFramesIdle();
  }

  @Override
  public void closeAll() {
    shutdownFrames();
  }

  @Override
  public String getProductCode() {
    return "8016";
  }

  @Override
  public String getAutoUpdateDisabledMessage() {
    return "You can switch on auto-update checking again under Project->Preferences->Updates.";
  }

  @Override
  public List<String> getUpdaterArguments() {
    return Collections.singletonList("-VupdatesUrl=" + UPDATES_URL);
  }

  @Override
  public int getMajorVersion() {
    return 13;
  }

  public DialogParents getActiveWindow() {
    // The first active project frame is preferred; when none is active, the main frame serves as
    // dialog parent.
    for (ConfigFrame frame : openFrames) {
      if (frame.isActive()) return frame;
    }
    return DialogParents.getMainFrame();
  }

  @Override
  protected String getSamplesDirName() {
    return SAMPLES_DIR_NAME;
  }

  public void exitApplication() {
    // In test mode the JVM stays alive; otherwise license resources are released, global settings
    // saved and the code analyzer shut down before exiting with status 0.
    if (isTestMode()) return;
    Cleanup.release();
    saveGlobalConfig();
    EclipseAnalyzer.shutdown();
    System.exit(0);
  }

  @Override
  protected SettingsHost getLicenseSettings() {
    return GlobalConfig.getInstance().getLicense();
  }

  @Override
  protected String resolveStartupProject(String projectConfigFile) {
    GlobalConfig globalConfig = GlobalConfig.getInstance();
    // The most recent project is reopened only when no file was given, a GUI is running, test mode
    // is off, the reopen preference is set and the recent list is not empty.
    if (!isTestMode() && projectConfigFile==null && isGuiMode() && globalConfig.isReopenLastProject() && !globalConfig.getRecentProjects().isEmpty()) {
      projectConfigFile = globalConfig.getRecentProjects().getFirst();
    }
    return projectConfigFile;
  }

  @Override
  public void initialize(File tempDir) {
    // Base initialization runs first because the directories below use its results, such as
    // productVersion for docsDir.
    super.initialize(tempDir);

    String cacheDirProperty = System.getProperty(CACHE_DIR_PROPERTY);
    // The install4j.cacheDir property forces the cache location; otherwise a folder named after
    // the config directory is used under the user's caches directory.
    if (cacheDirProperty==null) {
      cacheDir = new File(UserDirs.getCachesDir(), GlobalConfig.CONFIG_DIR_NAME);
    }
    else {
      cacheDir = new File(cacheDirProperty);
    }

    // Must follow the cacheDir assignment, because cachedJresDir is placed under cacheDir.
    initJresDirs();

    extensionsDir = getDirectory("extensions", true);

    currentDir = getDirectory(".", true);

    String docsDirPath = null;
    // Installer variables are consulted unless install4.noInstallerVariables is set; if no docs
    // directory results, the user's home directory is used.
    if (!Boolean.getBoolean("install4.noInstallerVariables")) {
      docsDirPath = (String)Variables.getInstallerVariable("sys.docsDir");
    }
    if (docsDirPath==null) {
      docsDirPath = System.getProperty("user.home");
    }
    // For example, with home /home/u and productVersion X, the docs directory becomes
    // /home/u/install4j/X.
    docsDir = new File(docsDirPath, "install4j/" + productVersion);

    Messages.setMessages(MessageBundle.getInstance().getMessages());
  }

  private void initJresDirs() {
    jresDir = new File(PathUtils.getHomeSubdir(GlobalConfig.CONFIG_DIR_NAME), JRES_DIR_NAME);
    // Migration is attempted only when the current JRE folder is missing, so an existing folder is
    // never refilled.
    if (!jresDir.isDirectory()) {
      migrateOldJres();
    }

    cachedJresDir = new File(cacheDir, CACHED_JRES_DIR_NAME);
  }

  private void migrateOldJres() {
    // Older config directories are tried newest first, 12 down to 9, then a legacy directory,
    // stopping at the first that has a JRE folder.
    for (int i = 12; i >= 9; i--) {
      if (copyJresFrom(GlobalConfig.getConfigDirName(String.valueOf(i)))) return;
    }
    if (copyJresFrom(".install4j8")) return;
  }

  private boolean copyJresFrom(String relativePath) {
    // This local jresDir is the source; this.jresDir remains the destination.
    File jresDir = new File(PathUtils.getHomeSubdir(relativePath), JRES_DIR_NAME);
    if (jresDir.isDirectory()) {
      // Only .tar.gz archives are taken; listFiles returns null on an I/O error, and then nothing
      // is copied.
      File[] files = jresDir.listFiles((dir, name) -> name.endsWith(".tar.gz"));
      if (files!=null) {
        // Copies happen only when mkdirs creates the destination; a failing file is printed and
        // the remaining files are still copied.
        if (this.jresDir.mkdirs()) {
          for (File file : files) {
            try {
              FileCopier.copy(file, new File(this.jresDir, file.getName()));
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      }
      // True whenever the source folder exists, whether or not anything was copied, which ends the
      // search in migrateOldJres.
      return true;
    }
    return false;
  }

  void redirectErrorLog() {
    // Applies only when running from class directories, and only once, since errorLogFile is set
    // on the first call.
    if (ClassInfo.of(Install4JApplication.class).isRunningFromClasses() && errorLogFile==null) {
      errorLogFile = new File(System.getProperty("java.io.tmpdir"), ERROR_LOG_NAME);
      // Standard error goes to a log file in the temp directory through a lazily opened, buffered
      // stream with autoflush enabled.
      System.setErr(new PrintStream(new BufferedOutputStream(new LazyFileOutputStream(errorLogFile.getPath())), true));
    }
  }

  @Override
  protected void logOverrides(ProjectBase config) {
    if (applicationVersionOverride !=null) {
      verbose("Overriding application version with " + applicationVersionOverride);
    }
    if (mediaDirOverride!=null) {
      verbose("Overriding media directory with " + mediaDirOverride);
    }
  }

  @Override
  protected void compileProject(ProjectBase project) {
    ProjectConfig config = (ProjectConfig)project;

    // Versions beginning with @ skip the compatibility check entirely; otherwise an incompatible
    // saving IDE version only produces a warning and compilation continues.
    if (!productVersion.startsWith("@")) {
      if (!VersionCheck.checkCompatible(config.getIdeVersion(), productVersion)) {
        warning("The version " + productVersion + " of this install4j installation is lower than the version "
          + config.getIdeVersion() + " of the IDE that saved the config file.", "compilerVersion");
      }
    }

    // A null list leaves the media choice to the Compiler; the branches are tried in order, so
    // useAllMedia wins over explicit ids, which in turn win over a bare filter.
    List<MediaFile> mediaFiles = null;
    com.install4j.config.MediaRegistry mediaRegistry = config.getMediaRegistry();
    if (useAllMedia) {
      mediaFiles = config.getBuildSelection().getMediaFiles();
    }
    else if (mediaFileIds!=null) {
      mediaFiles = new ArrayList<MediaFile>();
      // Unknown ids are warned about and skipped; for example, ids a and b where only a exists
      // leave just a.
      for (String mediaFileId : mediaFileIds) {
        MediaFile mediaFile = mediaRegistry.getMediaFile(mediaFileId);
        if (mediaFile==null) {
          warning("Could not find media file with id " + mediaFileId + ".", "mediaFileNotFound");
        }
        else {
          mediaFiles.add(mediaFile);
        }
      }
    }
    else if (mediaIdFilter !=null) {
      // A copy of all registry files is made so that filterMediaFiles can remove entries without
      // changing the registry.
      mediaFiles = new ArrayList<MediaFile>(mediaRegistry.getMediaFiles());
    }

    if (testInstallerMode) {
      // Test media are picked from the selection built above, or from all media if none was built;
      // a null result aborts with an error.
      mediaFiles = CompilationMode.selectTestMedia(mediaFiles!=null ? mediaFiles : mediaRegistry.getMediaFiles());
      if (mediaFiles==null) {
        exitWithError("No suitable installer media file was found.");
      }
    }

    if (mediaFiles !=null) {
      // The id filter applies to whichever list was built, so explicit ids are narrowed further
      // when a filter is also set.
      filterMediaFiles(mediaFiles);
    }

    if (variableOverrides !=null) {
      // Override ids are checked against platform values and media ids only to warn; the overrides
      // themselves are kept.
      for (String id : variableOverrides.keySet()) {
        if (id!=null) {
          for (MediaPlatformType platformType : MediaPlatformType.values()) {
            String platformStringValue = platformType.getXMLValue();
            // Warns when an id both equals a platform value and names an existing media file.
            if (platformStringValue.equals(id) && mediaRegistry.getMediaFile(platformStringValue)!=null) {
              warning("Variables were specified for platform \"" + platformStringValue + "\" but a media file with the same ID exists. " +
                    "Platform overriding for " + platformType + " will not be performed.", "variablesPlatformAndMediaFileCollision");
            }
          }
          MediaFile mediaFile = mediaRegistry.getMediaFile(id);
          if (mediaFile==null) {
            warning("Variables were specified for unknown media file id " + id + ".", "variablesForUnknownMediaFile");
          }
        }
        // Runs for every key, including null, removing variables that may not be overridden.
        removeSystemVariables(variableOverrides.get(id));
      }
    }

    // The options bundle the chosen mode with the flags set in applyArguments; an empty
    // per-platform map is passed for results.
    compiler = new Compiler(config, this, new CompilerOptions(getCompilerMode(), isVerboseFlag(), getLogFile(), keepTempFiles,
      debugOutput, skipVerification, verboseCompile, compileInteractive), mediaFiles, new EnumMap<>(TargetPlatform.class));
    try {
      compiler.compile();
    }
    catch (CompilerException e) {
      // Compilation errors and interruption both end through exitWithError; the stack trace is
      // printed only with the verbose flag.
      if (isVerboseFlag()) {
        e.printStackTrace(System.err);
      }
      exitWithError("compilation failed. Reason: " + e.getMessage());
    }
    catch (InterruptedException | CancelledException e) {
      exitWithError("compilation was interrupted.");
    }
  }

  /**
   * Precedence is test installer, then dry run, then the install4j.compileLaunchersOnly property,
   * and otherwise a normal build.
   */
  private CompilationMode getCompilerMode() {
    if (testInstallerMode) return CompilationMode.TEST_INSTALLER;
    if (isDryRun()) return CompilationMode.DRY_RUN;
    if (Boolean.getBoolean("install4j.compileLaunchersOnly")) return CompilationMode.LAUNCHERS_ONLY;
    return CompilationMode.BUILD;
  }

  private void filterMediaFiles(List<MediaFile> mediaFileList) {
    // Without a filter the list is left untouched; removal goes through the iterator to avoid a
    // ConcurrentModificationException.
    if (mediaIdFilter !=null) {
      for (Iterator<MediaFile> it = mediaFileList.iterator(); it.hasNext();) {
        if (!isSelectedMedia(it.next().getId())) {
          it.remove();
        }
      }
    }
  }

  private boolean isSelectedMedia(String mediaFileId) {
    // Linear, case-sensitive exact match against each filter id.
    for (String selectedMediaId : mediaIdFilter) {
      if (mediaFileId.equals(selectedMediaId)) {
        return true;
      }
    }
    return false;
  }

  private void removeSystemVariables(Map<String, VariableValue> values) {
    for (Iterator<String> iterator = values.keySet().iterator(); iterator.hasNext();) {
      String name = iterator.next();
      // A name is removed only if it is a compiler variable and not listed as overridable; all
      // other names stay.
      if (VariableResolver.COMPILER_VARIABLE_NAMES.contains(name) && !VariableResolver.OVERRIDABLE_VARIABLE_NAMES.contains(name)) {
        warning("The variable \"" + name + "\" is a system variable that cannot be overridden.", "overriddenSystemVariable");
        iterator.remove();
      }
    }
  }

  @Override
  protected String getStartupMessage() {
    return "Opening main window ...";
  }

  @Override
  protected void initDesktop() {
    // Icons and bootstrap registration always happen; the startup listener and the macOS handlers
    // are set up only when a display is available.
    IconLoader.initialize();

    ApplicationBootstrap.register(this);

    if (!SwingHelper.isHeadless()) {
      StartupNotification.registerStartupListener(arg -> {
        // On macOS, an argument that arrives while no window is open is stored as startupArgument;
        // in all other cases the projects are opened later on the event thread.
        if (Util.isMacOS() && openFrames.isEmpty()) {
          startupArgument = arg;
        }
        else {
          SwingUtilities.invokeLater(() -> {
            // On macOS the whole argument is opened as one path; elsewhere it is split into
            // separate arguments, and each is opened.
            if (Util.isMacOS()) {
              openProject(arg);
            }
            else {
              List<String> tokens = new ArrayList<>();
              DelimitedListParser.splitArguments(tokens, arg);
              for (String token : tokens) {
                openProject(token);
              }
            }
          });
        }
      });
      // Quit is not handled by the startup notification; on macOS the quit handler closes all
      // frames through shutdownFrames instead.
      StartupNotification.setHandleQuit(false);
      if (Util.isMacOS()) {
        VersionSpecificHelper.setMacQuitHandler(() -> getInstance().shutdownFrames());
        VersionSpecificHelper.setMacAboutHandler(() -> new AboutDialog(getInstance().getActiveWindow()).setVisible(true));
      }
    }
  }

  @Override
  protected void startGui(final ProjectBase project) {
    final GlobalConfig globalConfig = GlobalConfig.getInstance();
    GUIHelper.setBrowserExecutable(globalConfig.getBrowserExecutable());

    // no license key yet
    if (globalConfig.getLicense().getKey().isEmpty()) {
      // The startup dialog runs on the event thread; quitting from it exits the application, and
      // otherwise the global settings are saved.
      GUIHelper.invokeOnEDT(() -> {
        StartupDialog dialog = new StartupDialog();
        dialog.setVisible(true);
        if (dialog.isQuitRequested()) {
          exitApplication();
        }
        saveGlobalConfig();
      });
    }

    // The look and feel is set before the first frame is built; any failure shows an error dialog
    // with the stack trace and exits with status 1.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        try {
          SwingHelper.initLookAndFeel();
          long t0 = System.currentTimeMillis();
          openProject(getInstance().getStartupProject());
          Timing.log("IDE frame created in " + (System.currentTimeMillis() - t0) + " ms");
          EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
              new SelectorTable<SelectorRow>(null) {
                @Override
                public ColumnSpecsProvider[] getColumnSpecsProviders() {
                  return new ColumnSpecsProvider[0];
                }
              };
            }
          });
        }
        catch (Exception e) {
          e.printStackTrace();
          ErrorDialog errorDialog = new ErrorDialog(null);
          errorDialog.setDetails(DelimitedListParser.getStackTrace(e));
          errorDialog.setMessage("An error occurred while starting the install4j IDE:");
          errorDialog.setVisible(true);
          System.exit(1);
        }
      }
    });
  }

  public void queueProjects(List<String> projects) {
    // New paths are appended after any already waiting, and only the first is opened now.
    queuedProjects.addAll(projects);
    openNextQueued();
  }

  public void openNextQueued() {
    if (queuedProjects.isEmpty()) return;

    // The path is removed only when the event-thread task runs, so each call opens exactly one
    // queued project.
    SwingUtilities.invokeLater(() -> openProject(queuedProjects.removeFirst()));
  }

  public void openProject(String filePath) {
    openProjectWith(filePath, null);
  }

  public void openProjectWith(String filePath, @Nullable ConfigFrame.Setup setup) {
    // A window already showing the same file is brought to front and given the setup action; a new
    // frame receives the setup through its constructor instead, along with whether it is the first
    // open frame.
    ConfigFrame frame = findOpenFrame(filePath);
    if (frame==null) {
      frame = new ConfigFrame(filePath, setup, openFrames.isEmpty());
      frame.setVisible(true);
      openFrames.add(frame);
    }
    else {
      frame.toFront();
      if (setup!=null) {
        setup.run(frame);
      }
    }
  }

  @Override
  protected void checkLicenseKeyPresent() {
    // Only the command line fails here; in GUI mode a missing key is left to the startup dialog
    // shown by startGui.
    if (!isGuiMode()) {
      handleLicenseError("Please run the command line executable with the -L [license key] option or open the install4j IDE to enter a license key.", false);
    }
  }

  private void reportLicenseProblem(String message) {
    // The advice depends on the mode; for example, an invalid key on the command line tells the
    // user to run the GUI.
    handleLicenseError(isGuiMode() ? (message + " Please check your key.") : (message + " Please run the " + PRODUCT_ID + " GUI to enter a valid license key."), true);
  }

  @Override
  protected void onInvalidLicense() {
    reportLicenseProblem("Your license key is invalid.");
  }

  @Override
  protected void onLicenseTooOld() {
    reportLicenseProblem("Your license key is only valid for a previous major release of " + PRODUCT_ID + ".");
  }

  @Override
  protected void onLicenseTooNew() {
    reportLicenseProblem("Your license key is only valid for a more recent major release of " + PRODUCT_ID + ".");
  }

  @Override
  protected void onWrongProduct() {
    reportLicenseProblem("Your license key is only valid for a different product.");
  }

  @Override
  protected void onLicenseExpired() {
    if (isGuiMode()) {
      // Purchasing or requesting a new evaluation key opens a page and then exits; entering a key
      // goes to handleLicenseError without a message; any other choice exits.
      LicenseAction action = LicenseActions.ask(getIcons());
      switch (action) {
        case PURCHASE:
          openOrderPage();
          exitApplication();
          break;
        case REQUEST_NEW_KEY:
          requestNewEvaluationKey();
          exitApplication();
          break;
        case ENTER_KEY:
          handleLicenseError(null, true);
          break;
        default:
          exitApplication();
          break;
      }
    }
    else {
      handleLicenseError("The license key has expired. Please run the " + PRODUCT_ID + " GUI to enter a new license key.", false);
    }
  }

  public void openOrderPage() {
    Util.showUrl(ORDER_URL);
  }

  @Override
  public void saveGlobalConfig() {
    // Skipped when install4j.dontSaveConfig is set; the current browser executable is copied in
    // before saving, and failures are printed rather than thrown so shutdown can go on.
    if (!Boolean.getBoolean("install4j.dontSaveConfig")) {
      try {
        GlobalConfig globalConfig = GlobalConfig.getInstance();
        globalConfig.setBrowserExecutable(GUIHelper.getBrowserExecutable());
        globalConfig.save();
      }
      catch (Exception ex) {
        ex.printStackTrace(System.err);
      }
    }
  }

  @Override
  protected ConfigHost getGlobalConfig() {
    return GlobalConfig.getInstance();
  }

  @Override
  protected String getLicenseProductName() {
    return PRODUCT_ID;
  }

  @Override
  protected List<Image> getIcons() {
    return IconLoader.FRAME_ICONS;
  }

  @Override
  protected LicenseActivation createActivationHelper() {
    return new ActivationHelper();
  }

  @Override
  protected boolean supportsGui() {
    return true;
  }

  @Override
  protected ProjectBase loadProject(String file) throws IOException, JDOMException {
    return ProjectConfig.load(file, variableOverrides, applicationVersionOverride);
  }

  @Override
  protected StartupOptions createStartupOptions() {
    return new CliLauncher();
  }

  @Override
  protected boolean processArguments(StartupOptions.Arguments arguments) {
    // Beta flags are handled after the base processing; setting either returns true, and beta
    // takes precedence when both are given.
    boolean result = super.processArguments(arguments);

    if (allowsGlobalSettings()) {
      CliLauncher.CliArguments args = (CliLauncher.CliArguments)arguments;
      Boolean beta = args.getBeta();
      Boolean noBeta = args.getNoBeta();
      if (beta!=null) {
        GlobalConfig.getInstance().setBetaUpdates(beta);
        return true;
      }
      else if (noBeta!=null) {
        GlobalConfig.getInstance().setBetaUpdates(!noBeta);
        return true;
      }
    }

    return result;
  }

  @Override
  protected void applyArguments(StartupOptions.Arguments arguments) {
    // Read before the cast because the media directory belongs to the base arguments.
    mediaDirOverride = arguments.getMediaDir();

    CliLauncher.CliArguments args = (CliLauncher.CliArguments)arguments;

    // Help prints the usage and exits at once, before any other option is stored.
    if (args.isHelp()) {
      CliLauncher.printUsage();
      System.exit(0);
    }

    testInstallerMode = args.isTestInstallerMode();
    verboseCompile = args.isVerboseCompile();
    keepTempFiles = args.isKeepTempFiles();
    debugOutput = args.isDebugOutput();
    skipVerification = args.isSkipVerification();
    compileInteractive = args.isCompileInteractive();
    platformValues.put(TargetPlatform.WINDOWS, args.getWindowsValue());
    platformValues.put(TargetPlatform.MACOS, args.getMacosValue());
    mediaIdFilter = args.getMediaIdFilter();
    mediaFileIds = args.getMediaFileIds();
    useAllMedia = args.isUseAllMedia();
    variableOverrides = args.getVariableOverrides();
  }

  /**
   * An open frame's in-memory config for the same file is preferred over loading from disk; files
   * are compared with File.equals, without canonicalizing.
   */
  public synchronized ProjectConfig loadConfig(String path) throws IOException, JDOMException {
    File file = new File(path);
    for (ConfigFrame frame : openFrames) {
      ProjectConfig frameConfig = frame.getConfig();
      if (file.equals(frameConfig.getFile())) {
        return frameConfig;
      }
    }
    return ProjectConfig.load(path);
  }

  /**
   * Same lookup as loadConfig but without loading; returns null when no open frame has the file.
   */
  public ProjectConfig findOpenConfig(String filePath) {
    File file = new File(filePath);
    for (ConfigFrame frame : openFrames) {
      ProjectConfig config = frame.getConfig();
      if (file.equals(config.getFile())) {
        return config;
      }
    }
    return null;
  }

  public ConfigFrame findOpenFrame(String filePath) {
    // A null path always yields null; paths are compared in canonical form, frames without a file
    // are skipped, and an I/O error while canonicalizing counts as no match for that frame.
    if (filePath!=null) {
      for (ConfigFrame frame : openFrames) {
        try {
          File file = new File(filePath).getCanonicalFile();
          if (frame.getConfig().getFile() != null && frame.getConfig().getFile().getCanonicalFile().equals(file)) {
            return frame;
          }
        }
        catch (IOException e) {
          // ignore
        }
      }
    }
    return null;
  }

  public boolean allFramesIdle() {
    // Frames are asked newest first, and the check stops at the first one that cannot close.
    List<ConfigFrame> reverseList = new ArrayList<ConfigFrame>(openFrames);
    Collections.reverse(reverseList);
    for (ConfigFrame frame : reverseList) {
      if (!frame.canClose()) {
        return false;
      }
    }
    return true;
  }

  public void shutdownFrames() {
    // A reversed copy is iterated so frames close newest first even if closing changes openFrames.
    List<ConfigFrame> reverseList = new ArrayList<ConfigFrame>(openFrames);
    Collections.reverse(reverseList);
    for (ConfigFrame frame : reverseList) {
      frame.closeWindow();
    }
  }

  /**
   * After removing the frame, any still-open project listed after the closed one in the recent
   * list is moved to the closed one's position; for example, recent A, B, C with A closed and C
   * open becomes C, A, B. The application exits when no frame remains.
   */
  public void onFrameClosed(ConfigFrame frame) {
    frame.setVisible(false);
    openFrames.remove(frame);
    List<String> projectList = GlobalConfig.getInstance().getRecentProjects();
    int index = projectList.indexOf(frame.getConfig().getFilePath());
    if (index>=0) {
      for (ConfigFrame openFrame : openFrames) {
        String file = openFrame.getConfig().getFilePath();
        int fileIndex = projectList.indexOf(file);
        if (fileIndex>index) {
          projectList.add(index, projectList.remove(fileIndex));
        }
      }
    }
    if (openFrames.isEmpty()) {
      exitApplication();
    }
  }

  public Map<TargetPlatform, CompilationResult> getFrameSettings(File config) {
    // A null file gets a fresh map that is not stored; any other file shares one map, created on
    // its first request.
    if (config == null) return new EnumMap<>(TargetPlatform.class);
    return frameSettings.computeIfAbsent(config, f -> new EnumMap<>(TargetPlatform.class));
  }

  @Override
  protected File getRuntimeJar() {
    return new File(getResourceDir(), "i4jruntime.jar");
  }

  @NotNull
  public static String getVmOptionsPath() {
    // macOS uses a fixed path in the user's preferences folder; elsewhere the file is
    // bin/install4j.vmoptions under the current directory set in initialize.
    return Util.isMacOS() ? "~/Library/Preferences/install4j.vmoptions" : new File(getInstance().getCurrentDir(), "bin/install4j.vmoptions").getAbsolutePath();
  }
}
