/*
 * Three overwrite choices; LoadResponseFileAction defaults to ON.
 */
package com.install4j.runtime.beans.actions.misc;

public enum OverwriteStrategy {
    ON, NOT_COMMAND_LINE, OFF
}
