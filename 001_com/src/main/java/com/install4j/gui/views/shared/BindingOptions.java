package com.install4j.gui.views.shared;

/**
 * How a panel of bound variables shows them.
 */
public class BindingOptions {
    private final boolean expanded;

    /**
     * With expanded, each variable is shown with its references when loaded.
     */
    public BindingOptions(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
