package com.install4j;

/**
 * Runs one licence hook of the command-line application in its own VM, since the hooks end the VM.
 */
public class LicenseBranchMain {
    public static void main(String[] args) {
        Install4JApplication.createInstance(false);
        Install4JApplication application = Install4JApplication.getInstance();
        switch (args[0]) {
            case "tooOld": application.onLicenseTooOld(); break;
            case "tooNew": application.onLicenseTooNew(); break;
            case "wrongProduct": application.onWrongProduct(); break;
            case "expired": application.onLicenseExpired(); break;
            default: application.checkLicenseKeyPresent(); break;
        }
        System.out.println("not ended");
    }
}
