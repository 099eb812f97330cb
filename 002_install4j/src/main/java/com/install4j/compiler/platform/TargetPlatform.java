package com.install4j.compiler.platform;

/**
 * The platforms media files are built for.
 */
public enum TargetPlatform {
    WINDOWS, MACOS, LINUX, UNIX
}
