/*
 * Holds a language code and a custom localization path for one project. The path is kept as typed
 * and expanded only when read. getTranslations resolves the expanded path against the project and
 * loads its messages. writeSettings stores both values under the "id" and "customFile" keys, and
 * readSettings reads them back.
 */
package com.core.model.localization;

import com.common.config.ConfigObject;
import com.core.model.LanguageCatalog;
import com.install4j.config.ProjectConfig;
import org.jdom.Element;

import java.io.File;

/**
 * A language of the project's installers, with an optional custom localization file (a properties
 * file, relative to the project file) whose keys the ${i18n:key} references read.
 */
public class LanguageEntry extends ConfigObject {
    public static final String LANGUAGE_ID_KEY = "id";
    public static final String CUSTOM_FILE_KEY = "customFile";

    private final ProjectConfig project;
    private String languageId;
    private String customFile = "";

    public LanguageEntry(ProjectConfig project, String languageId) {
        super(project);
        this.project = project;
        this.languageId = languageId;
    }

    /**
     * The ISO 639 code of the language, for example "en".
     */
    public String getLanguageId() {
        return languageId;
    }

    public LanguageCatalog.Language getLanguage() {
        return LanguageCatalog.getInstance().getLanguage(languageId);
    }

    public String getCustomFile(boolean expand) {
        return resolveValue(customFile, expand);
    }

    public void setCustomFile(String customFile) {
        // The old value is handed over before the field is overwritten; swapping these two lines
        // would pass the new value twice.
        setStringProperty(CUSTOM_FILE_KEY, this.customFile, customFile);
        this.customFile = customFile;
    }

    public Translations getTranslations() {
        String path = getCustomFile(true);
        // An empty expanded path gives a Translations built from null, which loads nothing, so its
        // getString returns null for every key.
        return new Translations(path.isEmpty() ? null : project.resolveFile(path));
    }

    @Override
    public void writeSettings(Element parent) {
        writeString(parent, LANGUAGE_ID_KEY, languageId);
        writeOptionalString(parent, CUSTOM_FILE_KEY, savedPath(customFile));
    }

    @Override
    public void readSettings(Element parent) {
        languageId = readString(parent, LANGUAGE_ID_KEY, languageId);
        customFile = readOptionalString(parent, CUSTOM_FILE_KEY, customFile);
    }
}
