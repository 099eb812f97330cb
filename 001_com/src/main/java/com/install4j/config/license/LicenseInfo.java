package com.install4j.config.license;

import com.ejt.internal.license.SettingsHost;

/**
 * The stored licence key, and the licence number and edition the licence service reports for it.
 */
public class LicenseInfo implements SettingsHost {
    private String key = "";
    private String licenseNumber = "";
    private boolean multiPlatform;

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key == null ? "" : key.trim();
        initialize();
    }

    @Override
    public void initialize() {
        licenseNumber = "";
        multiPlatform = false;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public boolean isMultiPlatform() {
        return multiPlatform;
    }
}
