package com.jidesoft.editor.tokenmarker;

/**
 * STAND-IN for JIDE's commercial code editor TokenMarker: names the syntax an editor highlights.
 * The project's source editor hands the highlighting on to RSyntaxTextArea.
 */
public abstract class TokenMarker {
}
