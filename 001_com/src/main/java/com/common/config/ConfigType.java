package com.common.config;

/**
 * What kind of program a launcher starts.
 */
public enum ConfigType {
    GUI, CONSOLE, SERVICE
}
