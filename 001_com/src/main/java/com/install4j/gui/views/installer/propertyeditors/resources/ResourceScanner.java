package com.install4j.gui.views.installer.propertyeditors.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Reads manifests (class path resources in JAR manifest form) and hands every entry that carries
 * one of the types as an attribute to the handler, in the order of the manifests and entries.
 */
public class ResourceScanner implements ResourceLoader {
    private final String[] manifests;
    private final String[] types;
    private final ResourceHandler handler;

    public ResourceScanner(String[] manifests, String[] types, ResourceHandler handler) {
        this.manifests = manifests;
        this.types = types;
        this.handler = handler;
    }

    @Override
    public void scanResources() {
        for (String manifestName : manifests) {
            Manifest manifest = new Manifest();
            try (InputStream in = ResourceScanner.class.getResourceAsStream(manifestName)) {
                if (in == null) {
                    System.err.println("Manifest " + manifestName + " not found");
                    continue;
                }
                manifest.read(in);
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            for (Map.Entry<String, Attributes> entry : manifest.getEntries().entrySet()) {
                if (hasType(entry.getValue()) && !handler.loadResource(entry)) {
                    System.err.println("Resource " + entry.getKey() + " could not be loaded");
                }
            }
        }
    }

    private boolean hasType(Attributes attributes) {
        for (String type : types) {
            if (attributes.containsKey(new Attributes.Name(type))) {
                return true;
            }
        }
        return false;
    }
}
