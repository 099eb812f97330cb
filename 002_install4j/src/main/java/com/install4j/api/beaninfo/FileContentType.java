package com.install4j.api.beaninfo;

/**
 * The content of a file property, for the IDE's file editor.
 */
public enum FileContentType {
    OTHER, TEXT, HTML
}
