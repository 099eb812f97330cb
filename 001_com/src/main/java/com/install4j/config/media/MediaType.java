package com.install4j.config.media;

/**
 * The kinds of media files, with the platform descriptor of each ("windows", "linux", "unix" or
 * "macos", the value of sys.platform).
 */
public enum MediaType {
    WINDOWS_INSTALLER("windows"),
    WINDOWS_ARCHIVE("windows"),
    MACOS_INSTALLER("macos"),
    MACOS_ARCHIVE("macos"),
    LINUX_INSTALLER("linux"),
    LINUX_DEB("linux"),
    LINUX_RPM("linux"),
    UNIX_INSTALLER("unix"),
    UNIX_ARCHIVE("unix");

    private final String platformDescriptor;

    MediaType(String platformDescriptor) {
        this.platformDescriptor = platformDescriptor;
    }

    public String getPlatformDescriptor() {
        return platformDescriptor;
    }
}
