/*
 * Expands ${compiler:name} and ${i18n:key} placeholders in project strings at build time, and
 * publishes the lists of compiler, installer and launcher variables with their HTML help texts. A
 * compiler lookup tries user-defined variables first, with context maps able to override them. It
 * then tries built-in values taken from the project and the current media file, and finally the
 * environment for names starting with "env.". Each found value is expanded again, and a stack of
 * names in progress turns cycles into errors. setMediaFile must run before media-specific lookups,
 * because it rebuilds the merged variable map and clears the record of strings already logged.
 */
package com.install4j.config;

import com.common.ArchiveSettings;
import com.core.variables.AbstractVariableResolver;
import com.core.variables.VariableException;
import com.install4j.config.media.MediaFile;
import com.install4j.build.util.Messages;
import com.install4j.Install4JApplication;
import com.install4j.config.media.MediaConfig;
import com.install4j.config.variables.VariableDefinition;
import com.install4j.config.variables.InstallerVariableDefinition;
import com.install4j.config.variables.VariableDefinitionBase;
import com.install4j.config.variables.VariableValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance carries mutable state between calls: the current media file, the merged user
 * variables, the override maps, the date and time snapshot and the stack of names being expanded.
 */
public class VariableResolver extends AbstractVariableResolver {
    /**
     * Each constant is both the key that resolveBuiltIn compares against and the name listed in
     * the definition lists below, so renaming one changes the accepted placeholder and its
     * documented name together.
     */
    public static final String LAUNCHER_DIRECTORY = "sys.launcherDirectory";
    public static final String JVM_HOME = "sys.jvmHome";
    public static final String PATHLIST_SEPARATOR = "sys.pathlistSeparator";
    public static final String TEMP_DIR = "sys.tempDir";
    public static final String VERSION = "sys.version";
    public static final String SHORT_NAME = "sys.shortName";
    public static final String FULL_NAME = "sys.fullName";
    public static final String PUBLISHER = "sys.publisher";
    public static final String PUBLISHER_URL = "sys.publisherUrl";
    public static final String SET_NAME = "sys.setName";
    public static final String PLATFORM = "sys.platform";
    public static final String LANGUAGE_ID = "sys.languageId";
    public static final String WITH_JRE = "sys.withJre";
    public static final String DATE = "sys.date";
    public static final String TIME = "sys.time";
    public static final String JAVA_MIN_VERSION = "sys.javaMinVersion";
    public static final String JAVA_MAX_VERSION = "sys.javaMaxVersion";
    public static final String INSTALL4J_HOME = "sys.install4jHome";
    public static final String APPLICATION_ID = "sys.applicationId";
    public static final String UPDATES_URL = "sys.updatesUrl";
    /**
     * Resolved by resolveBuiltIn from the calendar on every lookup, unlike DATE and TIME, which
     * are snapshots. It has no entry in COMPILER_VARIABLES, so it does not appear in the help list
     * or in COMPILER_VARIABLE_NAMES.
     */
    public static final String CURRENT_YEAR = "sys.currentYear";

    /**
     * Shared HTML prefix that the compiler and installer definitions of LANGUAGE_ID each complete
     * with their own sentence.
     */
    private static final String LANGUAGE_ID_DESCRIPTION = "The 2-letter ISO 639 code (see <a href=\"http://www.loc.gov/standards/iso639-2/php/code_list.php\">http://www.loc.gov/standards/iso639-2/php/code_list.php</a>)";

    /**
     * Help list of built-in compiler variables, one definition per name with an HTML description.
     * The list is unmodifiable, and its order is the order that COMPILER_VARIABLE_NAMES reports.
     */
    public static final List<VariableDefinitionBase> COMPILER_VARIABLES = Collections.unmodifiableList(Arrays.asList(
            new VariableDefinition(VERSION, "The version of your application as configured under General Settings->Application Info."),
            new VariableDefinition(SHORT_NAME, "The short name of your application as configured under General Settings->Application Info."),
            new VariableDefinition(FULL_NAME, "The full name of your application as configured under General Settings->Application Info."),
            new VariableDefinition(PUBLISHER, "The publisher of your application as configured under General Settings->Application Info."),
            new VariableDefinition(PUBLISHER_URL, "The publisher URL of your application as configured under General Settings->Application Info."),
            new VariableDefinition(SET_NAME, "The display name in the install4j IDE of the currently compiled media file as configured in the Media section. If the default name of the media file is not suitable, you can rename the media file."),
            new VariableDefinition(PLATFORM, "The platform descriptor of the currently compiled media file. One of \"windows\", \"linux\", \"unix\", \"macos\". The value of this variable depends on your choice in the platform step of the media file wizard."),
            new VariableDefinition(LANGUAGE_ID, LANGUAGE_ID_DESCRIPTION + " for the principal language of the installer. This variable can be overridden on the command line or the ant task which is useful if you build different installers for different languages."),
            new VariableDefinition(WITH_JRE, "A variable that contains \"_with_jre\" if a JRE is statically bundled with a media file and the empty string if not. This is useful if media files with and without JRE are built."),
            new VariableDefinition(DATE, "The current date in the format <tt>YYYYMMDD</tt> (e.g. \"20090910\")." + "The value is set at the start of a build and will not change during a single build."),
            new VariableDefinition(TIME, "The current time in the format <tt>HHMMSS</tt> (e.g. \"153012\") where HH is the hour in 24-hour format, MM is the minute and SS is the second." + " The value is set at the start of a build and will not change during a single build."),
            new VariableDefinition(JAVA_MIN_VERSION, "The minimum Java version as configured under General Settings->Java Version"),
            new VariableDefinition(JAVA_MAX_VERSION, "The maximum Java version as configured under General Settings->Java Version"),
            new VariableDefinition(INSTALL4J_HOME, "The installation directory of the install4j IDE."),
            new VariableDefinition(APPLICATION_ID, "The application ID as configured under Installer->Update Options"),
            new VariableDefinition(UPDATES_URL, "The URL where auto updaters can download the update descriptor file <tt>updates.xml</tt> as configured under Installer->Auto-Update Options." +
                                                " This variable is usually used in the \"Update descriptor URL\" property of a \"Check for update\" action."))
    );

