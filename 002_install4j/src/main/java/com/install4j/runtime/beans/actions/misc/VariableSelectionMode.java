/*
 * Two constants declared as EXCLUDE then INCLUDE, so EXCLUDE has ordinal 0 and INCLUDE ordinal 1.
 */
package com.install4j.runtime.beans.actions.misc;

public enum VariableSelectionMode {
    EXCLUDE, INCLUDE
}
