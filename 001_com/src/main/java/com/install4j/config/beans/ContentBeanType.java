package com.install4j.config.beans;

/**
 * The kind of beans a group holds.
 */
public enum ContentBeanType {
    ACTION, SCREEN, FORM_COMPONENT, STYLE
}
