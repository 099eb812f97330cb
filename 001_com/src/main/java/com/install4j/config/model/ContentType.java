package com.install4j.config.model;

/**
 * What kind of installer bean a node of the screens and actions tree holds.
 */
public enum ContentType {
    APPLICATION, GROUP, SCREEN, ACTION, FORM_COMPONENT
}
