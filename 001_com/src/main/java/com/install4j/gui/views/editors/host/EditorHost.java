package com.install4j.gui.views.editors.host;

/**
 * The project window whose code editors are shown.
 */
public interface EditorHost {
}
