/*
 * Fixed set of four group constants with no fields or methods of its own.
 */
package com.install4j.runtime.beans.actions.files;

public enum WindowsGroup {
    EVERYONE, USERS, ADMINISTRATORS, SID_OR_ACCOUNT_NAME
}
