/*
 * Describes a media file by its project, type and language. It also owns a settings object whose
 * class is chosen from the type. Type, language and the settings object all write into the media
 * file's own element. When reading, the type has to be read first, because it decides which
 * settings class is rebuilt before the settings are read.
 */
package com.install4j.config.media;

import com.core.model.localization.LanguageEntry;
import com.install4j.config.NamedConfig;
import com.install4j.config.ProjectConfig;
import org.jdom.Element;

import java.io.File;

/**
 * A media file of the project: its id, name and type, the language of its installer (empty for the
 * principal language) and its settings.
 */
public class MediaFile extends NamedConfig {
    public static final String TYPE_KEY = "type";
    public static final String LANGUAGE_KEY = "language";

    private final ProjectConfig project;
    private MediaType type;
    private String languageId = "";
    private MediaConfig mediaConfig;
    /**
     * Kept only in memory; neither writeSettings nor readSettings touches it.
     */
    private File lastDirectory;

    public MediaFile(ProjectConfig project, String id, MediaType type) {
        super(project, id);
        this.project = project;
        this.type = type;
        mediaConfig = createConfig(type);
    }

    private MediaConfig createConfig(MediaType type) {
        // Deb and RPM map to LinuxPackageConfig, and Linux and Unix installers to
        // UnixInstallerConfig. Other installers get DataFilesConfig, e.g. a MACOS_INSTALLER, and
        // archives get the plain MediaConfig, e.g. a WINDOWS_ARCHIVE.
        if (type == MediaType.LINUX_DEB || type == MediaType.LINUX_RPM) {
            return new LinuxPackageConfig(this);
        } else if (type == MediaType.LINUX_INSTALLER || type == MediaType.UNIX_INSTALLER) {
            return new UnixInstallerConfig(this);
        }
        return type.isInstaller() ? new DataFilesConfig(this) : new MediaConfig(this);
    }

    public ProjectConfig getProject() {
        return project;
    }

    public MediaType getType() {
        return type;
    }

    public MediaConfig getMediaConfig() {
        return mediaConfig;
    }

    /**
     * "windows", "linux", "unix" or "macos".
     */
    public String getPlatformDescriptor() {
        return type.getPlatformDescriptor();
    }

    public LanguageEntry getLanguage() {
        // An empty language id selects the localization's bundle, and any other id is looked up as
        // a language.
        return languageId.isEmpty() ? project.getAppContext().getLocalization().getBundle() : project.getAppContext().getLocalization().getLanguage(languageId);
    }

    /**
     * The directory where file choosers for this media file start: the last one chosen, at first
     * the project's directory. It is not saved.
     */
    public File getLastDirectory() {
        // If no directory has been chosen and the project has no file yet, this returns null.
        if (lastDirectory == null && project.getFile() != null) {
            return project.getFile().getParentFile();
        }
        return lastDirectory;
    }

    public void setLastDirectory(File lastDirectory) {
        this.lastDirectory = lastDirectory;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeString(parent, TYPE_KEY, type.name());
        writeOptionalString(parent, LANGUAGE_KEY, languageId);
        // The settings object writes into this element, so its keys sit beside type and language
        // rather than in a child element.
        mediaConfig.writeSettings(parent);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        type = MediaType.valueOf(readString(parent, TYPE_KEY, type.name()));
        // The previous settings object is discarded, so a changed type gets a matching class and
        // does not inherit the old settings.
        mediaConfig = createConfig(type);
        languageId = readOptionalString(parent, LANGUAGE_KEY, languageId);
        mediaConfig.readSettings(parent);
    }
}
