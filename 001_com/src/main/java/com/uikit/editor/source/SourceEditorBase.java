/*
 * Hosts an RSyntaxTextArea over its own SyntaxDocument in a scroll pane, with a tool bar above it.
 * Construction only sets the layout and fields, so a subclass must call initEditor. That method
 * adds the components, applies configureEditor, then creates the actions. When the actions
 * implement EditorInput.ActionInstaller, it installs their buttons and key bindings through an
 * EditorInput on this text area and tool bar. Text and caret access delegate to the text area.
 */
package com.uikit.editor.source;

import com.framework.editing.config.ConfigProvider;
import com.jidesoft.editor.SyntaxDocument;
import com.jidesoft.editor.tokenmarker.HTMLTokenMarker;
import com.jidesoft.editor.tokenmarker.PropsTokenMarker;
import com.jidesoft.editor.tokenmarker.TokenMarker;
import com.shared.text.html.HtmlEditorComponent;
import com.uikit.swing.dialogs.input.EditorInput;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JToolBar;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * A source editor with syntax highlighting, built on RSyntaxTextArea, with a tool bar of its
 * actions. Subclasses call initEditor once their fields are set.
 */
public abstract class SourceEditorBase<A> extends HtmlEditorComponent {
    private final Window owner;
    private final ConfigProvider configProvider;
    private final SyntaxDocument document = new SyntaxDocument();
    private final RSyntaxTextArea textArea = new RSyntaxTextArea(document, null, 20, 60);
    private final JToolBar toolBar = new JToolBar();
    /**
     * Null until initEditor has run.
     */
    private A actions;

    protected SourceEditorBase(Window owner, ConfigProvider configProvider, String title) {
        setLayout(new BorderLayout());
        this.owner = owner;
        this.configProvider = configProvider;
        setName(title);
    }

    protected abstract A createEditorActions();

    protected void initEditor() {
        add(new RTextScrollPane(textArea), BorderLayout.CENTER);
        toolBar.setFloatable(false);
        // Hidden here; EditorInput.bindAction shows it once an action is added, so an editor
        // without bound actions shows no empty bar.
        toolBar.setVisible(false);
        add(toolBar, BorderLayout.NORTH);
        configureEditor();
        actions = createEditorActions();
        // Actions of any other type are kept but get no buttons or key bindings.
        if (actions instanceof EditorInput.ActionInstaller installer) {
            EditorInput input = new EditorInput(textArea, toolBar);
            installer.installActions(input);
            installer.installKeyBindings(input);
        }
    }

    public A getActions() {
        return actions;
    }

    public SyntaxDocument getDocument() {
        return document;
    }

    public int getCaretPosition() {
        return textArea.getCaretPosition();
    }

    /**
     * The window the editor is shown in.
     */
    public Window getOwnerWindow() {
        return owner;
    }

    protected void configureEditor() {
        textArea.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_NONE);
        textArea.setCodeFoldingEnabled(false);
    }

    /**
     * Highlights the syntax the token marker names.
     */
    protected void setTokenMarker(TokenMarker tokenMarker) {
        // HTML and properties markers map to their RSyntaxTextArea styles; any other marker,
        // including null, turns highlighting off.
        textArea.setSyntaxEditingStyle(tokenMarker instanceof HTMLTokenMarker ? SyntaxConstants.SYNTAX_STYLE_HTML
            : tokenMarker instanceof PropsTokenMarker ? SyntaxConstants.SYNTAX_STYLE_PROPERTIES_FILE : SyntaxConstants.SYNTAX_STYLE_NONE);
    }

    @Override
    public String getText() {
        return textArea.getText();
    }

    @Override
    public void setText(String text) {
        textArea.setText(text);
        // Moves the caret to the start so new text is shown from its top.
        textArea.setCaretPosition(0);
    }
}
