package com.shared.editor.code;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * A read-only preview of Java code.
 */
public abstract class FilteredModelBase extends JPanel {
    private final RSyntaxTextArea textArea = new RSyntaxTextArea(10, 40);

    protected FilteredModelBase() {
        super(new BorderLayout());
        textArea.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_JAVA);
        textArea.setEditable(false);
        add(new RTextScrollPane(textArea), BorderLayout.CENTER);
    }

    /**
     * The names of the variables the previewed code refers to.
     */
    protected abstract List<String> getFilteredNames();

    public void setText(String text) {
        textArea.setText(text);
        textArea.setCaretPosition(0);
    }
}
