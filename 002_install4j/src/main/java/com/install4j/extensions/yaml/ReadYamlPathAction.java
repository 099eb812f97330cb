/*
 * Adds four properties to those of AbstractYamlReadAction, each a plain field with a getter and
 * setter that store values unchanged.
 */
package com.install4j.extensions.yaml;

public class ReadYamlPathAction extends AbstractYamlReadAction {
    /**
     * Starts at 0; the setter takes any int, negative ones included, without a check.
     */
    private int documentIndex;
    private boolean mappingToInstallerVariables;
    /**
     * Both strings start empty rather than null, so they can be read before any setter is called.
     */
    private String mappingVariableName = "";
    private String variablePrefix = "";

    public int getDocumentIndex() {
        return documentIndex;
    }

    public void setDocumentIndex(int documentIndex) {
        this.documentIndex = documentIndex;
    }

    public boolean isMappingToInstallerVariables() {
        return mappingToInstallerVariables;
    }

    public void setMappingToInstallerVariables(boolean mappingToInstallerVariables) {
        this.mappingToInstallerVariables = mappingToInstallerVariables;
    }

    public String getMappingVariableName() {
        return mappingVariableName;
    }

    public void setMappingVariableName(String mappingVariableName) {
        this.mappingVariableName = mappingVariableName;
    }

    public String getVariablePrefix() {
        return variablePrefix;
    }

    public void setVariablePrefix(String variablePrefix) {
        this.variablePrefix = variablePrefix;
    }
}
