/*
 * Base class for property editors that run as configuration objects and pass a value in and out
 * through the PropertyEditorHandler calls. Each constructor hands its editor argument to the
 * superclass. Then, unless shouldInit returns false, it stores the project provider and calls
 * setupDialog. getApplication and getInstallerStep both read that stored provider, so they depend
 * on initWith having run. The static helpers turn a provider into its enclosing window or into its
 * PropertyEditorContext.
 */
package com.install4j.gui.views.installer.editors;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.framework.base.ui.ConfigObject;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.ProjectProvider;
import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;
import com.jidesoft.grid.Property;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

public abstract class AbstractPropertyEditor extends ConfigObject implements PropertyEditorHandler {
    private ProjectProvider parentComponent;
    private Property property;
    private Object editorValue;


    // ======================================================================
    // Public methods
    // ======================================================================

    public static Window getWindowOf(ProjectProvider projectUIController) {
        // A provider that is itself a Window is returned as is. Otherwise the nearest Window
        // ancestor in the component tree is used, which needs the provider to be a Component.
        if (projectUIController instanceof Window) {
            return (Window)projectUIController;
        }
        return (Window) SwingUtilities.getAncestorOfClass(Window.class, (Component) projectUIController);
    }

    public static PropertyEditorContext asInstallerStep(ProjectProvider projectUIController) {
        // Returns null rather than throwing when the provider is not a PropertyEditorContext, so
        // callers must check the result.
        if (projectUIController instanceof PropertyEditorContext) {
            return (PropertyEditorContext) projectUIController;
        }
        return null;
    }

    // ======================================================================
    // Instance creation
    // ======================================================================

    protected AbstractPropertyEditor(ConfigEditorContext parentConfigEditor, ProjectProvider parentContext) {
        super(parentConfigEditor);
        // A subclass whose shouldInit returns false must call initWith itself. shouldInit runs
        // inside the super constructor, before the subclass's own field initializers.
        if (!shouldInit()) return;

        initWith(parentContext);
    }

    protected AbstractPropertyEditor(ConfigEditorDelegate configEditor, ProjectProvider parentContext) {
        super(configEditor);
        if (!shouldInit()) return;

        initWith(parentContext);
    }


    protected abstract String getBundleKey();


    // ======================================================================
    // Protected API
    // ======================================================================

    @Override
    protected final String getResourceBundleName() {
        // Final, so the bundle name always follows the subclass's getBundleKey.
        return getBundleKey();
    }

    protected boolean shouldInit() {
        return true;
    }

    protected void initWith(ProjectProvider parentContext) {
        // Assigned before the dialog is set up, so the provider is already available to it.
        this.parentComponent = parentContext;

        setupDialog();
    }

    public Property getProperty() {
        return property;
    }

    @Override
    public void setProperty(Property property) {
        this.property = property;
    }

    @Override
    public void setEditorValue(Object editorValue) {
        this.editorValue = editorValue;
    }

    @Override
    public Object getEditorValue() {
        return editorValue;
    }

    /**
     * Resolves the project through the stored provider on every call.
     */
    public ConfigFrame getApplication() {
        return parentComponent.getProject();
    }

    public PropertyEditorContext getInstallerStep() {
        return asInstallerStep(parentComponent);
    }
}
