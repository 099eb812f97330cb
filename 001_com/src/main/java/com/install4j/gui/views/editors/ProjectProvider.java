package com.install4j.gui.views.editors;

import com.install4j.gui.GuiContext;

/**
 * Gives access to the GuiContext of the current project.
 */
public interface ProjectProvider {
    GuiContext getProject();
}
