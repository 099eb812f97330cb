package com.framework.ui.swing;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JDialog;

/**
 * A dialog of the IDE on one of its windows, sized by its preferred width and height (-1 for the
 * packed size) and centered on its owner.
 */
public abstract class ConfigEditorContext extends JDialog {
    protected ConfigEditorContext(Window owner) {
        super(owner);
    }

    protected abstract int getPreferredWidth();

    protected abstract int getPreferredHeight();

    protected Rectangle getDialogBounds() {
        Dimension packed = getSize();
        int width = getPreferredWidth() > 0 ? getPreferredWidth() : packed.width;
        int height = getPreferredHeight() > 0 ? getPreferredHeight() : packed.height;
        Rectangle bounds = getOwner() != null && getOwner().isShowing() ? getOwner().getBounds() : getGraphicsConfiguration().getBounds();
        return new Rectangle(bounds.x + (bounds.width - width) / 2, bounds.y + (bounds.height - height) / 2, width, height);
    }
}
