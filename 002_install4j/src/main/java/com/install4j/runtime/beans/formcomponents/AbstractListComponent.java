/*
 * Holds the settings of a list component with a leading label: the variable name, the entries, an
 * initially selected index, horizontal fill and a selection-changed script, all as plain
 * accessors.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;

public abstract class AbstractListComponent extends LeadingLabelComponent {
    private String variableName = "";
    /**
     * Starts as an empty array; the getter returns and the setter stores the reference itself,
     * with no copy made.
     */
    private String[] listEntries = new String[0];
    /**
     * Starts at 0, and this class does not check it against the length of listEntries.
     */
    private int initiallySelectedIndex;
    private boolean fillHorizontal;
    /**
     * Null until set.
     */
    private ScriptProperty selectionChangedScript;

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public String[] getListEntries() {
        return listEntries;
    }

    public void setListEntries(String[] listEntries) {
        this.listEntries = listEntries;
    }

    public int getInitiallySelectedIndex() {
        return initiallySelectedIndex;
    }

    public void setInitiallySelectedIndex(int initiallySelectedIndex) {
        this.initiallySelectedIndex = initiallySelectedIndex;
    }

    public boolean isFillHorizontal() {
        return fillHorizontal;
    }

    public void setFillHorizontal(boolean fillHorizontal) {
        this.fillHorizontal = fillHorizontal;
    }

    public ScriptProperty getSelectionChangedScript() {
        return selectionChangedScript;
    }

    public void setSelectionChangedScript(ScriptProperty selectionChangedScript) {
        this.selectionChangedScript = selectionChangedScript;
    }
}
