/*
 * Keeps the settings of a system form component: a script property for selection changes, three
 * flags for the font of the description text and a flag for vertical fill. It does nothing with
 * these values itself, and each method reads or writes one field.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;

public class ComponentSelectorComponent extends SystemFormComponent {
    private ScriptProperty selectionChangedScript;
    /**
     * The three description flags are independent booleans, all false by default, so any mix of
     * them can be set at once.
     */
    private boolean boldDescription;
    private boolean italicDescription;
    private boolean smallerDescription;
    private boolean fillVertical;

    public ScriptProperty getSelectionChangedScript() {
        return selectionChangedScript;
    }

    public void setSelectionChangedScript(ScriptProperty selectionChangedScript) {
        this.selectionChangedScript = selectionChangedScript;
    }

    public boolean isBoldDescription() {
        return boldDescription;
    }

    public void setBoldDescription(boolean boldDescription) {
        this.boldDescription = boldDescription;
    }

    public boolean isItalicDescription() {
        return italicDescription;
    }

    public void setItalicDescription(boolean italicDescription) {
        this.italicDescription = italicDescription;
    }

    public boolean isSmallerDescription() {
        return smallerDescription;
    }

    public void setSmallerDescription(boolean smallerDescription) {
        this.smallerDescription = smallerDescription;
    }

    public boolean isFillVertical() {
        return fillVertical;
    }

    public void setFillVertical(boolean fillVertical) {
        this.fillVertical = fillVertical;
    }
}
