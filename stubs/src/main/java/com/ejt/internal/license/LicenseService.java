package com.ejt.internal.license;

/**
 * STAND-IN for the maker's licence service, which verifies keys and hands out licences. The real
 * service can't be had; this stand-in refuses every key, always, and never holds a licence.
 */
public class LicenseService {
    public enum Result {
        VALID, INVALID, TOO_OLD, TOO_NEW, WRONG_PRODUCT, EXPIRED
    }

    public static Result verify(String key, String productName, int majorVersion) {
        return Result.INVALID;
    }

    public static void release() {
    }
}
