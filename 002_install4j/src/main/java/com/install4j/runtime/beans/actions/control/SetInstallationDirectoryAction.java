/*
 * Holds how an installation directory is chosen: an InstallationScope, plus four switches about
 * previous installations, user scope and a directory given on the command line. All four switches
 * start out true, while installationScope starts as null. Code that reads the scope must therefore
 * handle the unset case before comparing it against FULL_ADMIN, ACCORDING_TO_VARIABLE or
 * DIRECTORY_WRITABLE.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class SetInstallationDirectoryAction extends SystemInstallOrUninstallAction {
    /**
     * Null on a fresh instance; no default scope is picked here.
     */
    private InstallationScope installationScope;
    private boolean searchForPreviousInstallation = true;
    private boolean includeAllUsers = true;
    private boolean includeUserSpecific = true;
    /**
     * True by default, like the three switches above it.
     */
    private boolean skipForCommandLineInstallationDirectory = true;

    public InstallationScope getInstallationScope() {
        return installationScope;
    }

    public void setInstallationScope(InstallationScope installationScope) {
        this.installationScope = installationScope;
    }

    public boolean isSearchForPreviousInstallation() {
        return searchForPreviousInstallation;
    }

    public void setSearchForPreviousInstallation(boolean searchForPreviousInstallation) {
        this.searchForPreviousInstallation = searchForPreviousInstallation;
    }

    public boolean isIncludeAllUsers() {
        return includeAllUsers;
    }

    public void setIncludeAllUsers(boolean includeAllUsers) {
        this.includeAllUsers = includeAllUsers;
    }

    public boolean isIncludeUserSpecific() {
        return includeUserSpecific;
    }

    public void setIncludeUserSpecific(boolean includeUserSpecific) {
        this.includeUserSpecific = includeUserSpecific;
    }

    public boolean isSkipForCommandLineInstallationDirectory() {
        return skipForCommandLineInstallationDirectory;
    }

    public void setSkipForCommandLineInstallationDirectory(boolean skipForCommandLineInstallationDirectory) {
        this.skipForCommandLineInstallationDirectory = skipForCommandLineInstallationDirectory;
    }
}
