/*
 * A settings dialog for the Java code editor that also acts as its own SettingsEditor. It reads
 * the global config, the project's Java settings and the JDK type from the ConfigFrame. Two
 * pickers are created on first use and kept: an ID selection dialog and a code gallery. Whatever
 * they return is inserted at the caret of the editor document. Callers set the component ID and
 * the gallery filter beforehand, and these are handed to the pickers on each insert. When the
 * dialog finishes, the project is marked modified and the config view's editor panel is flagged
 * for refresh.
 */
package com.install4j.gui.views.installer.editor;

import com.shared.editor.code.BaseSettingsDialog;
import com.shared.editor.code.DialogContext;
import com.shared.editor.code.dialogs.ConfigDialog;
import com.shared.editor.code.dialogs.JdkConfigDialog;
import com.shared.editor.code.jdk.ConfigSource;
import com.shared.editor.code.jdk.EditorTarget;
import com.shared.editor.code.jdk.JavaType;
import com.shared.editor.code.jdk.SettingsEditor;
import com.shared.gui.util.FinishAction;
import com.install4j.config.GlobalConfig;
import com.install4j.config.NamedConfig;
import com.install4j.config.settings.JavaSettings;
import com.install4j.config.variables.VariableDefinitionBase;
import com.install4j.config.variables.VariableScope;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.ConfigView;
import com.install4j.gui.views.installer.editors.ConfigBridge;
import com.install4j.gui.views.installer.editor.codegallery.CodeGalleryDialog;
import com.install4j.gui.views.installer.idselection.IdSelectionDialog;
import com.install4j.gui.views.installer.texteditor.common.EditorSettings;

import java.awt.Window;
import java.util.Set;

import javax.swing.text.BadLocationException;

public class JavaEditorSettingsDialog extends BaseSettingsDialog<KeyMapEditor,JavaSettings> implements EditorSettings, SettingsEditor<JavaSettings> {

    private static final String JAVA_EDITOR_KEY = "install4j.steps.installer.dialogs.javaEditorSettings";

    /**
     * Supplies the project, the view registry and the ID picker's source to most of the hooks
     * below.
     */
    private ConfigFrame application;
    private IdSelectionDialog componentPicker;
    /**
     * The ID preselected in the component picker on the next insertComponentId call; it stays null
     * until setComponentId is called.
     */
    private String selectedComponentId;
    /**
     * The tags and name passed to the code gallery on every insertCodeSnippet call; both stay null
     * until setGalleryFilter is called.
     */
    private Set<String> galleryTags;
    private String gallerySelectedName;
    private CodeGalleryDialog codeGallery;

    /**
     * The super constructor runs while application is still null, so no hook reached from there
     * may read application.
     */
    public JavaEditorSettingsDialog(DialogContext context, ConfigFrame application, Window window, String title) {
        super(context, window, ConfigBridge.getInstance(), title);
        this.application = application;
        // Runs after application is set, so overrides such as createKeyMapPage that read
        // application see it if they are called from here.
        initComponents();
    }

    @Override
    protected SettingsEditor<JavaSettings> getSettingsEditor() {
        // Returns this dialog, because the dialog implements SettingsEditor itself.
        return this;
    }

    @Override
    protected String getDialogKey() {
        return JAVA_EDITOR_KEY;
    }

    /**
     * Only stores the two values; they take effect at the next insertCodeSnippet, not on the
     * gallery that is already open.
     */
    public void setGalleryFilter(Set<String> galleryTags, String gallerySelectedName) {
        this.galleryTags = galleryTags;
        this.gallerySelectedName = gallerySelectedName;
    }

    public void setComponentId(String componentId) {
        this.selectedComponentId = componentId;
    }

    @Override
    protected KeyMapEditor createKeyMapPage() {
        return new KeyMapEditor(this, application);
    }

    @Override
    public ConfigSource<JavaSettings> getConfigSource() {
        return GlobalConfig.getInstance();
    }

    @Override
    public EditorTarget<JavaSettings> getEditorTarget() {
        return application.getProject();
    }

    @Override
    public ConfigDialog createJdkDialog(Window window) {
        // Builds a new JdkConfigDialog bound to the current project on every call.
        return new JdkConfigDialog<JavaSettings>(window, this, application.getProject(), null, "",
                "install4j.steps.general.dialogs.configureJdks");
    }

    @Override
    public JavaSettings getJavaSettings() {
        return application.getProject().getSettings();
    }

    @Override
    protected boolean isJdkType() {
        // True only when the project's type is exactly JavaType.JDK.
        return application.getProject().getType() == JavaType.JDK;
    }

    /**
     * The picker is created on first use and reused after that, so its state carries over between
     * inserts until refreshPicker resets it. The chosen component's displayed ID is wrapped in
     * double quotes as a Java string literal, so an ID abc becomes "abc" at the caret. A null
     * choice inserts nothing.
     */
    public void insertComponentId() {
        if (componentPicker == null) {
            componentPicker = IdSelectionDialog.create(getWindow(), application);
        }

        NamedConfig component = componentPicker.chooseId(selectedComponentId);
        if (component != null) {
            try {
                getDocument().insertString(getCaretPosition(), "\"" + component.getDisplayedId() + "\"", null);
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshPicker() {
        // Does nothing if the picker was never opened, because insertComponentId will create a
        // fresh one on its first use.
        if (componentPicker != null) {
            componentPicker.reset();
        }
    }

    @Override
    protected FinishAction createFinishAction() {
        return new FinishAction() {
            @Override
            public void finish() {
                // Marks the project as modified first, then flags the ConfigView's editor panel so
                // it rebuilds with the new settings.
                application.setModified(true);
                application.getViewRegistry().getView(ConfigView.class).getEditorPanel().setRefreshRequired(true);
            }
        };
    }

    @Override
    public String formatItem(VariableScope scope, VariableDefinitionBase variableDefinition) {
        // The display text comes entirely from the scope for the given variable definition.
        return scope.getDisplayValue(variableDefinition);
    }

    /**
     * The gallery is created once. The stored filter is reapplied on every call, but the gallery
     * reloads its tree only when the tag set has changed. The selected code is inserted unchanged
     * at the caret; a null result inserts nothing.
     */
    public void insertCodeSnippet() {
        if (codeGallery == null) {
            codeGallery = CodeGalleryDialog.create(getWindow());
        }
        codeGallery.setSelection(galleryTags, gallerySelectedName);
        String code = codeGallery.getSelectedCode();
        if (code != null) {
            try {
                getDocument().insertString(getCaretPosition(), code, null);
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean isInstall4jClass(String clazz) {
        // Matches class names in slash-separated form, so a dotted name such as com.install4j.Foo
        // does not match.
        return clazz.startsWith("com/install4j/");
    }
}
