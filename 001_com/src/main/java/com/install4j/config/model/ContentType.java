package com.install4j.config.model;

/**
 * The kind of an installer bean.
 */
public enum ContentType {
    APPLICATION, GROUP, SCREEN, ACTION, FORM_COMPONENT
}
