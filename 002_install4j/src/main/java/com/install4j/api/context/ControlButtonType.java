package com.install4j.api.context;

/**
 * The buttons at the bottom of an installer screen.
 */
public enum ControlButtonType {
    NEXT, PREVIOUS
}
