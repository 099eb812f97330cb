/*
 * Layout group that adds only one flag, false by default, for making its children the same width.
 */
package com.install4j.runtime.beans.groups;

public class VerticalFormComponentGroup extends LayoutManagerGroup {
    private boolean makeSameWidth;

    public boolean isMakeSameWidth() {
        return makeSameWidth;
    }

    public void setMakeSameWidth(boolean makeSameWidth) {
        this.makeSameWidth = makeSameWidth;
    }
}
