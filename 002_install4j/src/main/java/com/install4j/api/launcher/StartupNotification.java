package com.install4j.api.launcher;

/**
 * Notifies a running single-instance launcher of a new start.
 */
public class StartupNotification {
}
