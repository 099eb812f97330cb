package com.install4j.runtime.beans.propertycustomizers;

import com.install4j.runtime.beans.propertycustomizers.map.MapCustomizer;

/**
 * Customizes the shared map editor for XML namespaces, keyed by prefix with the URI as value, so
 * each prefix maps to one URI. It adds a footer about explicit prefixes in namespace-aware XPath.
 */
public class NamespacesCustomizer extends MapCustomizer {

    @Override
    protected String getItemName() {
        return "namespace";
    }

    @Override
    protected String getItemNamePlural() {
        return "namespaces";
    }

    @Override
    protected String getKeyName() {
        return "Prefix";
    }

    @Override
    protected String getValueName() {
        return "URI";
    }

    @Override
    protected String getFooterText() {
        return "Namespace-aware XPath expressions require an explicit prefix for default namespaces.";
    }
}
