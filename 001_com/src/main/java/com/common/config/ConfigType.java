package com.common.config;

/**
 * The kind of executable a launcher is built as.
 */
public enum ConfigType {
    GUI, CONSOLE, SERVICE
}
