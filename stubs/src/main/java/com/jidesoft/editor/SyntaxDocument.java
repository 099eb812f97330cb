package com.jidesoft.editor;

import org.fife.ui.rsyntaxtextarea.RSyntaxDocument;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;

/**
 * STAND-IN for JIDE's commercial code editor SyntaxDocument: the document of a source editor,
 * an RSyntaxTextArea document.
 */
public class SyntaxDocument extends RSyntaxDocument {
    public SyntaxDocument() {
        super(SyntaxConstants.SYNTAX_STYLE_NONE);
    }
}
