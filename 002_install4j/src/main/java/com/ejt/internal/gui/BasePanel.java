package com.ejt.internal.gui;

import javax.swing.JTabbedPane;

/**
 * A customizer panel; each tab is shown as a tab of the bean's editor.
 */
public class BasePanel extends JTabbedPane {
}
