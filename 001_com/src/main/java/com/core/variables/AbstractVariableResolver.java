/*
 * Base of resolvers that replace variable references, where subclasses implement the five abstract
 * operations.
 */
package com.core.variables;

import com.common.ArchiveSettings;

/**
 * Replaces variable references in configured strings.
 */
public abstract class AbstractVariableResolver {
    private ArchiveSettings archiveSettings;

    public abstract String resolve(String str) throws VariableException;

    public abstract String resolveI18n(String str) throws VariableException;

    public abstract String resolveEscaped(String str) throws VariableException;

    public abstract boolean isDefined(String name);

    public abstract String resolveVariable(String str, String name) throws VariableException;

    /**
     * Where replacements are logged during a build.
     */
    public void setArchiveSettings(ArchiveSettings archiveSettings) {
        // The field stays null until this is called, so subclasses that read archiveSettings()
        // must allow for null.
        this.archiveSettings = archiveSettings;
    }

    protected ArchiveSettings archiveSettings() {
        return archiveSettings;
    }
}
