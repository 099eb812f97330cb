package com.framework.base.ui;

/**
 * A frame of the IDE that opens editor dialogs; the dialogs are owned by it.
 */
public interface ConfigEditorContext {
}
