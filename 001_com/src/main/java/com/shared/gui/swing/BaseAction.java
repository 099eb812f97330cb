package com.shared.gui.swing;

import javax.swing.AbstractAction;

/**
 * Base of the IDE's actions; subclasses set the name, icon and accelerator as action values.
 */
public abstract class BaseAction extends AbstractAction {
}
