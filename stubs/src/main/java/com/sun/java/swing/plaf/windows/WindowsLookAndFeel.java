package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicLookAndFeel;

/**
 * STAND-IN for the Windows look and feel of the JDK, which only Windows builds of the JDK hold:
 * jide-oss's StyledLabel asks whether it is the current look and feel, and on other systems the
 * missing class breaks the painting of every styled label. It is never the current look and feel
 * here.
 */
public abstract class WindowsLookAndFeel extends BasicLookAndFeel {
    /**
     * Whether mnemonics are hidden until Alt is pressed; they are not.
     */
    public static boolean isMnemonicHidden() {
        return false;
    }
}
