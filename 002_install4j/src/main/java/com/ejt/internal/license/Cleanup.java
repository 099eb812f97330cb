package com.ejt.internal.license;

public class Cleanup {
    /**
     * Gives back the licence held by this session, before the application exits.
     */
    public static void release() {
        LicenseService.release();
    }
}
