/*
 * Holds the per-user IDE settings as a lazily created singleton. The instance is read once from a
 * properties file in a versioned directory below the user's home, and save writes it back.
 * getInstance builds the object and calls load, which fills the fields from the file; if the file
 * is missing or unreadable, the field defaults stay. save rebuilds the whole property set from the
 * fields and overwrites the file. Recent projects, JDKs and boolean switches map to numbered or
 * prefixed keys, and callers change them through live lists and setters between load and save.
 */
package com.install4j.config;

import com.ejt.internal.util.PathUtils;
import com.framework.base.config.EditorConfig;
import com.framework.config.selection.api.ConfigFactory;
import com.install4j.Install4JApplication;
import com.install4j.config.license.LicenseInfo;
import com.install4j.config.model.ConfigEntry;
import com.install4j.config.settings.JavaSettings;
import com.install4j.framework.config.ConfigHost;
import com.shared.editor.code.jdk.ConfigSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The user's settings of the IDE: the licence key, the recently opened projects, the JDKs and the
 * preferences. They are kept in settings.properties in the user's config directory.
 */
public class GlobalConfig implements ConfigHost, ConfigFactory<ConfigEntry>, ConfigSource<JavaSettings> {
    /**
     * Returned by getSettings as the code editor's JDK source. load and save never touch it, so it
     * holds only what callers set during the session.
     */
    private final JavaSettings javaSettings = new JavaSettings();
    private com.framework.ui.state.EditorState editorState;

    /**
     * Computed once when the class is initialised; getSettingsFile puts the settings file in the
     * directory named here.
     */
    public static final String CONFIG_DIR_NAME = getConfigDirName("13");
    private static final String SETTINGS_FILE_NAME = "settings.properties";
    /**
     * The cap that addRecentProject keeps by dropping entries from the end of the list.
     */
    private static final int MAX_RECENT_PROJECTS = 10;

    private static GlobalConfig instance;

    private final LicenseInfo license = new LicenseInfo();
    private final List<String> recentProjects = new ArrayList<>();
    private boolean reopenLastProject = true;
    private String browserExecutable = "";
    private boolean betaUpdates;
    private final List<ConfigEntry> jdks = new ArrayList<>();
    private final Map<String, Boolean> settings = new TreeMap<>();
    private EditorConfig editorConfig = new EditorConfig();
    private boolean showNotices = true;
    private boolean showFileAssociationNotice = true;
    private boolean showUrlHandlerNotice = true;

    /**
     * The name of the config directory below the user's home for a major version.
     */
    public static String getConfigDirName(String majorVersion) {
        return "." + Install4JApplication.PRODUCT_ID + majorVersion;
    }

    /**
     * Synchronized so two threads on first use can't both build and load an instance; load runs
     * only for the instance that is stored.
     */
    public static synchronized GlobalConfig getInstance() {
        if (instance == null) {
            instance = new GlobalConfig();
            instance.load();
        }
        return instance;
    }

    private static File getSettingsFile() {
        return new File(PathUtils.getHomeSubdir(CONFIG_DIR_NAME), SETTINGS_FILE_NAME);
    }

    private void load() {
        File file = getSettingsFile();
        // With no file yet, as on a first start, every field keeps its initializer value.
        if (!file.isFile()) {
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(file.toPath())) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        license.setKey(properties.getProperty("licenseKey", ""));
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a damaged value
        // reads as false. The defaults passed to getProperty apply only when a key is absent.
        reopenLastProject = Boolean.parseBoolean(properties.getProperty("reopenLastProject", "true"));
        browserExecutable = properties.getProperty("browserExecutable", "");
        betaUpdates = Boolean.parseBoolean(properties.getProperty("betaUpdates", "false"));
        showFileAssociationNotice = Boolean.parseBoolean(properties.getProperty("showFileAssociationNotice", "true"));
        showUrlHandlerNotice = Boolean.parseBoolean(properties.getProperty("showUrlHandlerNotice", "true"));
        // Reads numbered keys from 0 upward and stops at the first gap: with recentProject.0, .1
        // and .3 present, only the first two are loaded. save writes the keys without gaps.
        for (int i = 0; properties.containsKey("recentProject." + i); i++) {
            recentProjects.add(properties.getProperty("recentProject." + i));
        }
        for (int i = 0; properties.containsKey("jdk." + i + ".name"); i++) {
            // A JDK entry exists only if its name key is there; a missing home becomes an empty
            // string.
            jdks.add(new ConfigEntry(properties.getProperty("jdk." + i + ".name"), properties.getProperty("jdk." + i + ".home", "")));
        }
        // Every key with the "setting." prefix becomes a switch under the rest of its name, so
        // setting.foo=true stores foo as true.
        for (String name : properties.stringPropertyNames()) {
            if (name.startsWith("setting.")) {
                settings.put(name.substring("setting.".length()), Boolean.parseBoolean(properties.getProperty(name)));
            }
        }
    }

