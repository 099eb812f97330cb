package com.ejt.internal.license;

/**
 * Verifies a licence key with the licence service.
 */
public interface LicenseActivation {
    LicenseService.Result verify(String key, String productName, int majorVersion);
}
