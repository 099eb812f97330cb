package com.framework.ui.util;

/**
 * A view that owns a panel built for it.
 */
public interface ComponentOwner {
}
