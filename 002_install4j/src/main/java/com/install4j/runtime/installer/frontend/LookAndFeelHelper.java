package com.install4j.runtime.installer.frontend;

import com.ejt.internal.gui.SwingHelper;

public class LookAndFeelHelper {
    /**
     * Sets the platform's look and feel, whatever look and feel is set already.
     */
    public static void setLookAndFeelUnconditional() {
        SwingHelper.initLookAndFeel();
    }
}