    /**
     * Static fields initialise in textual order, so this line must stay below COMPILER_VARIABLES;
     * moved above it, namesOf would receive null and class loading would fail.
     */
    public static final List<String> COMPILER_VARIABLE_NAMES = namesOf(COMPILER_VARIABLES);

    /**
     * Names whose built-in value a context override may replace in resolveVariable. LANGUAGE_ID is
     * the only entry, so every other built-in ignores contextVariables unless it is also defined
     * as a user variable.
     */
    public static final List<String> OVERRIDABLE_VARIABLE_NAMES = Collections.unmodifiableList(Arrays.asList(
            LANGUAGE_ID
    ));

    /**
     * Group labels that sort installer variables into categories. PROGRAM_GROUP_LABEL is composed
     * as "Installer application state/Program group", so it contains the installer-state label
     * followed by a slash.
     */
    private static final String WINDOWS_GROUP_LABEL = "Windows-only system properties";
    private static final String CROSS_PLATFORM_GROUP_LABEL = "Cross-platform system properties";
    private static final String SOURCE_TARGET_GROUP_LABEL = "Source and Target";
    private static final String INSTALLER_STATE_GROUP_LABEL = "Installer application state";
    private static final String PROGRAM_GROUP_LABEL = INSTALLER_STATE_GROUP_LABEL + "/" + "Program group";
    /**
     * Shared by the installer and launcher definitions of PATHLIST_SEPARATOR, so both help lists
     * show the same text.
     */
    private static final String PATHLIST_SEPARATOR_DESCRIPTION = "The platform-dependent separator for lists of directories. On Windows, this is a semicolon (\";\"), on Unix a colon (\":\").";

