/*
 * Three scopes that SetInstallationDirectoryAction stores in its installationScope field.
 */
package com.install4j.runtime.beans.actions.control;

public enum InstallationScope {
    FULL_ADMIN, ACCORDING_TO_VARIABLE, DIRECTORY_WRITABLE
}
