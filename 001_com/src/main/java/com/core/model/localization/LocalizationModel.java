/*
 * Holds the principal language, which starts as "en", and a list of further languages, each a
 * LanguageEntry of the same project. getLanguage checks the principal language first and then the
 * list. writeSettings writes one principalLanguage element and then one language element per
 * entry, in list order. readSettings reverses this and rebuilds the list from scratch.
 */
package com.core.model.localization;

import com.common.config.ConfigObject;
import com.install4j.config.ProjectConfig;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * The project's principal language and its further languages.
 */
public class LocalizationModel extends ConfigObject {
    private final ProjectConfig project;
    private LanguageEntry bundle;
    private final List<LanguageEntry> entries = new ArrayList<>();

    public LocalizationModel(ProjectConfig project) {
        super(project);
        this.project = project;
        bundle = new LanguageEntry(project, "en");
    }

    /**
     * The principal language.
     */
    public LanguageEntry getBundle() {
        return bundle;
    }

    /**
     * The further languages, a live list.
     */
    public List<LanguageEntry> getEntries() {
        return entries;
    }

    /**
     * The principal language or further language with this id; a language the project doesn't list
     * gets an entry without a custom file.
     */
    public LanguageEntry getLanguage(String languageId) {
        // When an id is both the principal and in the list, the principal entry wins.
        if (bundle.getLanguageId().equals(languageId)) {
            return bundle;
        }
        for (LanguageEntry entry : entries) {
            if (entry.getLanguageId().equals(languageId)) {
                return entry;
            }
        }
        // The fallback is a new entry on each call and is never added to entries, so changes made
        // to it don't reach writeSettings.
        return new LanguageEntry(project, languageId);
    }

    @Override
    public void writeSettings(Element parent) {
        Element principal = new Element("principalLanguage");
        bundle.writeSettings(principal);
        parent.addContent(principal);
        for (LanguageEntry entry : entries) {
            Element element = new Element("language");
            entry.writeSettings(element);
            parent.addContent(element);
        }
    }

    @Override
    public void readSettings(Element parent) {
        Element principal = parent.getChild("principalLanguage");
        if (principal != null) {
            // The existing bundle object is read into rather than replaced; without the element it
            // keeps its current values.
            bundle.readSettings(principal);
        }
        // Clearing first keeps a second read from appending duplicates.
        entries.clear();
        for (Object child : parent.getChildren("language")) {
            // Each language element becomes a fresh entry, appended in document order.
            LanguageEntry entry = new LanguageEntry(project, "");
            entry.readSettings((Element)child);
            entries.add(entry);
        }
    }
}
