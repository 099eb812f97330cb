/*
 * Three kinds of progress change, the type that SetProgressAction stores.
 */
package com.install4j.runtime.beans.actions.control;

public enum ProgressChangeType {
    SET_PERCENT, ADD_PERCENT, SET_TIMER
}
