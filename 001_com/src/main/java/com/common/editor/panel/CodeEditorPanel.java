package com.common.editor.panel;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rtextarea.RTextScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;

/**
 * A Java code editor with syntax colouring and line numbers (RSyntaxTextArea) below a tool bar.
 */
public class CodeEditorPanel extends JPanel {
    private static final Color ERROR_LINE_COLOR = new Color(255, 220, 220);

    private final RSyntaxTextArea textArea = new RSyntaxTextArea(20, 70);
    private final JToolBar toolBar = new JToolBar();

    public CodeEditorPanel() {
        super(new BorderLayout());
        textArea.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_JAVA);
        textArea.setCodeFoldingEnabled(true);
        textArea.setTabSize(4);
        toolBar.setFloatable(false);
        add(toolBar, BorderLayout.NORTH);
        add(new RTextScrollPane(textArea), BorderLayout.CENTER);
    }

    public RSyntaxTextArea getTextArea() {
        return textArea;
    }

    public JToolBar getToolBar() {
        return toolBar;
    }

    public void setCode(String code) {
        textArea.setText(code == null ? "" : code);
        textArea.setCaretPosition(0);
        textArea.discardAllEdits();
        markLines(List.of());
    }

    public String getCode() {
        return textArea.getText();
    }

    public Document getDocument() {
        return textArea.getDocument();
    }

    public int getCaretPosition() {
        return textArea.getCaretPosition();
    }

    /**
     * Marks the 1-based lines (the lines of errors) and moves the caret to the first.
     */
    public void markLines(List<Integer> lines) {
        textArea.removeAllLineHighlights();
        for (int line : lines) {
            try {
                textArea.addLineHighlight(line - 1, ERROR_LINE_COLOR);
            } catch (BadLocationException e) {
                // not a line of the code
            }
        }
        if (!lines.isEmpty()) {
            goToLine(lines.get(0));
        }
    }

    public void goToLine(int line) {
        Element root = textArea.getDocument().getDefaultRootElement();
        if (line >= 1 && line <= root.getElementCount()) {
            textArea.setCaretPosition(root.getElement(line - 1).getStartOffset());
            textArea.requestFocusInWindow();
        }
    }

    /**
     * Called when the project may have changed since the editor was last shown.
     */
    public void refreshPicker() {
    }
}
