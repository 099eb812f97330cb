package com.jidesoft.editor.tokenmarker;

/**
 * STAND-IN for JIDE's commercial code editor PropsTokenMarker: properties file syntax.
 */
public class PropsTokenMarker extends TokenMarker {
}
