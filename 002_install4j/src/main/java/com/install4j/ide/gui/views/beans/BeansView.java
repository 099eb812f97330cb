package com.install4j.ide.gui.views.beans;

import com.install4j.framework.undo.UndoSupport;
import com.install4j.ide.ConfigFrame;

/**
 * The view of the installer applications with their screens, actions and form components. Edits in
 * its customizers go into its undo history.
 */
public class BeansView {
    private final ConfigFrame context;
    private final UndoSupport undoSupport = new UndoSupport();

    public BeansView(ConfigFrame context) {
        this.context = context;
    }

    /**
     * The window of the project the view shows.
     */
    public ConfigFrame getContext() {
        return context;
    }

    public UndoSupport getUndoSupport() {
        return undoSupport;
    }
}
