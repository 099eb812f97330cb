/*
 * Two-valued choice for the Linux setting of RequestPrivilegesAction, whose field defaults to
 * null.
 */
package com.install4j.runtime.beans.actions.misc;

public enum PrivilegeRequirement {
    NONE, OBTAIN
}
