package com.install4j.gui.views.editors;

import com.install4j.ide.ConfigFrame;

/**
 * Gives access to the ConfigFrame of the current project.
 */
public interface ProjectProvider {
    ConfigFrame getProject();
}
