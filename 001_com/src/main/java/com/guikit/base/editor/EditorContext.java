package com.guikit.base.editor;

import com.common.config.ConfigContext;

/**
 * An editor of configuration objects: new objects it creates belong to its config object.
 */
public interface EditorContext {
    ConfigContext getConfigObject();
}
