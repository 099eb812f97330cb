/*
 * Holds the settings of a screen built from a form: a title and subtitle, whether the form fills
 * the screen horizontally and vertically, an anchor for each direction, whether it scrolls, and
 * for which navigation direction it is shown. It implements ScrollConfigurable through the
 * scrollable field. Several screens in this package extend it without adding fields. Each property
 * is a plain field behind a getter and setter.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beans.Anchor;
import com.install4j.api.screens.FormPanelContainer;

public class FormScreen implements FormPanelContainer, ScrollConfigurable {
    private String title = "";
    private String subTitle = "";
    private boolean fillHorizontally;
    private boolean fillVertically;
    private Anchor horizontalAnchor;
    private Anchor verticalAnchor;
    /**
     * Starts true, so isScrollable reports true until it is turned off, while the two fill flags
     * start false.
     */
    private boolean scrollable = true;
    /**
     * Starts null rather than BOTH, so code that reads it must decide what a missing value means.
     */
    private VisibilityForNavigationDirection visibilityForNavigationDirection;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isFillHorizontally() {
        return fillHorizontally;
    }

    public void setFillHorizontally(boolean fillHorizontally) {
        this.fillHorizontally = fillHorizontally;
    }

    public boolean isFillVertically() {
        return fillVertically;
    }

    public void setFillVertically(boolean fillVertically) {
        this.fillVertically = fillVertically;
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

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public VisibilityForNavigationDirection getVisibilityForNavigationDirection() {
        return visibilityForNavigationDirection;
    }

    public void setVisibilityForNavigationDirection(VisibilityForNavigationDirection visibilityForNavigationDirection) {
        this.visibilityForNavigationDirection = visibilityForNavigationDirection;
    }
}
