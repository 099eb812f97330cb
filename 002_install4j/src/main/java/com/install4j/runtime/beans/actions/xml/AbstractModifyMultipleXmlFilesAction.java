/*
 * Shared base for XML actions that act on several files. It adds a file array, an XPath string and
 * a namespace map to the XML parsing flags.
 */
package com.install4j.runtime.beans.actions.xml;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractModifyMultipleXmlFilesAction extends AbstractModifyXmlFileAction {
    private File[] files;
    private String xpathExpression = "";
    /**
     * Starts as an empty LinkedHashMap, which keeps insertion order. The getter hands out this
     * live map, and the setter swaps in whatever Map is given.
     */
    private Map<String, String> namespaces = new LinkedHashMap<>();

    public File[] getFiles() {
        return files;
    }

    public void setFiles(File[] files) {
        this.files = files;
    }

    public String getXpathExpression() {
        return xpathExpression;
    }

    public void setXpathExpression(String xpathExpression) {
        this.xpathExpression = xpathExpression;
    }

    public Map<String, String> getNamespaces() {
        return namespaces;
    }

    public void setNamespaces(Map<String, String> namespaces) {
        this.namespaces = namespaces;
    }
}
