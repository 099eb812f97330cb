package com.install4j.gui.views.installer.propertyeditors.resources;

import java.util.Map;
import java.util.jar.Attributes;

/**
 * Loads one resource listed in a manifest; false if it could not be read.
 */
public interface ResourceHandler {
    boolean loadResource(Map.Entry<String, Attributes> entry);
}