    /**
     * Help list of runtime installer variables. Each entry carries a group label; the literal
     * labels used here equal SOURCE_TARGET_GROUP_LABEL and INSTALLER_STATE_GROUP_LABEL. The
     * program-group flags and the update-confirmation flag also pass Boolean.class as their value
     * type.
     */
    public static final List<InstallerVariableDefinition> INSTALLER_VARIABLES = Collections.unmodifiableList(Arrays.asList(

            new InstallerVariableDefinition("sys.installationDir", "The installation directory for the current installation." +
                                                                                      " The value of this variable can change in the installer as the user selects an installation directory in the \"Installation directory\" screen or the installation directory is set via <tt>context.setInstallationDirectory(File installationDirectory)</tt>." +
                                                                                      "<p>Note that for single bundle installers on Mac OS X, the installation directory is usually just <i><tt>/Applications</tt></i>, not a separate subdirectory.</p>", "Source and Target"),

            new InstallerVariableDefinition("sys.contentDir", "The directory that holds the installed files." +
                                                                               " On Windows, Linux and Unix, this is the same as the installation directory." +
                                                                               " For single bundle installers on Mac OS X, this is <i><tt>[Bundle name].app/Contents/Resources/app/</tt></i>." +
                                                                               " To reference an installed file in a cross-platform way, use this variable and not sys.installationDir.", "Source and Target"),

            new InstallerVariableDefinition("sys.mediaFile", "The path of your media file. Not available for uninstallers." +
                                                                              "<p>On Windows and Unix this is the same as sys.installerFile." +
                                                                              " On Mac OS X, this is the path to the DMG file." +
                                                                              " If you want to reference the installer file, use sys.installerFile instead.</p>", "Source and Target"),

            new InstallerVariableDefinition("sys.mediaDir", "The path of the directory where your installer file is located. Not available for uninstallers." +
                                                                              "<p>On Windows and Unix this is the same as sys.installerDir." +
                                                                              " On Mac OS X, this is the directory where the DMG file is located." +
                                                                              " If you want to reference files inside the DMG file, use sys.installerDir instead.</p>", "Source and Target"),

            new InstallerVariableDefinition("sys.installerFile", "The path of your installer file. Not available for uninstallers." +
                                                                                  "<p>On Windows and Unix this is the same as sys.mediaFile." +
                                                                                  " On Mac OS X, this is the path to the installer inside the mounted DMG." +
                                                                                  " If you want to reference the DMG file, use sys.mediaFile instead.</p>", "Source and Target"),

            new InstallerVariableDefinition("sys.installerDir", "The path of the directory where your installer file is located. Not available for uninstallers." +
                                                                                  "<p>On Windows and Unix this is the same as sys.mediaDir." +
                                                                                  " On Mac OS X, this is the path into the mounted DMG." +
                                                                                  " If you want to reference files in the same directory as the DMG file, use sys.mediaDir instead.</p>", "Source and Target"),

            new InstallerVariableDefinition("sys.resourceDir", "The directory where the resource files are present that have been configured on the " + "Installer->Custom Code &amp; Resources" + " tab.", "Installer application state"),

            new InstallerVariableDefinition("sys.installationTypeId", "The ID of the selected installation type. This is only relevant if the \"Installation Type\" screen has been added to the installer." +
                                                                  " The value is <tt>null</tt> as long as no installation type has been selected.", "Installer application state"),

            new InstallerVariableDefinition(VERSION, "For installers, the version of your application as configured under General Settings->Application Info. In that case, the variable yields the same value as the compiler variable of the same name." +
                                                               " For custom installer applications, the installed version," +
                                                               "which might not be the same as the version for which the custom installer application was originally compiled.", "Installer application state"),

            new InstallerVariableDefinition("sys.logFile", "The full path to the currently used log file." +
                                                                             " This is a path in the <tt>TEMP</tt> directory. For installers, this changes after the \"Install Files\" action, when the log file is moved to a path in the installation directory.", "Installer application state"),

            new InstallerVariableDefinition("sys.responseFile", "If a response file is supplied with a <tt>-varfile</tt> command line argument, the full path to the response file." +
                                                                                  " If no response file is used, the variable value is <tt>null</tt>.", "Installer application state"),
            new InstallerVariableDefinition("sys.preferredJre", "The home directory of the JRE that will be used by the installed launchers. This variable will only be set after the \"Install files\" action has run." +
                                                                                  " It will be the same as <tt>System.getProperty(\"java.home\")</tt> or the <tt>sys.javaHome</tt> installer variable unless a bundled JRE (shared or non-shared) has been installed." +
                                                                                  " This variable is not available in the uninstaller or custom installer applications, use the <tt>sys.javaHome</tt> directory there.", "Installer application state"),

            new InstallerVariableDefinition(LANGUAGE_ID, LANGUAGE_ID_DESCRIPTION + " for the actual language of the installer." +
                                                         " For fixed-language installers, this is the same as the compiler variable of the same name." +
                                                         " For multi-language installers, the value is determined at runtime.", "Installer application state"),

            new InstallerVariableDefinition("sys.programGroupDisabled", "If the user has disabled program group creation on the \"Standard program group\" screen." +
                                                                                           " This applies to both the Windows program group and the Linux/Unix launcher link directory selection." +
                                                                                           " If no \"Standard program group\" screen is present, the variable value will be <tt>null</tt>.",
                                                                                           PROGRAM_GROUP_LABEL, Boolean.class),
            new InstallerVariableDefinition("sys.programGroupName", "The name of the program group that user has selected on the \"Standard program group\" screen." +
                                                                                       " If no program group has been selected, the variable value will be <tt>null</tt>. Only set in Windows installers.", PROGRAM_GROUP_LABEL),

            new InstallerVariableDefinition("sys.programGroupDir", "The directory that has been selected as the program group." +
                                                                                      " This is the full path to the actual location of the program group, not just the name of the program group." +
                                                                                      " If no program group has been selected, the variable value will be <tt>null</tt>. Only set in Windows installers.", PROGRAM_GROUP_LABEL),

            new InstallerVariableDefinition("sys.programGroupAllUsers", "If the user has selected to create menu entries for all users on the \"Standard program group\" screen." +
                                                                                            " If no \"Standard program group\" screen is present, the variable value will be <tt>null</tt>. Only set in Windows installers.",
                                                                                            PROGRAM_GROUP_LABEL, Boolean.class),

            new InstallerVariableDefinition("sys.symlinkDir", "The name of the directory for launcher links that user has selected on the \"Standard program group\" screen." +
                                                                                " If no program group has been selected, the variable value will be <tt>null</tt>. Only set in Linux/Unix installers.", PROGRAM_GROUP_LABEL),

            new InstallerVariableDefinition("sys.fileSeparator", "The platform-dependent separator for directories in a file path. On Windows, this is a backslash (\"\\\"), on Unix a forward slash (\"/\").", CROSS_PLATFORM_GROUP_LABEL),
            new InstallerVariableDefinition(PATHLIST_SEPARATOR, PATHLIST_SEPARATOR_DESCRIPTION, CROSS_PLATFORM_GROUP_LABEL),
            new InstallerVariableDefinition("sys.userHome", "The user home directory, typically something like <i><tt>C:\\Documents and Settings\\$USER</tt></i> on Windows or <i><tt>/home/$USER</tt></i> on Unix platforms.", CROSS_PLATFORM_GROUP_LABEL),
            new InstallerVariableDefinition("sys.userName", "The user account name.", CROSS_PLATFORM_GROUP_LABEL),
            new InstallerVariableDefinition("sys.workingDir", "The working directory. For the installer, this is the temporary directory that the installer was extracted to.", CROSS_PLATFORM_GROUP_LABEL),
            new InstallerVariableDefinition(TEMP_DIR, "The temporary directory of the operating system. On all supported platforms, this is the value of the <tt>TEMP</tt> environment variable.", CROSS_PLATFORM_GROUP_LABEL),
            new InstallerVariableDefinition("sys.javaHome", "The Java home directory of the currently used JRE.", CROSS_PLATFORM_GROUP_LABEL),
            new InstallerVariableDefinition("sys.javaVersion", "The Java version of the currently used JRE.", CROSS_PLATFORM_GROUP_LABEL),
            new InstallerVariableDefinition("sys.confirmedUpdateInstallation", "If the user has confirmed an update installation on top of a previous installation." +
                                                                                                 " If a previous installation is detected, the \"Welcome\" screen asks the user whether to perform an update installation or choose another installation directory." +
                                                                                                 " The result of that question is saved to this variable. If the \"Welcome screen is not shown, this variable is not set and <tt>Context#getBooleanVariable(...)</tt> returns false for this variable.",
                                                                                                 CROSS_PLATFORM_GROUP_LABEL, Boolean.class),
            new InstallerVariableDefinition("sys.windowsDir", "The Windows installation directory, typically <i><tt>C:\\Windows</tt></i>.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.system32Dir", "The system32 directory of your Windows installation, typically <i><tt>C:\\Windows\\system32</tt></i>.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.commonDir", "The common files directory of your Windows installation, typically <i><tt>C:\\Program Files\\Common Files</tt></i>.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.programFilesDir", "The directory in your Windows installation where programs are installed, typically something like <i><tt>C:\\Program Files</tt></i>.",
                                            WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.programDataDir", "The directory where applications can save data that is not specific to particular users. A typical path is <i><tt>C:\\Documents and Settings\\All Users\\Application Data</i></tt> on Windows XP and earlier or \n" +
                                                                                       "<i><tt>C:\\ProgramData</i></tt> on Windows Vista and later.",
                                            WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.desktopDir", "The directory used to physically store file objects on the desktop. A typical path is <i><tt>C:\\Documents and Settings\\[user name]\\Desktop</i></tt> on Windows XP and earlier or <i><tt>C:\\Users\\[user name]\\Desktop</i></tt> on Windows Vista and later.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.startMenuDir", "The directory containing Start menu items. A typical path is <i><tt>C:\\Documents and Settings\\[user name]\\Start Menu</i></tt> on Windows XP and earlier or <i><tt>C:\\Users\\[user name]\\AppData\\Roaming\\Microsoft\\Windows\\Start Menu</i></tt> on Windows Vista and later.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.programsDir", "The directory that contains the user's program groups. The groups are themselves file system directories. A typical path is <i><tt>C:\\Documents and Settings\\[user name]\\Start Menu\\Programs</i></tt> on Windows XP and earlier or <i><tt>C:\\Users\\[user name]\\AppData\\Roaming\\Microsoft\\Windows\\Start Menu\\Programs</i></tt> on Windows Vista and later.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.startupDir", "The directory that corresponds to the user's Startup program group. The system starts these programs whenever any user logs onto Windows NT or starts Windows 95. A typical path is <i><tt>C:\\Documents and Settings\\[user name]\\Start Menu\\Programs\\Startup</i></tt> on Windows XP and earlier or <i><tt>C:\\Users\\[user name]\\AppData\\Roaming\\Microsoft\\Windows\\Start Menu\\Programs\\Startup</i></tt> on Windows Vista and later.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.sendToDir", "The directory that contains Send To menu items. A typical path is <i><tt>C:\\Documents and Settings\\[user name]\\SendTo</i></tt> on Windows XP and earlier or <i><tt>C:\\Users\\[user name]\\AppData\\Roaming\\Microsoft\\Windows\\SendTo</i></tt> on Windows Vista and later.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.fontsDir", "The folder that contains fonts. A typical path is <i><tt>C:\\Windows\\Fonts</i></tt>.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.appdataDir", "The directory that serves as a common repository for application-specific data. A typical path is <i><tt>C:\\Documents and Settings\\[user name]\\Application Data</i></tt> or <i><tt>C:\\Users\\[user name]\\AppData\\Roaming</i></tt> on Windows Vista and later.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.docsDir", "The directory used to physically store a user's common repository of documents. A typical path is <i><tt>C:\\Documents and Settings\\[user name]\\My Documents</i></tt> on Windows XP and earlier or <i><tt>C:\\Users\\[user name]\\Documents</i></tt> on Windows Vista and later.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.templatesDir", "The directory that serves as a common repository for document templates. A typical path is <i><tt>C:\\Documents and Settings\\[user name]\\Templates</i></tt> on Windows XP and earlier or <i><tt>C:\\Users\\[user name]\\AppData\\Roaming\\Microsoft\\Windows\\Templates</i></tt> on Windows Vista and later.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.favoritesDir", "The directory that serves as a common repository for the user's favorite items. A typical path is <i><tt>C:\\Documents and Settings\\[user name]\\Favorites</i></tt> on Windows XP and earlier or <i><tt>C:\\Users\\[user name]\\Favorites</i></tt> on Windows Vista and later.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.localAppdataDir", "The user-specific directory that serves as a data repository for local applications. A typical path is <i><tt>C:\\Documents and Settings\\[user name]\\Local Settings\\Application Data</i></tt> on Windows XP and earlier or <i><tt>C:\\Users\\[user name]\\AppData\\Local</i></tt> on Windows Vista and later.", WINDOWS_GROUP_LABEL),
            new InstallerVariableDefinition("sys.programGroupDir", "The directory of the program group that will be or was created by the \"Create standard program group\" action." +
                                                                                      " If this action is not present, the value will be <tt>null</tt>." +
                                                                                      " The value of this variable can change in the installer as the user selects a program group on the \"Create program group\" screen.", WINDOWS_GROUP_LABEL)
    ));

    /**
     * Follows the declaration order of INSTALLER_VARIABLES and must stay below it for the same
     * static-initialisation reason as COMPILER_VARIABLE_NAMES.
     */
    public static final List<String> INSTALLER_VARIABLE_NAMES = namesOf(INSTALLER_VARIABLES);

    /**
     * Variables available in launcher configuration. PATHLIST_SEPARATOR and TEMP_DIR also appear
     * among the installer variables, but TEMP_DIR carries a launcher-specific description here.
     */
    public static final List<VariableDefinitionBase> LAUNCHER_VARIABLES = Collections.unmodifiableList(Arrays.asList(

            new VariableDefinition(LAUNCHER_DIRECTORY, "The directory in which your launcher has been installed at runtime."),
            new VariableDefinition(JVM_HOME, "The home directory of the JVM that your launcher is running with." +
                                             " This is useful to put JAR files from the JRE into your boot classpath." +
                                             " The \"home directory\" is the directory that contains the \"bin\" directory of the JRE."),
            new VariableDefinition(PATHLIST_SEPARATOR, PATHLIST_SEPARATOR_DESCRIPTION),
            new VariableDefinition(TEMP_DIR, "The temporary directory for the current user.")
    ));

    /**
     * Names in LAUNCHER_VARIABLES order; must stay below that list.
     */
    public static final List<String> LAUNCHER_VARIABLE_NAMES = namesOf(LAUNCHER_VARIABLES);

    /**
     * Marks an environment lookup: "env.PATH" resolves to System.getenv("PATH"). This happens only
     * when no user-defined or built-in variable has the full name "env.PATH".
     */
    private static final String ENV_PREFIX = "env.";

    /**
     * Matches ${compiler:NAME}, where NAME is one or more characters other than '}', and captures
     * NAME as group 1. For example, "${compiler:sys.version}-setup" captures "sys.version".
     * "${compiler:}" does not match and is left as literal text.
     */
    private static Pattern COMPILER_VARIABLE_PATTERN =
            Pattern.compile("\\$\\{compiler:([^\\}]+)\\}");
    /**
     * Same shape for ${i18n:KEY}; group 1 is the translation key.
     */
    private static Pattern I18N_VARIABLE_PATTERN =
            Pattern.compile("\\$\\{i18n:([^\\}]+)\\}");

    /**
     * Maps each definition to its name, keeping list order and any repeated names. The result is
     * unmodifiable, so the public name lists cannot be changed by callers.
     */
    private static List<String> namesOf(List<? extends VariableDefinitionBase> variableDefinitions) {
        List<String> result = new ArrayList<String>(variableDefinitions.size());
        for (VariableDefinitionBase variableDefinitionBase : variableDefinitions) {
            result.add(variableDefinitionBase.getName());
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Supplies the project-level user variables, application info, localization and update options
     * read by the built-ins.
     */
    private ProjectConfig project;
    /**
     * Null means resolving outside any media file. Then findVariable searches project variables
     * directly, and PLATFORM, WITH_JRE and SET_NAME throw through requireMediaContext.
     */
    private MediaFile mediaFile;
    /**
     * Name-to-value map filled by setMediaFile: project variables are put first and media
     * variables second, so a media variable replaces a project variable of the same name. It stays
     * empty until setMediaFile is first called.
     */
    private Map<String, VariableValue> variables = new HashMap<String, VariableValue>();
    /**
     * Override maps keyed by context. The null key holds global overrides; a media config's
     * displayed id holds overrides for that media file only. A null field means there are no
     * overrides at all.
     */
    private Map<String, Map<String, VariableValue>> contextVariables;
    /**
     * Source strings whose replacements have already been logged for the current media file. It
     * keeps the build log from repeating a message each time the same string is resolved again.
     */
    private Set<String> replacedStrings = new HashSet<String>();

    /**
     * Used only by updateDateTime. The patterns give eight and six digits, matching the documented
     * sys.date and sys.time formats.
     */
    private SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HHmmss");


    /**
     * Snapshots returned for DATE and TIME; they change only when updateDateTime runs.
     */
    private String currentDate;
    private String currentTime;
    // names of the variables currently being resolved, used to detect recursive definitions
    private Stack<String> replacementStack = new Stack<String>();

    /**
     * Takes the date and time snapshot at construction, so DATE and TIME stay fixed for this
     * instance until updateDateTime is called.
     */
    public VariableResolver(ProjectConfig p) {
        this.project = p;
        updateDateTime();
    }

    /**
     * Rebuilds the merge from scratch so variables of a previously set media file do not carry
     * over. Clearing replacedStrings lets each media file log its own replacements again.
     */
    public void setMediaFile(MediaFile mediaFile) {
        this.mediaFile = mediaFile;
        variables.clear();
        replacedStrings.clear();
        addVariables(project.getAppContext().getVariableSettings().getVariables());
        // With a null media file only project variables enter the map, although findVariable then
        // reads project variables directly instead of this map.
        if (mediaFile != null) {
            addVariables(mediaFile.getMediaConfig().getVariableSettings().getVariables());
        }
    }

    public Map<String, Map<String, VariableValue>> getContextVariables() {
        return contextVariables;
    }

    /**
     * Stores the caller's map by reference, so later changes to that map affect subsequent lookups
     * without another call.
     */
    public void setContextVariables(Map<String, Map<String, VariableValue>> contextVariables) {
        this.contextVariables = contextVariables;
    }

    /**
     * Plain expansion: substituted values are inserted without doubling backslashes.
     */
    @Override
    public String resolve(String str) throws VariableException {
        return resolve(str, false);
    }

    /**
     * Replaces each ${i18n:key} with the translation from the project's localization bundle.
     * Translations are inserted as they are and are not themselves scanned for compiler or i18n
     * placeholders.
     */
    @Override
    public String resolveI18n(String str) throws VariableException {
        Matcher m = I18N_VARIABLE_PATTERN.matcher(str);
        StringBuffer sb = new StringBuffer();

        while (m.find()) {
            String i18nKey = m.group(1);
            String i18nValue = project.getAppContext().getLocalization().getBundle().getTranslations().getString(i18nKey);
            // An unknown key aborts the whole call rather than leaving the placeholder in place,
            // so a missing translation cannot reach the built output unnoticed.
            if (i18nValue == null) {
                throw new VariableException("The i18n key '" + i18nKey + "' has not been defined.");
            }
            // quoteReplacement is required because appendReplacement treats '$' as a group
            // reference and '\' as an escape; a translation containing "$1" would otherwise be
            // mangled or throw.
            m.appendReplacement(sb, Matcher.quoteReplacement(i18nValue));
        }
        // Copies the text after the last match; a string without i18n placeholders comes back
        // unchanged.
        m.appendTail(sb);

        return sb.toString();
    }

    /**
     * Same as resolve, except each substituted value has its backslashes doubled; text outside
     * placeholders keeps its backslashes as written.
     */
    @Override
    public String resolveEscaped(String str) throws VariableException {
        return resolve(str, true);
    }

    /**
     * Scans placeholders left to right and replaces each with its fully expanded value. Any
     * undefined or recursive variable throws VariableException, so no partially replaced string is
     * returned. Example: with sys.version set to "1.2", "app-${compiler:sys.version}.exe" becomes
     * "app-1.2.exe".
     */
    public String resolve(String str, boolean escape) throws VariableException {
        Matcher m = COMPILER_VARIABLE_PATTERN.matcher(str);
        StringBuffer sb = new StringBuffer();

        // Collected locally and merged only after the loop, so every placeholder in a string is
        // logged on that string's first pass, not just the first placeholder.
        Set<String> replaced = null;
        while (m.find()) {
            String name = m.group(1);
            String value = resolveVariable(str, name);
            // Only the final value is escaped; nested expansion inside resolveVariable goes
            // through the unescaped resolve. Example: a value "C:\tools" is inserted as
            // "C:\\tools".
            if (escape) {
                value = escapeBackslashes(value);
            }
            if (value != null) {
                ArchiveSettings settings = archiveSettings();
                // Replacements are logged only while a media file is set, and only for a source
                // string not already logged for that media file.
                if (mediaFile != null && !replacedStrings.contains(str)) {
                    settings.log(Messages.format("replaced variable '" + name + "' with '" + value + "' in string '" + str + "'"), true);
                    if (replaced == null) replaced = new HashSet<String>();
                    replaced.add(str);
                }
                // quoteReplacement keeps '$' and '\' in the value literal, for example Windows
                // paths, instead of letting appendReplacement interpret them.
                m.appendReplacement(sb, Matcher.quoteReplacement(value));
            }
        }
        if (replaced != null) {
            replacedStrings.addAll(replaced);
        }

        // Appends the text after the last placeholder; input without placeholders is returned as
        // an equal string.
        m.appendTail(sb);

        return sb.toString();
    }

    /**
     * Doubles every backslash, so "a\b" becomes "a\\b". Input without a backslash is returned as
     * is, skipping the copy. A null argument throws NullPointerException at indexOf.
     */
    public static String escapeBackslashes(String str) {
        if (str.indexOf('\\') == -1) return str;

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '\\') {
                result.append('\\');
                result.append('\\');
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Fully expands every entry of the merged map, so it reflects only variables added by
     * setMediaFile and returns an empty map before the first call. Built-ins and environment
     * values appear only when a user variable has that name. The variable name is passed as the
     * source string so that error messages quote it. One failing variable aborts the whole call.
     */
    public Map<String, String> getVariableValues() {
        Map<String, String> result = new HashMap<String, String>();
        for (VariableValue variableValue : variables.values()) {
            result.put(variableValue.getName(), resolveVariable(variableValue.getName(), variableValue.getName()));
        }
        return result;
    }

    /**
     * True when a user or global-context variable exists, or when a built-in yields a non-null
     * value. Media-only built-ins throw without a media file, and that counts as undefined.
     * Environment variables are not consulted here, so "env.X" reports false even when
     * resolveVariable could find it.
     */
    @Override
    public boolean isDefined(String name) {
        if (findVariable(name) != null) return true;
        try {
            // The empty source string only feeds the text of an error message, which is discarded
            // here.
            return resolveBuiltIn("", name) != null;
        } catch (VariableException e) {
            return false;
        }
    }

    /**
     * Lookup order: user variable with context overrides, then built-in, then context override for
     * names in OVERRIDABLE_VARIABLE_NAMES, then the environment for "env." names, and otherwise an
     * error. The result passes through resolve, so a value may itself contain ${compiler:...}
     * placeholders.
     */
    @Override
    public String resolveVariable(String str, String name) throws VariableException {
        // A name already on the stack means its own expansion led back to it. Example: a =
        // "${compiler:b}" and b = "${compiler:a}". Resolving a pushes a, then resolving b pushes
        // b, then a is found on the stack. The message lists the stack from the bottom up: "a,b".
        if (replacementStack.contains(name)) {
            StringBuilder errorMessage = new StringBuilder(errorPrefix(str) + "recursive replacement of variable '" + name + "'. Replacement stack: ");
            for (Iterator it = replacementStack.iterator(); it.hasNext();) {
                String s = (String) it.next();
                errorMessage.append(s);
                if (it.hasNext()) {
                    errorMessage.append(",");
                }
            }
            throw new VariableException(errorMessage.toString());
        }
        try {
            // The push happens inside try so that finally pops it even when lookup or nested
            // expansion throws. A name left on the stack would make later, unrelated lookups of
            // that name report as recursive.
            replacementStack.push(name);
            String value;
            VariableValue variableValue = findVariable(name);
            if (variableValue != null) {
                value = variableValue.getValue();
            } else {
                // Reached only when no user or global-context variable exists. resolveBuiltIn
                // returns null for names it does not know.
                value = resolveBuiltIn(str, name);
                // For LANGUAGE_ID, a global or media-specific context entry replaces the built-in
                // language; a null override leaves the built-in value.
                if (OVERRIDABLE_VARIABLE_NAMES.contains(name)) {
                    variableValue = findContextOverride(name);
                    if (variableValue != null) {
                        value = variableValue.getValue();
                    }
                }
            }
            // The environment is consulted only after user variables and built-ins have both given
            // null.
            if (value == null && name.startsWith(ENV_PREFIX)) {
                value = System.getenv(name.substring(ENV_PREFIX.length()));
            }
            // Reaching this point means every source gave null; str appears in the message so the
            // failing placeholder can be located.
            if (value == null) {
                throw new VariableException(errorPrefix(str) + "the variable '" + name + "' has not been defined.");
            } else {
                // Expands the found value recursively with this same stack, which is what makes
                // the cycle check above effective across nesting levels.
                return resolve(value);
            }
        } finally {
            replacementStack.pop();
        }
    }

    /**
     * Without a media file, searches project variables directly; with one, uses the merged map. In
     * both cases a name that exists only in the global context map (null key) is still found, so
     * global overrides can introduce new variables. Media-specific context entries alone cannot,
     * because they only replace existing definitions through preferContextOverride.
     */
    private VariableValue findVariable(String name) {
        VariableValue variableValue;
        if (mediaFile == null) {
            variableValue = findCompilerVariable(name);
        } else {
            variableValue = findMediaVariable(name);
        }
        if (variableValue == null && contextVariables != null) {
            Map<String, VariableValue> globalContext = contextVariables.get(null);
            if (globalContext != null) {
                variableValue = globalContext.get(name);
            }
        }
        return variableValue;
    }

    /**
     * Linear scan; the first variable with a matching name wins, and then any context override
     * replaces it.
     */
    private VariableValue findCompilerVariable(String name) {
        for (VariableValue variableValue : project.getAppContext().getVariableSettings().getVariables()) {
            if (variableValue.getName().equals(name)) {
                return preferContextOverride(variableValue, name);
            }
        }
        return null;
    }

    /**
     * A name missing from the map stays null, because preferContextOverride leaves null untouched.
     */
    private VariableValue findMediaVariable(String name) {
        VariableValue variableValue;
        variableValue = variables.get(name);
        variableValue = preferContextOverride(variableValue, name);
        return variableValue;
    }

    /**
     * Replaces an existing definition only; a null input or a null override returns the input
     * unchanged.
     */
    private VariableValue preferContextOverride(VariableValue variableValue, String name) {
        if (variableValue != null && contextVariables != null) {
            VariableValue override = findContextOverride(name);
            if (override != null) {
                variableValue = override;
            }
        }
        return variableValue;
    }

    /**
     * Checks the global map first and then the current media file's map; the later assignment
     * wins, so a media-specific entry beats a global one for the same name. Without a media file,
     * only the global map is consulted.
     */
    private VariableValue findContextOverride(String name) {
        VariableValue result = null;
        if (contextVariables != null) {
            Map<String, VariableValue> context = contextVariables.get(null);
            if (context != null && context.containsKey(name)) {
                result = context.get(name);
            }
            if (mediaFile != null) {
                context = contextVariables.get(mediaFile.getMediaConfig().getDisplayedId());
                if (context != null && context.containsKey(name)) {
                    result = context.get(name);
                }
            }
        }
        return result;
    }

    /**
     * Computes built-in values fresh from the project and media file on each call, except DATE and
     * TIME, which return the stored snapshot. Unknown names return null so that resolveVariable
     * can fall through to the environment lookup.
     */
    private String resolveBuiltIn(String str, String name) {
        AppContext appContext = project.getAppContext();
        if (name.equals(PLATFORM)) {
            // The guard throws before mediaFile is dereferenced, so the caller gets a descriptive
            // VariableException instead of a NullPointerException.
            requireMediaContext(str, PLATFORM);
            return mediaFile.getPlatformDescriptor();
        } else if (name.equals(LANGUAGE_ID)) {
            // LANGUAGE_ID works without a media file, taking the language from the project's
            // localization bundle; with a media file, that file's language is used.
            if (mediaFile == null) {
                return project.getAppContext().getLocalization().getBundle().getLanguageId();
            } else {
                return mediaFile.getLanguage().getLanguageId();
            }
        } else if (name.equals(WITH_JRE)) {
            requireMediaContext(str, WITH_JRE);
            MediaConfig mediaConfig = mediaFile.getMediaConfig();
            // Yields "_with_jre" only when the JRE is both bundled and static; otherwise it yields
            // the empty string. That is still a defined, non-null value, so it never raises an
            // undefined-variable error.
            boolean withJRE = mediaConfig.getJreSettings().isJreBundled() && mediaConfig.getJreSettings().isJreStatic();
            return withJRE ? "_with_jre" : "";
        } else if (name.equals(VERSION)) {
            return appContext.getVersion(false);
        } else if (name.equals(SHORT_NAME)) {
            return appContext.getShortName(false);
        } else if (name.equals(FULL_NAME)) {
            return appContext.getFullName(false);
        } else if (name.equals(PUBLISHER)) {
            return appContext.getPublisher(false);
        } else if (name.equals(PUBLISHER_URL)) {
            return appContext.getPublisherUrl(false);
        } else if (name.equals(SET_NAME)) {
            requireMediaContext(str, SET_NAME);
            return mediaFile.getMediaConfig().getSetName(false);
        } else if (name.equals(DATE)) {
            return currentDate;
        } else if (name.equals(TIME)) {
            return currentTime;
        } else if (name.equals(JAVA_MIN_VERSION)) {
            return appContext.getJavaMinVersion(false);
        } else if (name.equals(JAVA_MAX_VERSION)) {
            return appContext.getJavaMaxVersion(false);
        } else if (name.equals(CURRENT_YEAR)) {
            // Read from the default calendar on each call, so unlike DATE it is not fixed for the
            // build.
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        } else if (name.equals(INSTALL4J_HOME)) {
            return Install4JApplication.getInstance().getInstallationDirectory().getPath();
        } else if (name.equals(APPLICATION_ID)) {
            return appContext.getApplicationId(false);
        } else if (name.equals(UPDATES_URL)) {
            return project.getUpdateOptions().getUpdatesUrl(false);
        } else {
            return null;
        }
    }

    /**
     * Guards the media-only built-ins; str is the source string quoted in the error message.
     */
    private void requireMediaContext(String str, String variableName) throws VariableException {
        if (mediaFile == null) {
            throw new VariableException(errorPrefix(str) + "the variable " + variableName + " can only be used in a media-file specific context.");
        }
    }

    /**
     * Example: errorPrefix("${compiler:x}") gives "When trying to process '${compiler:x}': ".
     */
    private String errorPrefix(String source) {
        return "When trying to process '" + source + "': ";
    }

    /**
     * put overwrites any entry with the same name, so the later list passed in wins; this gives
     * media variables precedence over project variables.
     */
    private void addVariables(List<VariableValue> newVariables) {
        for (VariableValue variable : newVariables) {
            variables.put(variable.getName(), variable);
        }
    }

    /**
     * Formats one Date for both fields so the date and time always describe the same instant. For
     * example, an instant at 15:30:12 gives currentTime "153012". Calling it again refreshes both
     * snapshots; otherwise the snapshot from construction persists.
     */
    public void updateDateTime() {
        Date date = new Date();
        currentDate = DATE_FORMAT.format(date);
        currentTime = TIME_FORMAT.format(date);
    }

}
