package com.install4j.config;

import com.ejt.internal.util.PathUtils;
import com.install4j.Install4JApplication;
import com.install4j.config.license.LicenseInfo;
import com.install4j.framework.config.ConfigHost;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The user's settings of the IDE: the licence key, the recently opened projects and the
 * preferences. They are kept in settings.properties in the user's config directory.
 */
public class GlobalConfig implements ConfigHost {
    public static final String CONFIG_DIR_NAME = getConfigDirName("13");
    private static final String SETTINGS_FILE_NAME = "settings.properties";
    private static final int MAX_RECENT_PROJECTS = 10;

    private static GlobalConfig instance;

    private final LicenseInfo license = new LicenseInfo();
    private final List<String> recentProjects = new ArrayList<>();
    private boolean reopenLastProject = true;
    private String browserExecutable = "";
    private boolean betaUpdates;

    /**
     * The name of the config directory below the user's home for a major version.
     */
    public static String getConfigDirName(String majorVersion) {
        return "." + Install4JApplication.PRODUCT_ID + majorVersion;
    }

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
        reopenLastProject = Boolean.parseBoolean(properties.getProperty("reopenLastProject", "true"));
        browserExecutable = properties.getProperty("browserExecutable", "");
        betaUpdates = Boolean.parseBoolean(properties.getProperty("betaUpdates", "false"));
        for (int i = 0; properties.containsKey("recentProject." + i); i++) {
            recentProjects.add(properties.getProperty("recentProject." + i));
        }
    }

    @Override
    public void save() throws IOException {
        Properties properties = new Properties();
        properties.setProperty("licenseKey", license.getKey());
        properties.setProperty("reopenLastProject", String.valueOf(reopenLastProject));
        properties.setProperty("browserExecutable", browserExecutable == null ? "" : browserExecutable);
        properties.setProperty("betaUpdates", String.valueOf(betaUpdates));
        for (int i = 0; i < recentProjects.size(); i++) {
            properties.setProperty("recentProject." + i, recentProjects.get(i));
        }
        File file = getSettingsFile();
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
        recentProjects.remove(path);
        recentProjects.add(0, path);
        while (recentProjects.size() > MAX_RECENT_PROJECTS) {
            recentProjects.remove(recentProjects.size() - 1);
        }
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

    public boolean isMultiPlatform() {
        return license.isMultiPlatform();
    }
}
