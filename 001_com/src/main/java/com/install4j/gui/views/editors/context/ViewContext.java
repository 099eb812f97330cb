package com.install4j.gui.views.editors.context;

/**
 * The project window an editor works for.
 */
public interface ViewContext {
}
