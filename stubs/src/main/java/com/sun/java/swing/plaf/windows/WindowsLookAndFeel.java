package com.sun.java.swing.plaf.windows;

import javax.swing.LookAndFeel;

/**
 * STAND-IN for the Windows look and feel of the JDK, which exists only in the JDK for Windows.
 * jide-oss's styled labels test for it while they paint; without the class they fail elsewhere.
 * Nothing sets it as the look and feel.
 */
public abstract class WindowsLookAndFeel extends LookAndFeel {
    public static boolean isMnemonicHidden() {
        return true;
    }
}
