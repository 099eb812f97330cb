package com.shared.gui.swing;

import javax.swing.AbstractAction;

/**
 * A menu and tool bar action; subclasses set its name, icon and accelerator with putValue.
 */
public abstract class BaseAction extends AbstractAction {
}
