/*
 * Adds two flags to AbstractLabelComponent, one to hide the label when its text is blank and one
 * to make the text selectable; both start false as boolean fields do.
 */
package com.install4j.runtime.beans.formcomponents;

public class MultilineLabelComponent extends AbstractLabelComponent {
    private boolean hideIfBlank;
    private boolean makeTextSelectable;

    public boolean isHideIfBlank() {
        return hideIfBlank;
    }

    public void setHideIfBlank(boolean hideIfBlank) {
        this.hideIfBlank = hideIfBlank;
    }

    public boolean isMakeTextSelectable() {
        return makeTextSelectable;
    }

    public void setMakeTextSelectable(boolean makeTextSelectable) {
        this.makeTextSelectable = makeTextSelectable;
    }
}
