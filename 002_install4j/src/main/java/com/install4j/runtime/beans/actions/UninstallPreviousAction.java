/*
 * Holds the settings of a step that removes an earlier installation: a directory, an application
 * id condition, a services switch and a map of installer variables, each behind a getter and
 * setter. Nothing is validated, so the directory may stay empty and any setter accepts null.
 */
package com.install4j.runtime.beans.actions;

import java.util.LinkedHashMap;
import java.util.Map;

public class UninstallPreviousAction extends SystemInstallOrUninstallAction {
    private String installationDirectory = "";
    private boolean onlyIfSameApplicationId;
    private boolean uninstallServices = true;
    /**
     * Starts as an empty insertion-ordered map. The getter returns this same instance, so changes
     * made through it show up in the bean, and the setter replaces it with the caller's map, null
     * included.
     */
    private Map<String, String> installerVariables = new LinkedHashMap<>();

    public String getInstallationDirectory() {
        return installationDirectory;
    }

    public void setInstallationDirectory(String installationDirectory) {
        this.installationDirectory = installationDirectory;
    }

    public boolean isOnlyIfSameApplicationId() {
        return onlyIfSameApplicationId;
    }

    public void setOnlyIfSameApplicationId(boolean onlyIfSameApplicationId) {
        this.onlyIfSameApplicationId = onlyIfSameApplicationId;
    }

    public boolean isUninstallServices() {
        return uninstallServices;
    }

    public void setUninstallServices(boolean uninstallServices) {
        this.uninstallServices = uninstallServices;
    }

    public Map<String, String> getInstallerVariables() {
        return installerVariables;
    }

    public void setInstallerVariables(Map<String, String> installerVariables) {
        this.installerVariables = installerVariables;
    }
}
