package com.jidesoft.editor.tokenmarker;

/**
 * STAND-IN for JIDE's commercial code editor HTMLTokenMarker: HTML syntax.
 */
public class HTMLTokenMarker extends TokenMarker {
}
