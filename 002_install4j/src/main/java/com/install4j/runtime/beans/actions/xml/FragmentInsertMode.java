/*
 * Four ways to place a fragment; InsertXmlFragmentAction starts with BEFORE.
 */
package com.install4j.runtime.beans.actions.xml;

public enum FragmentInsertMode {
    BEFORE, AFTER, REPLACE, APPEND_CHILDREN
}
