/*
 * Holds the installation types a screen offers, as a list of InstallationTypeConfig, plus three
 * flags for how the descriptions are styled: bold, italic and smaller.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.screens.Screen;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import java.util.ArrayList;
import java.util.List;

public class InstallationTypeScreen implements Screen {
    /**
     * Starts as an empty ArrayList, so it is not null by default. The getter returns the list
     * itself, so callers that add to it change this screen, and the setter keeps the caller's list
     * rather than a copy.
     */
    private List<InstallationTypeConfig> installationTypeConfigs = new ArrayList<>();
    /**
     * All three description flags start false.
     */
    private boolean boldDescription;
    private boolean italicDescription;
    private boolean smallerDescription;

    public List<InstallationTypeConfig> getInstallationTypeConfigs() {
        return installationTypeConfigs;
    }

    public void setInstallationTypeConfigs(List<InstallationTypeConfig> installationTypeConfigs) {
        this.installationTypeConfigs = installationTypeConfigs;
    }

    public boolean isBoldDescription() {
        return boldDescription;
    }

    public void setBoldDescription(boolean boldDescription) {
        this.boldDescription = boldDescription;
    }

    public boolean isItalicDescription() {
        return italicDescription;
    }

    public void setItalicDescription(boolean italicDescription) {
        this.italicDescription = italicDescription;
    }

    public boolean isSmallerDescription() {
        return smallerDescription;
    }

    public void setSmallerDescription(boolean smallerDescription) {
        this.smallerDescription = smallerDescription;
    }
}
