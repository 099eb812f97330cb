/*
 * Base of the style beans. It gives each subclass its insets, and because it is abstract, only
 * subclasses are created.
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beans.Bean;

import java.awt.Insets;

public abstract class WidgetStyle implements Bean {
    private Insets insets;

    public Insets getInsets() {
        return insets;
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
    }
}
