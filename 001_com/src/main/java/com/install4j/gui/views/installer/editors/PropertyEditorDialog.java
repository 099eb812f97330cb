/*
 * A text edit dialog that edits a property value as a string for the PropertyEditorHandler calls.
 * create picks the constructor according to whether the provider's window is a
 * ConfigEditorDelegate. setProperty prepares the installer step, when the provider has one, and
 * sets the label from the property. Values pass through formatValue and parseValue, which
 * subclasses can override to edit types other than String.
 */
package com.install4j.gui.views.installer.editors;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.framework.base.ui.validation.PropertyTest;
import com.framework.editing.config.ConfigProvider;
import com.framework.editing.dialogs.EditPanel;
import com.framework.editing.dialogs.TextEditDialog;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.ProjectProvider;
import com.install4j.gui.views.installer.widgets.text.InstallerEditPanel;
import com.install4j.gui.views.installer.widgets.text.TextEditorPane;
import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;
import com.jidesoft.grid.Property;

import java.awt.Window;

public class PropertyEditorDialog extends TextEditDialog implements PropertyEditorHandler {
    private static final String STRINGS_BUNDLE = "install4j.steps.installer.dialogs.strings";

    private ProjectProvider parentComponent;
    private Property property;

    public static PropertyEditorDialog create(ProjectProvider projectUIController) {
        Window window = AbstractPropertyEditor.getWindowOf(projectUIController);
        if (window instanceof ConfigEditorDelegate) {
            return new PropertyEditorDialog((ConfigEditorDelegate)window, projectUIController);
        } else {
            // Any other window is cast to ConfigEditorContext, so it must implement that type.
            return new PropertyEditorDialog((ConfigEditorContext)window, projectUIController);
        }
    }

    protected PropertyEditorDialog(ConfigEditorDelegate configEditor, ProjectProvider parentContext) {
        super(configEditor);
        setParent(parentContext);
    }

    protected PropertyEditorDialog(ConfigEditorContext configEditor, ProjectProvider parentContext) {
        super(configEditor);
        setParent(parentContext);
    }

    private void setParent(ProjectProvider parentContext) {
        this.parentComponent = parentContext;
        // The provider is stored before setupDialog, so getApplication and getStep can already
        // reach it during setup.
        setupDialog();
    }

    @Override
    protected EditPanel createEditPanel() {
        return new InstallerEditPanel(getApplication(), this, STRINGS_BUNDLE);
    }

    protected PropertyEditorContext getStep() {
        return AbstractPropertyEditor.asInstallerStep(parentComponent);
    }

    protected ConfigFrame getApplication() {
        return parentComponent.getProject();
    }

    @Override
    public void setProperty(Property property) {
        this.property = property;
        PropertyEditorContext step = getStep();
        if (step != null) {
            step.prepareForEditing();
        }
        setLabelText(getLabel(property));
    }

    protected Property getProperty() {
        return property;
    }

    @Override
    public void setEditorValue(Object editorValue) {
        // A null value clears the text instead of reaching formatValue, whose default would throw
        // on null.
        setText(editorValue == null ? null : formatValue(editorValue));
    }

    @Override
    public Object getEditorValue() {
        // Returns whatever parseValue makes of the current text; by default that is the text
        // itself, unchanged.
        return parseValue(getText());
    }

    protected String formatValue(Object editorValue) {
        return editorValue.toString();
    }

    protected Object parseValue(String newText) {
        return newText;
    }

    protected String getLabel(Property property) {
        // With no property the label is Text:. Otherwise a colon follows the display name, so
        // Target directory gives Target directory:.
        if (property == null) {
            return "Text:";
        } else {
            return property.getDisplayName() + ":";
        }
    }

    // ======================================================================
    // Overridden methods from TextEditDialog
    // ======================================================================

    @Override
    protected String getBundleName() {
        return STRINGS_BUNDLE;
    }

    @Override
    protected void setPropertyTest(final PropertyTest propertyTest) {
        super.setPropertyTest(propertyTest);
        ((TextEditorPane)getEditPanel().getEditorComponent()).getEditorSupport().applyPropertyTest(propertyTest);
    }

    @Override
    protected ConfigProvider getConfigProvider() {
        // Editor settings are loaded and stored through the shared ConfigBridge singleton.
        return ConfigBridge.getInstance();
    }
}
