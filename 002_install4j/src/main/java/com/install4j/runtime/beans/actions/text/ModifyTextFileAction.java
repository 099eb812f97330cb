/*
 * Adds search and replace strings, both starting empty, and a logging flag to the text-file
 * settings.
 */
package com.install4j.runtime.beans.actions.text;

public class ModifyTextFileAction extends AbstractModifyTextFileAction {
    private String searchValue = "";
    private String replaceValue = "";
    /**
     * Starts true, unlike the two flags inherited from the base, which start false.
     */
    private boolean logReplacement = true;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public String getReplaceValue() {
        return replaceValue;
    }

    public void setReplaceValue(String replaceValue) {
        this.replaceValue = replaceValue;
    }

    public boolean isLogReplacement() {
        return logReplacement;
    }

    public void setLogReplacement(boolean logReplacement) {
        this.logReplacement = logReplacement;
    }
}
