/*
 * Holds what a text display component shows: a text source choice, text entered directly, a
 * localized external file, an optional variable name and a vertical fill flag. Each is a plain
 * accessor pair, and this class enforces no link between the source choice and the other fields.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.LocalizedExternalFile;

public abstract class AbstractHtmlDisplayFormComponent extends SystemFormComponent {
    /**
     * Null until set, as is displayedTextFile, while displayedText and variableName start empty.
     */
    private TextSource textSource;
    private String displayedText = "";
    private LocalizedExternalFile displayedTextFile;
    private String variableName = "";
    private boolean fillVertical;

    public TextSource getTextSource() {
        return textSource;
    }

    public void setTextSource(TextSource textSource) {
        this.textSource = textSource;
    }

    public String getDisplayedText() {
        return displayedText;
    }

    public void setDisplayedText(String displayedText) {
        this.displayedText = displayedText;
    }

    public LocalizedExternalFile getDisplayedTextFile() {
        return displayedTextFile;
    }

    public void setDisplayedTextFile(LocalizedExternalFile displayedTextFile) {
        this.displayedTextFile = displayedTextFile;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public boolean isFillVertical() {
        return fillVertical;
    }

    public void setFillVertical(boolean fillVertical) {
        this.fillVertical = fillVertical;
    }
}
