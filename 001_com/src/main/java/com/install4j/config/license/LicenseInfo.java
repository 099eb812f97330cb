package com.install4j.config.license;

import com.ejt.internal.license.SettingsHost;
import com.ejt.internal.status.FrameState;

/**
 * The stored licence key, and the licence number, edition, kind and remaining days the licence
 * service reports for it.
 */
public class LicenseInfo implements SettingsHost {
    private String key = "";
    private String licenseNumber = "";
    private boolean multiPlatform;
    private FrameState licenseType = FrameState.UNLICENSED;
    private int daysRemaining;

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
        licenseType = FrameState.UNLICENSED;
        daysRemaining = 0;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public boolean isMultiPlatform() {
        return multiPlatform;
    }

    public FrameState getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(FrameState licenseType) {
        this.licenseType = licenseType;
    }

    /**
     * The days an evaluation or temporary key is still valid.
     */
    public int getDaysRemaining() {
        return daysRemaining;
    }
}
