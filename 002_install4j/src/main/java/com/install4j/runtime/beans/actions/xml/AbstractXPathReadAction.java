/*
 * Shared base for the XPath read and count actions. It holds the XML file, a namespace-aware flag,
 * a namespace map, an XPath string and the target variable name.
 */
package com.install4j.runtime.beans.actions.xml;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractXPathReadAction extends SystemInstallOrUninstallAction {
    private File file;
    /**
     * Starts false, even though the namespaces map below starts empty but present; the two are set
     * separately.
     */
    private boolean namespaceAware;
    /**
     * An empty LinkedHashMap by default, so it keeps insertion order. The getter returns the live
     * map, letting callers add entries in place.
     */
    private Map<String, String> namespaces = new LinkedHashMap<>();
    private String xpathExpression = "";
    private String variableName = "";

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isNamespaceAware() {
        return namespaceAware;
    }

    public void setNamespaceAware(boolean namespaceAware) {
        this.namespaceAware = namespaceAware;
    }

    public Map<String, String> getNamespaces() {
        return namespaces;
    }

    public void setNamespaces(Map<String, String> namespaces) {
        this.namespaces = namespaces;
    }

    public String getXpathExpression() {
        return xpathExpression;
    }

    public void setXpathExpression(String xpathExpression) {
        this.xpathExpression = xpathExpression;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }
}
