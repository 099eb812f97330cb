/*
 * Two fragment sources; InsertXmlFragmentAction starts with DIRECT.
 */
package com.install4j.runtime.beans.actions.xml;

public enum FragmentSource {
    DIRECT, FILE
}
