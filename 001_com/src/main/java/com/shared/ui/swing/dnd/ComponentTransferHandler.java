package com.shared.ui.swing.dnd;

import java.awt.datatransfer.DataFlavor;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Transfer handler of one component that copies and moves its own data in its own flavor.
 */
public abstract class ComponentTransferHandler extends TransferHandler {
    protected abstract JComponent getTransferComponent();

    protected abstract DataFlavor[] getTransferFlavors();

    protected abstract DataFlavor getTransferFlavor();

    @Override
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }
}
