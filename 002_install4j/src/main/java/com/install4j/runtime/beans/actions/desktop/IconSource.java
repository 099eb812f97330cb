/*
 * Two icon sources, the type RegisterAddRemoveAction stores in iconSource.
 */
package com.install4j.runtime.beans.actions.desktop;

public enum IconSource {
    DEFAULT, CUSTOM
}
