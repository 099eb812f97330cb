package com.install4j.gui.views.tree.editing;

/**
 * An editor of one selected object: the object and the handler that shows the selection.
 */
public interface ContextHolder<C, T> {
    C getTarget();

    SelectionHandler<? extends T> getHandler();
}
