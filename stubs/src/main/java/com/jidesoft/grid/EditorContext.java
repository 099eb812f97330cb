package com.jidesoft.grid;

import com.jidesoft.converter.AbstractContext;

/**
 * STAND-IN for JIDE's commercial grid EditorContext (not in jide-oss): the key under which cell
 * editors and renderers are registered; contexts with the same name are equal.
 */
public class EditorContext extends AbstractContext {
    public static final EditorContext DEFAULT_CONTEXT = new EditorContext("");

    public EditorContext(String name) {
        super(name);
    }

    public EditorContext(String name, Object userObject) {
        super(name, userObject);
    }
}
