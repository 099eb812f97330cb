/*
 * Adds a target variable name, empty by default, and a merge flag to AbstractPropertiesFileAction.
 */
package com.install4j.runtime.beans.actions.properties;

public class ReadPropertiesFileAction extends AbstractPropertiesFileAction {
    private String variableName = "";
    /**
     * False here, whereas the merge flag of WritePropertiesFileAction defaults to true.
     */
    private boolean merge;

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public boolean isMerge() {
        return merge;
    }

    public void setMerge(boolean merge) {
        this.merge = merge;
    }
}
