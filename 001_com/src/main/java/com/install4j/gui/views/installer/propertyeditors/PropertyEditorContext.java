package com.install4j.gui.views.installer.propertyeditors;

import com.install4j.gui.views.editors.ProjectProvider;

/**
 * A step of the installer editor whose property values are edited in dialogs.
 */
public interface PropertyEditorContext extends ProjectProvider {
    /**
     * Called before a value is edited.
     */
    void prepareForEditing();
}
