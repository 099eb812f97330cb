/*
 * Adds a suffix list, null until set and kept by reference, and a recursive flag that starts false
 * to the text-file settings.
 */
package com.install4j.runtime.beans.actions.text;

public class FixCrLfAction extends AbstractModifyTextFileAction {
    private String[] suffixes;
    private boolean recursive;

    public String[] getSuffixes() {
        return suffixes;
    }

    public void setSuffixes(String[] suffixes) {
        this.suffixes = suffixes;
    }

    public boolean isRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }
}
