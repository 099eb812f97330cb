package com.install4j.gui.views.installer.propertyeditors.resources;

/**
 * Loads the resources that manifests list.
 */
public interface ResourceLoader {
    void scanResources();
}
