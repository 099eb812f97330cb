package com.common.editor.panel;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.text.Document;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * The Java source area of a code editor dialog.
 */
public class CodeEditorPanel extends JPanel {
    private final Window window;
    private final RSyntaxTextArea textArea = new RSyntaxTextArea(20, 80);

    public CodeEditorPanel(Window window) {
        super(new BorderLayout());
        this.window = window;
        textArea.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_JAVA);
        add(new RTextScrollPane(textArea), BorderLayout.CENTER);
    }

    /**
     * The dialog the panel is shown in.
     */
    public Window getWindow() {
        return window;
    }

    public RSyntaxTextArea getTextArea() {
        return textArea;
    }

    public Document getDocument() {
        return textArea.getDocument();
    }

    public int getCaretPosition() {
        return textArea.getCaretPosition();
    }

    public String getText() {
        return textArea.getText();
    }

    public void setText(String text) {
        textArea.setText(text);
        textArea.setCaretPosition(0);
    }
}
