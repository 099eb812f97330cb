package com.install4j.api.formcomponents;

/**
 * The layout of a group of form components.
 */
public enum GroupType {
    HORIZONTAL, VERTICAL, TABBED_PANE, SINGLE_TAB
}
