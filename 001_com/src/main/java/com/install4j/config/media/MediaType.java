package com.install4j.config.media;

/**
 * The kinds of media files, with the platform descriptor of each ("windows", "linux", "unix" or
 * "macos", the value of sys.platform).
 */
public enum MediaType {
    WINDOWS_INSTALLER("windows", "Windows installer"),
    WINDOWS_ARCHIVE("windows", "Windows archive"),
    MACOS_INSTALLER("macos", "macOS installer"),
    MACOS_ARCHIVE("macos", "macOS archive"),
    LINUX_INSTALLER("linux", "Linux installer"),
    LINUX_DEB("linux", "Linux Debian package"),
    LINUX_RPM("linux", "Linux RPM package"),
    UNIX_INSTALLER("unix", "Unix installer"),
    UNIX_ARCHIVE("unix", "Unix archive");

    private final String platformDescriptor;
    private final String displayName;

    MediaType(String platformDescriptor, String displayName) {
        this.platformDescriptor = platformDescriptor;
        this.displayName = displayName;
    }

    public String getPlatformDescriptor() {
        return platformDescriptor;
    }

    /**
     * An installer runs on the target system; the other types are archives and packages.
     */
    public boolean isInstaller() {
        return name().endsWith("_INSTALLER");
    }

    @Override
    public String toString() {
        return displayName;
    }
}
