package com.framework.ui.state;

import java.awt.Rectangle;

/**
 * Where an editor window was on the screen when it was closed.
 */
public class EditorState {
    private final Rectangle bounds;

    public EditorState(Rectangle bounds) {
        this.bounds = new Rectangle(bounds);
    }

    public Rectangle getBounds() {
        return new Rectangle(bounds);
    }
}
