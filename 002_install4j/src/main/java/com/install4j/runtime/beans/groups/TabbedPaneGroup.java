/*
 * Holds the settings of a group that contains tabs: where the tabs sit, what happens when they do
 * not fit, whether the pane fills each direction, and a form environment that it exposes through
 * FormEnvironmentContainer. It extends FormComponentGroup directly, not LayoutManagerGroup, so it
 * has no image, color or border settings. The placement and the layout policy start null, not TOP
 * or WRAP, so code that reads them must supply its own default.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.FormEnvironmentContainer;

public class TabbedPaneGroup extends FormComponentGroup implements FormEnvironmentContainer {
    private TabPlacement tabPlacement;
    private TabLayoutPolicy tabLayoutPolicy;
    private boolean fillHorizontal;
    private boolean fillVertical;
    /**
     * Set from outside and returned as is; this class never creates one itself.
     */
    private FormEnvironment formEnvironment;

    public TabPlacement getTabPlacement() {
        return tabPlacement;
    }

    public void setTabPlacement(TabPlacement tabPlacement) {
        this.tabPlacement = tabPlacement;
    }

    public TabLayoutPolicy getTabLayoutPolicy() {
        return tabLayoutPolicy;
    }

    public void setTabLayoutPolicy(TabLayoutPolicy tabLayoutPolicy) {
        this.tabLayoutPolicy = tabLayoutPolicy;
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

    public FormEnvironment getFormEnvironment() {
        return formEnvironment;
    }

    public void setFormEnvironment(FormEnvironment formEnvironment) {
        this.formEnvironment = formEnvironment;
    }
}
