/*
 * Shows Java code read-only with syntax colouring and marks each whole-word occurrence of the
 * names a subclass returns. Every setText replaces the text, clears the earlier marks and finds
 * the names anew with a regular expression.
 */
package com.shared.editor.code;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rtextarea.RTextScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

/**
 * A read-only view of Java code with syntax colouring that marks the names given by the subclass
 * (the variables a script is given) wherever they occur.
 */
public abstract class FilteredModelBase extends JPanel {
    /**
     * One light blue background shared by all marks of all instances.
     */
    private static final Highlighter.HighlightPainter NAME_PAINTER = new DefaultHighlighter.DefaultHighlightPainter(new Color(0xE0ECFF));

    private final RSyntaxTextArea textArea = new RSyntaxTextArea(8, 40);

    protected FilteredModelBase() {
        super(new BorderLayout());
        textArea.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_JAVA);
        textArea.setEditable(false);
        textArea.setHighlightCurrentLine(false);
        add(new RTextScrollPane(textArea), BorderLayout.CENTER);
    }

    protected abstract List<String> getFilteredNames();

    public void setText(String text) {
        textArea.setText(text);
        // Moving the caret to the start makes the view show the top of the new text.
        textArea.setCaretPosition(0);
        Highlighter highlighter = textArea.getHighlighter();
        // The marks of the previous text are dropped first, as their offsets no longer fit the new
        // text.
        highlighter.removeAllHighlights();
        // For names [context, args] the pattern is \b(context|args)\b, so a lone args is marked
        // but the args inside argsList is not.
        Matcher matcher = Pattern.compile("\\b(" + String.join("|", getFilteredNames()) + ")\\b").matcher(text);
        while (matcher.find()) {
            try {
                highlighter.addHighlight(matcher.start(), matcher.end(), NAME_PAINTER);
            } catch (BadLocationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public String getText() {
        return textArea.getText();
    }
}
