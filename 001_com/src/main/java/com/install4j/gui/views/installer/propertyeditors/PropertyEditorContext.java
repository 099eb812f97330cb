package com.install4j.gui.views.installer.propertyeditors;

import com.base.swing.factory.EditorComponentFactory;
import com.install4j.config.model.BeanNode;
import com.install4j.config.model.Phase;
import com.install4j.gui.views.editors.ProjectProvider;
import com.install4j.ide.ConfigFrame;

import java.awt.Window;

/**
 * A step of the installer editor whose property values are edited in dialogs.
 */
public interface PropertyEditorContext extends ProjectProvider, EditorComponentFactory {
    /**
     * Called before a value is edited.
     */
    void prepareForEditing();

    /**
     * The window the editor dialogs are owned by.
     */
    Window getWindow();

    /**
     * The window customizers and choosers are shown over.
     */
    Window getParentWindow();

    /**
     * The project window; it knows while an editor dialog is open.
     */
    ConfigFrame getApplication();

    /**
     * The bean that is edited.
     */
    BeanNode getBeanNode();

    /**
     * The id of the edited bean.
     */
    String getComponentId();

    /**
     * When the edited bean runs.
     */
    Phase getPhase();

    /**
     * A property of the edited bean was changed.
     */
    void notifyChanged();

    /**
     * The project was changed by an editor dialog.
     */
    void markModified();
}
