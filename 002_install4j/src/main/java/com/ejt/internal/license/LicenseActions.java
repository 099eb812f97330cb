package com.ejt.internal.license;

import java.awt.Image;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class LicenseActions {
    /**
     * Asks the user what to do about the expired licence. Closing the dialog means QUIT.
     */
    public static LicenseAction ask(List<Image> icons) {
        LicenseAction[] options = LicenseAction.values();
        int choice = JOptionPane.showOptionDialog(null, "Your license key has expired.", "License expired", JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, icons.isEmpty() ? null : new ImageIcon(icons.get(icons.size() - 1)), options, LicenseAction.ENTER_KEY);
        return choice < 0 ? LicenseAction.QUIT : options[choice];
    }
}
