package com.uikit.editor.source;

import com.framework.editing.config.ConfigProvider;
import com.jidesoft.editor.tokenmarker.HTMLTokenMarker;
import com.jidesoft.editor.tokenmarker.TokenMarker;
import com.shared.text.html.HtmlEditorComponent;

import java.awt.BorderLayout;
import java.awt.Window;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * A source editor with syntax highlighting, built on RSyntaxTextArea. Subclasses call initEditor
 * once their fields are set.
 */
public abstract class SourceEditorBase<A> extends HtmlEditorComponent {
    private final Window owner;
    private final ConfigProvider configProvider;
    private final RSyntaxTextArea textArea = new RSyntaxTextArea(20, 60);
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
        configureEditor();
        actions = createEditorActions();
    }

    protected void configureEditor() {
        textArea.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_NONE);
        textArea.setCodeFoldingEnabled(false);
    }

    /**
     * Highlights the syntax the token marker names.
     */
    protected void setTokenMarker(TokenMarker tokenMarker) {
        textArea.setSyntaxEditingStyle(tokenMarker instanceof HTMLTokenMarker ? SyntaxConstants.SYNTAX_STYLE_HTML : SyntaxConstants.SYNTAX_STYLE_NONE);
    }

    @Override
    public String getText() {
        return textArea.getText();
    }

    @Override
    public void setText(String text) {
        textArea.setText(text);
        textArea.setCaretPosition(0);
    }
}
