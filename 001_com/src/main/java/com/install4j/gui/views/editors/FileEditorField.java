/*
 * Couples a path text field with a browse button that opens a content editor for that file and
 * writes the result back to disk. Each document or enabled/editable change recomputes a
 * FileEditorMode from the path, which drives the button label, tooltip, enabled state and text
 * colour. Pressing the button or Alt+E picks, reads or creates the file, shows a cached editor for
 * the host and editor kind, and on confirm writes the file and fires a property that makes the
 * owning cell editor stop editing.
 */
package com.install4j.gui.views.editors;

import com.core.model.ProjectContext;
import com.core.util.FileResolver;
import com.framework.ui.swing.KeyBindings;
import com.shared.util.io.FileUtils;
import com.shared.editor.dialog.Editor;
import com.install4j.IconLoader;
import com.install4j.gui.views.editors.content.i18n.I18nEditorFactory;
import com.install4j.gui.views.installer.editors.PropertyEditorDialog;
import com.install4j.gui.views.installer.editors.PropertyEditorHandler;
import com.install4j.gui.views.installer.editors.SourcePreviewEditor;
import com.ejt.internal.gui.DialogOptions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.CellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class FileEditorField {

    /**
     * Client property copied from the text field onto the editor component before each editing
     * session.
     */
    public static final String EDITOR_MEMENTO_KEY = "editorMemento";

    /**
     * Alt+E triggers the same action as the browse button and is appended to the button's tooltip.
     */
    private static final KeyStroke browseKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.ALT_MASK);

    /**
     * Fired on the text field after a successful write; the listener in addListeners reacts to it.
     */
    private static final String FILE_CONTENTS_PROPERTY = "fileContents";

    private CellEditor cellEditor;
    private JTextField textField;
    private JButton browseButton;
    private FileChooserAction chooser;
    private ProjectContext project;
    private ProjectProvider host;
    private EditorKind kind;

    /**
     * Holds one editor per host and kind so a dialog is built once and reused; the weak keys let
     * an entry go once its host is no longer referenced elsewhere.
     */
    private static WeakHashMap<ProjectProvider, Map<EditorKind, Editor>> editorCache = new WeakHashMap<ProjectProvider, Map<EditorKind, Editor>>();

    /**
     * Decides the mode from a trimmed path: empty gives NEW, a path with "${" is not resolved and
     * gives UNEDITABLE, a directory gives UNCREATEABLE, an existing file gives EDIT or UNEDITABLE
     * by its write permission, and a missing file gives CREATE or UNCREATEABLE by whether its
     * parent directory is writable.
     */
    public static FileEditorMode modeOf(String path, ProjectContext project) {
        if (path.length() == 0) {
            return FileEditorMode.NEW;
        } else if (path.indexOf("${") >= 0) {
            return FileEditorMode.UNEDITABLE;
        }  else {
            File file = FileResolver.resolve(path, project.getBaseDir());
            if (file.isDirectory()) {
                return FileEditorMode.UNCREATEABLE;
            }
            if (file.exists()) {
                return !file.canWrite() ? FileEditorMode.UNEDITABLE : FileEditorMode.EDIT;
            } else {
                return file.getParentFile().canWrite() ? FileEditorMode.CREATE : FileEditorMode.UNCREATEABLE;
            }
        }
    }

    /**
     * The per-host map and the editor are created lazily on first request, then returned from the
     * cache on later calls.
     */
    private static Editor getEditor(ProjectProvider host, EditorKind kind) {
        Map<EditorKind, Editor> map = editorCache.get(host);
        if (map == null) {
            map = new HashMap<EditorKind, Editor>();
            editorCache.put(host, map);
        }
        Editor editor = map.get(kind);
        if (editor == null) {
            editor = createEditor(host, kind);
            map.put(kind, editor);
        }
        return editor;
    }

    /**
     * Any kind without a case here fails with a RuntimeException carrying the kind name.
     */
    private static Editor createEditor(ProjectProvider host, EditorKind kind) {
        switch (kind) {
            case TEXT:
                return PropertyEditorDialog.create(host);
            case HTML:
                return SourcePreviewEditor.create2(host);
            case I18N:
                return I18nEditorFactory.create(host);
            default:
                throw new RuntimeException(kind.toString());
        }
    }


    public FileEditorField(JTextField textField, CellEditor cellEditor, FileChooserAction chooser, ProjectContext project, ProjectProvider host, EditorKind kind) {
        this.textField = textField;
        this.cellEditor = cellEditor;
        this.chooser = chooser;
        this.project = project;
        this.host = host;
        this.kind = kind;

        // Listeners are attached before initialize creates the browse button and sets its NEW
        // state.
        addListeners();
        initialize();
    }

    public JPanel createPanel(JComponent textField, boolean useEditor, boolean transferInset) {
        return FileChooserPanel.buildPanel(textField, browseButton, this.textField, useEditor, transferInset);
    }

    public FileChooserAction getChooser() {
        return chooser;
    }

    private void addListeners() {
        // Every kind of document edit re-evaluates the mode so the button and colour follow the
        // typed path.
        textField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                updateState();
            }

            public void removeUpdate(DocumentEvent e) {
                updateState();
            }

            public void changedUpdate(DocumentEvent e) {
                updateState();
            }
        });

        textField.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                String property = evt.getPropertyName();
                // A completed write re-evaluates the mode, so a created file turns from CREATE to
                // EDIT, then commits the table cell.
                if (property.equals(FILE_CONTENTS_PROPERTY)) {
                    updateState();
                    cellEditor.stopCellEditing();
                } else if (property.equals("enabled") || property.equals("editable")) {
                    boolean enabled = (Boolean) evt.getNewValue();
                    // Re-enabling recomputes the full state; disabling only needs the button
                    // turned off.
                    if (enabled) {
                        updateState();
                    } else {
                        browseButton.setEnabled(false);
                    }
                }
            }
        });
    }

    private void initialize() {
        browseButton = createButton();

        updateButton(FileEditorMode.NEW);
    }

    private void updateState() {
        FileEditorMode mode = currentMode();
        updateButton(mode);
        textField.setForeground(mode.getColor());
    }

    private void updateButton(FileEditorMode mode) {
        browseButton.setText(mode.toString());
        // The button is usable only when the mode permits editing and the field is both enabled
        // and editable.
        browseButton.setEnabled(mode.allowsEdit() && textField.isEnabled() && textField.isEditable());
        String hint = mode.getHint();
        // UNEDITABLE and UNCREATEABLE have no hint, so the tooltip is cleared for them.
        if (hint != null) {
            hint += KeyBindings.shortcutText(browseKeyStroke);
        }
        browseButton.setToolTipText(hint);
        // Clearing the preferred size lets the button compute a width for the new label, e.g. from
        // "New" to "Create", while the old height is kept so the row does not change height.
        Dimension oldSize = browseButton.getPreferredSize();
        browseButton.setPreferredSize(null);
        Dimension newSize = browseButton.getPreferredSize();
        newSize.height = oldSize.height;
        browseButton.setPreferredSize(newSize);
    }

    private FileEditorMode currentMode() {
        return modeOf(textField.getText().trim(), project);
    }

    private JButton createButton() {
        // One listener serves both the button click and the keyboard shortcut bound on the text
        // field.
        final JButton button = new JButton();
        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onBrowse();
                // Rollover is reset after the action so the button does not stay highlighted once
                // the editor has closed.
                button.getModel().setRollover(false);
            }
        };

        button.addActionListener(listener);
        KeyBindings.bind(JComponent.WHEN_FOCUSED, button, textField, listener, browseKeyStroke.getKeyCode(), browseKeyStroke.getModifiers());
        return button;
    }

    private void onBrowse() {
        FileEditorMode mode = currentMode();
        String text = textField.getText().trim();
        switch (mode) {
            case UNEDITABLE:
            case UNCREATEABLE:
                break;
            // With an empty field the chooser's selectDirectory supplies a target; declining the
            // overwrite prompt aborts, otherwise editing starts from empty content.
            case NEW:
                File newFile = chooser.selectDirectory(new ActionEvent(textField, 0, null));
                if (newFile != null) {
                    if (newFile.exists() && IconLoader.showConfirmation(null, "The file " + newFile.getPath() + " already exists. Do you want to overwrite it?", DialogOptions.YES, DialogOptions.NO, JOptionPane.QUESTION_MESSAGE) == DialogOptions.NO) {
                        return;
                    }
                    editFile(newFile, "");

                }
                break;
            case EDIT:
                File edit = FileResolver.resolve(text, project.getBaseDir());
                String content;
                try {
                    content = FileUtils.readText(edit);
                } catch (IOException e) {
                    IconLoader.showMessage(null, "The file " + edit.getPath() + " could not be read.\nReason: " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
                    content = "";
                }
                editFile(edit, content);
                break;
            case CREATE:
                editFile(FileResolver.resolve(text, project.getBaseDir()), "");
                break;
        }
    }

    /**
     * The result is read right after setVisible returns; on cancel nothing is written and the
     * field is left unchanged.
     */
    private void editFile(File file, String content) {
        Editor editor = getEditor(host, kind);
        ((PropertyEditorHandler) editor).setProperty(null);
        editor.setInitialValue(content);
        editor.getComponent().putClientProperty(EDITOR_MEMENTO_KEY, textField.getClientProperty(EDITOR_MEMENTO_KEY));
        editor.setVisible(true);

        if (!editor.isCancelled()) {
            // Only an empty field receives the chosen path, which is the NEW case; a path the user
            // typed is kept as is.
            if (textField.getText().length() == 0) {
                textField.setText(file.getPath());
            }
            String value = editor.getValue();
            try {
                FileUtils.writeText(file, value);
                textField.firePropertyChange(FILE_CONTENTS_PROPERTY, false, true);
            } catch (IOException e) {
                // A write failure is reported and the contents property is not fired, so the cell
                // stays in editing.
                IconLoader.showMessage(null, "The file " + file.getPath() + " could not be written.\nReason: " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    public enum EditorKind {
        TEXT, HTML, I18N
    }

    /**
     * Each mode holds a button label, an optional tooltip hint, whether the button may act, and
     * whether the file is yet to be created.
     */
    public enum FileEditorMode {
        NEW("New", "Create a new file", true, false),
        CREATE("Create", "Create the file in the text field", true, true),
        EDIT("Edit", "Edit the file in the text field", true, false),
        UNEDITABLE("Edit", null, false, false),
        UNCREATEABLE("Create", null, false, true);

        private final String label;
        private final String hint;
        private final boolean allowsEdit;
        private final boolean createsFile;

        FileEditorMode(String label, String hint, boolean allowsEdit, boolean createsFile) {
            this.label = label;
            this.hint = hint;
            this.allowsEdit = allowsEdit;
            this.createsFile = createsFile;
        }

        public boolean allowsEdit() {
            return allowsEdit;
        }

        public String getHint() {
            return hint;
        }

        public String toString() {
            return label;
        }

        public Color getColor() {
            // Modes that would create a file, CREATE and UNCREATEABLE, show the path in red; the
            // rest use the look and feel's text field colour.
            return createsFile ? Color.RED : UIManager.getColor("TextField.foreground");
        }
    }

}