    @Override
    public void save() throws IOException {
        // A fresh Properties object is filled from the fields only. Removed recent projects, JDKs
        // or settings therefore drop out of the file instead of lingering from the previous save.
        Properties properties = new Properties();
        properties.setProperty("licenseKey", license.getKey());
        properties.setProperty("reopenLastProject", String.valueOf(reopenLastProject));
        // Properties.setProperty rejects null values, so a null executable is stored as an empty
        // string.
        properties.setProperty("browserExecutable", browserExecutable == null ? "" : browserExecutable);
        properties.setProperty("betaUpdates", String.valueOf(betaUpdates));
        properties.setProperty("showFileAssociationNotice", String.valueOf(showFileAssociationNotice));
        properties.setProperty("showUrlHandlerNotice", String.valueOf(showUrlHandlerNotice));
        for (int i = 0; i < recentProjects.size(); i++) {
            properties.setProperty("recentProject." + i, recentProjects.get(i));
        }
        for (int i = 0; i < jdks.size(); i++) {
            properties.setProperty("jdk." + i + ".name", jdks.get(i).getName());
            properties.setProperty("jdk." + i + ".home", jdks.get(i).getHome());
        }
        for (Map.Entry<String, Boolean> setting : settings.entrySet()) {
            properties.setProperty("setting." + setting.getKey(), String.valueOf(setting.getValue()));
        }
        File file = getSettingsFile();
        // Creates the config directory on the first save; Files.newOutputStream then creates or
        // truncates the file.
        file.getParentFile().mkdirs();
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            properties.store(out, null);
        }
    }

    public LicenseInfo getLicense() {
        return license;
    }

    /**
     * The most recent first; a live list.
     */
    public List<String> getRecentProjects() {
        return recentProjects;
    }

    /**
     * Puts the project first in the recent list, keeping at most ten.
     */
    public void addRecentProject(String path) {
        // Removing first keeps each path in the list at most once: adding b to [a, b, c] gives [b,
        // a, c]. With ten entries, a new path makes eleven and the loop drops the last one.
        recentProjects.remove(path);
        recentProjects.add(0, path);
        while (recentProjects.size() > MAX_RECENT_PROJECTS) {
            recentProjects.remove(recentProjects.size() - 1);
        }
    }

    public void clearRecentProjects() {
        recentProjects.clear();
    }

    /**
     * The JDKs entered in the settings; without any, the JDK the IDE runs on.
     */
    @Override
    public List<ConfigEntry> getConfigs() {
        // With no JDK configured, this returns a new one-element immutable list for the running
        // JVM, built from the java.version and java.home system properties on each call. Otherwise
        // it returns the live list, so edits through it change what save writes.
        if (jdks.isEmpty()) {
            return List.of(new ConfigEntry("JDK " + System.getProperty("java.version"), System.getProperty("java.home")));
        }
        return jdks;
    }

    /**
     * A switch of the IDE that is off unless the user turned it on.
     */
    public boolean isSettingEnabled(String key) {
        // Keys never set, and keys loaded with any value other than true, read as false.
        return settings.getOrDefault(key, false);
    }

    public void setSettingEnabled(String key, boolean enabled) {
        settings.put(key, enabled);
    }

    public EditorConfig getEditorConfig() {
        return editorConfig;
    }

    public void setEditorConfig(EditorConfig editorConfig) {
        this.editorConfig = editorConfig;
    }

    /**
     * Writes the settings once the last project window has closed.
     */
    public void close() {
        // Saving goes through the application object rather than calling save here directly.
        Install4JApplication.getInstance().saveGlobalConfig();
    }

    public boolean isReopenLastProject() {
        return reopenLastProject;
    }

    public void setReopenLastProject(boolean reopenLastProject) {
        this.reopenLastProject = reopenLastProject;
    }

    public String getBrowserExecutable() {
        return browserExecutable;
    }

    public void setBrowserExecutable(String browserExecutable) {
        this.browserExecutable = browserExecutable;
    }

    public boolean isBetaUpdates() {
        return betaUpdates;
    }

    public void setBetaUpdates(boolean betaUpdates) {
        this.betaUpdates = betaUpdates;
    }

    /**
     * Whether notice panels are shown above the property sheets at all.
     */
    public boolean isShowNotices() {
        return showNotices;
    }

    public boolean isFileAssociationNoticeHidden() {
        // The flag is stored and persisted as a "show" flag that defaults to true; this getter
        // inverts it. A notice is hidden only after its setter got false or the file said false.
        return !showFileAssociationNotice;
    }

    public void setShowFileAssociationNotice(boolean showFileAssociationNotice) {
        this.showFileAssociationNotice = showFileAssociationNotice;
    }

    public boolean isUrlHandlerNoticeHidden() {
        return !showUrlHandlerNotice;
    }

    public void setShowUrlHandlerNotice(boolean showUrlHandlerNotice) {
        this.showUrlHandlerNotice = showUrlHandlerNotice;
    }

    public boolean isMultiPlatform() {
        // Delegates to the licence object, whose key load took from the licenseKey property.
        return license.isMultiPlatform();
    }

    /**
     * The JDK settings of the code editor that all projects share.
     */
    @Override
    public JavaSettings getSettings() {
        return javaSettings;
    }

    /**
     * The state of the editor windows, kept for the session.
     */
    public com.framework.ui.state.EditorState getEditorState() {
        return editorState;
    }

    public void setEditorState(com.framework.ui.state.EditorState editorState) {
        this.editorState = editorState;
    }
}
