package com.framework.editing.dialogs;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.framework.base.ui.ConfigObject;
import com.framework.base.ui.validation.PropertyTest;
import com.framework.editing.config.ConfigProvider;
import com.shared.editor.dialog.Editor;
import com.shared.text.html.HtmlEditorComponent;

import java.awt.Window;

import javax.swing.JComponent;

/**
 * A dialog that edits a text. By default the text is edited in the edit panel; a subclass whose
 * createEditor returns a source editor edits in that instead, shown by createContent.
 */
public abstract class TextEditDialog extends ConfigObject implements Editor {
    private EditPanel editPanel;
    private HtmlEditorComponent sourceEditor;
    private PropertyTest propertyTest;

    protected TextEditDialog(ConfigEditorDelegate owner) {
        super(owner);
    }

    protected TextEditDialog(ConfigEditorContext owner) {
        super(owner);
    }

    protected abstract EditPanel createEditPanel();

    /**
     * Where the dialog's editor settings are kept.
     */
    protected abstract ConfigProvider getConfigProvider();

    protected String getBundleName() {
        return getClass().getName();
    }

    @Override
    protected String getResourceBundleName() {
        return getBundleName();
    }

    /**
     * A source editor to edit in instead of the edit panel, or null.
     */
    protected HtmlEditorComponent createEditor() {
        return null;
    }

    protected JComponent createContent(HtmlEditorComponent component) {
        return component;
    }

    /**
     * The window a source editor shows its own dialogs on: the IDE window this dialog is shown
     * on.
     */
    protected Window getHtmlSource() {
        return getOwner();
    }

    protected String getDescription() {
        return getTitle();
    }

    @Override
    protected void initComponents() {
        sourceEditor = createEditor();
        editPanel = createEditPanel();
        editPanel.init();
    }

    @Override
    protected JComponent createContentPanel() {
        return sourceEditor != null ? createContent(sourceEditor) : editPanel;
    }

    public EditPanel getEditPanel() {
        return editPanel;
    }

    public HtmlEditorComponent getSourceEditor() {
        return sourceEditor;
    }

    protected void setPropertyTest(PropertyTest propertyTest) {
        this.propertyTest = propertyTest;
    }

    public void setLabelText(String text) {
        editPanel.setLabelText(text);
    }

    public void setText(String text) {
        if (sourceEditor != null) {
            sourceEditor.setText(text);
        } else {
            editPanel.getEditorComponent().setText(text);
        }
    }

    public String getText() {
        return sourceEditor != null ? sourceEditor.getText() : editPanel.getEditorComponent().getText();
    }

    @Override
    public void setInitialValue(String value) {
        setText(value);
    }

    @Override
    public String getValue() {
        return getText();
    }

    @Override
    public JComponent getComponent() {
        return sourceEditor != null ? sourceEditor : editPanel.getEditorComponent();
    }
}
