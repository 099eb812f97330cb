/*
 * Bean that holds how the form of a style is placed: a standalone flag, a fill flag for each
 * direction and an anchor for each direction. Each value is stored as given by its setter and
 * returned by its getter.
 */
package com.install4j.runtime.beans.styles;

import com.install4j.api.beans.Anchor;
import com.install4j.api.beans.Bean;

public class FormStyle implements Bean {
    /**
     * All three flags start false, and both anchors start null.
     */
    private boolean standalone;
    private boolean fillHorizontal;
    private boolean fillVertical;
    /**
     * These fields have the same meaning as the fill and anchor fields of FormScreen but are
     * stored separately, and nothing here links the two.
     */
    private Anchor horizontalAnchor;
    private Anchor verticalAnchor;

    public boolean isStandalone() {
        return standalone;
    }

    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    public boolean isFillHorizontal() {
        return fillHorizontal;
    }

    public void setFillHorizontal(boolean fillHorizontal) {
        this.fillHorizontal = fillHorizontal;
    }

    public boolean isFillVertical() {
        return fillVertical;
    }

    public void setFillVertical(boolean fillVertical) {
        this.fillVertical = fillVertical;
    }

    public Anchor getHorizontalAnchor() {
        return horizontalAnchor;
    }

    public void setHorizontalAnchor(Anchor horizontalAnchor) {
        this.horizontalAnchor = horizontalAnchor;
    }

    public Anchor getVerticalAnchor() {
        return verticalAnchor;
    }

    public void setVerticalAnchor(Anchor verticalAnchor) {
        this.verticalAnchor = verticalAnchor;
    }
}
