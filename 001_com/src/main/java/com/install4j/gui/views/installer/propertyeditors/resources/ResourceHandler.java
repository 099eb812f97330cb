package com.install4j.gui.views.installer.propertyeditors.resources;

import java.util.Map;
import java.util.jar.Attributes;

/**
 * Loads one resource listed in a manifest; the key of the entry is the resource path.
 */
public interface ResourceHandler {
    /**
     * False if the resource could not be loaded.
     */
    boolean loadResource(Map.Entry<String, Attributes> entry);
}
