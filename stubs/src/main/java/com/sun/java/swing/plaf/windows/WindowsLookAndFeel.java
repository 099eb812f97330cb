package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * STAND-IN for the JDK's Windows look and feel, which only Windows builds of the JDK hold. jide-oss
 * paints StyledLabels after asking whether this look and feel is active, so without the class that
 * painting fails elsewhere; this class is never the active look and feel.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel {
    /**
     * Mnemonics are always shown.
     */
    public static boolean isMnemonicHidden() {
        return false;
    }
}
