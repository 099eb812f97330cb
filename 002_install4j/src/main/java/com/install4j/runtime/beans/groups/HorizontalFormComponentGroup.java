/*
 * Layout group that adds two flags to the inherited layout settings, one for aligning the first
 * label and one for equal height.
 */
package com.install4j.runtime.beans.groups;

public class HorizontalFormComponentGroup extends LayoutManagerGroup {
    /**
     * True by default, while the other flag starts false.
     */
    private boolean alignFirstLabel = true;
    private boolean makeSameHeight;

    public boolean isAlignFirstLabel() {
        return alignFirstLabel;
    }

    public void setAlignFirstLabel(boolean alignFirstLabel) {
        this.alignFirstLabel = alignFirstLabel;
    }

    public boolean isMakeSameHeight() {
        return makeSameHeight;
    }

    public void setMakeSameHeight(boolean makeSameHeight) {
        this.makeSameHeight = makeSameHeight;
    }
}
