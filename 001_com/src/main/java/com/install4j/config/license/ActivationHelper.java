/*
 * Forwards a key, product name and major version unchanged to LicenseService.verify and returns
 * its result.
 */
package com.install4j.config.license;

import com.ejt.internal.license.LicenseActivation;
import com.ejt.internal.license.LicenseService;

/**
 * Verifies licence keys with the licence service.
 */
public class ActivationHelper implements LicenseActivation {
    @Override
    public LicenseService.Result verify(String key, String productName, int majorVersion) {
        return LicenseService.verify(key, productName, majorVersion);
    }
}
