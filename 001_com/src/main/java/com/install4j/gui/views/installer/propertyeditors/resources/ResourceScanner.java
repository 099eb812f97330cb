/*
 * Loads each listed manifest from the class path, relative to this class's package unless the path
 * starts with a slash. Each named entry whose attributes set any of the given types to "true",
 * ignoring case, goes to the handler. A manifest that is not found is skipped; one that cannot be
 * read ends the scan with an IllegalStateException.
 */
package com.install4j.gui.views.installer.propertyeditors.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Reads manifests on the class path and hands each entry that has one of the types as a "true"
 * attribute ("Code-Gallery: true") to the handler.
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
        for (String manifestPath : manifests) {
            // try-with-resources closes each manifest's stream before the next one is opened, also
            // when the handler throws.
            try (InputStream in = ResourceScanner.class.getResourceAsStream(manifestPath)) {
                if (in == null) {
                    continue;
                }
                // Only the named per-entry sections returned by getEntries are checked; the main
                // attributes are not.
                for (Map.Entry<String, Attributes> entry : new Manifest(in).getEntries().entrySet()) {
                    for (String type : types) {
                        if ("true".equalsIgnoreCase(entry.getValue().getValue(type))) {
                            handler.loadResource(entry);
                            // The break passes an entry on once even when several types match; for
                            // example, types {A, B} both set to true give one loadResource call.
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + manifestPath, e);
            }
        }
    }
}
