package com.install4j.gui.views.installer.propertyeditors.resources;

/**
 * Finds resources and hands each one to its handler.
 */
public interface ResourceLoader {
    void scanResources();
}
