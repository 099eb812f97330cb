/*
 * Lists the four ways an application can be run; Application defaults to GUI.
 */
package com.install4j.runtime.beans.applications;

public enum ExecutionMode {
    GUI, UNATTENDED, UNATTENDED_WITH_PROGRESS, CONSOLE
}
