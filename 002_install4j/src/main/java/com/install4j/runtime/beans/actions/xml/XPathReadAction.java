/*
 * Adds a second variable name, nodeVariableName, starting empty, to the XPath read settings.
 */
package com.install4j.runtime.beans.actions.xml;

public class XPathReadAction extends AbstractXPathReadAction {
    private String nodeVariableName = "";

    public String getNodeVariableName() {
        return nodeVariableName;
    }

    public void setNodeVariableName(String nodeVariableName) {
        this.nodeVariableName = nodeVariableName;
    }
}
