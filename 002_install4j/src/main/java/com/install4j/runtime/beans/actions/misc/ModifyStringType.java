/*
 * Referenced by ModifyClasspathAction, default APPEND, and ModifyEnvironmentVariableAction,
 * default SET.
 */
package com.install4j.runtime.beans.actions.misc;

public enum ModifyStringType {
    SET, APPEND, PREPEND, REMOVE
}
