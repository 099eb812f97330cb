package com.install4j;

import com.ejt.internal.gui.DialogOptions;
import com.ejt.internal.gui.ScalableIcon;
import com.install4j.gui.views.wizard.WizardStep;
import com.install4j.runtime.beans.common.BeanIconHolder;

import java.awt.Component;
import java.awt.Image;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.UIManager;
import javax.swing.JComponent;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Loads the IDE's images from the class path folder com/install4j/images and shows its message
 * dialogs.
 */
public class IconLoader {
    private static final String IMAGES_PATH = "/com/install4j/images/";
    private static final String ICON_PATH = "/com/install4j/icons/";

    /**
     * Finds images by file name.
     */
    public static class ImageLoader {
        public URL getImageUrl(String name) {
            URL url = IconLoader.class.getResource(IMAGES_PATH + name);
            if (url == null) {
                throw new IllegalArgumentException("Image not found: " + name);
            }
            return url;
        }
    }

    /**
     * The user's answer to a confirmation dialog.
     */
    public static class DialogResult {
        private final boolean confirmed;

        DialogResult(boolean confirmed) {
            this.confirmed = confirmed;
        }

        public boolean isConfirmed() {
            return confirmed;
        }
    }

    public static final ImageLoader imageLoader = new ImageLoader();

    /**
     * A blank icon that lines up menu items without an icon of their own.
     */
    public static final Icon MENU_ICON = loadIcon("menu_16.png");

    /**
     * Folder icons of the trees: a closed folder, the same, and an open folder.
     */
    public static final Icon FOLDER_ICON = loadIcon("folder_16.png");
    public static final Icon CLOSED_FOLDER_ICON = FOLDER_ICON;
    public static final Icon OPEN_FOLDER_ICON = loadIcon("open_folder_16.png");

    /**
     * The window icons in their sizes; filled by initialize.
     */
    public static final List<Image> FRAME_ICONS = new ArrayList<>();

    public static synchronized void initialize() {
        if (FRAME_ICONS.isEmpty()) {
            for (int size : new int[] {16, 32, 48}) {
                FRAME_ICONS.add(new ImageIcon(imageLoader.getImageUrl("frame_" + size + ".png")).getImage());
            }
        }
    }

    /**
     * The 16 and 32 pixel icons of a bean from one SVG file in com/install4j/icons.
     */
    public static BeanIconHolder loadBeanIcons(String fileName) {
        URL url = IconLoader.class.getResource(ICON_PATH + fileName);
        if (url == null) {
            throw new IllegalArgumentException("Icon " + fileName + " not found");
        }
        return new BeanIconHolder(new ScalableIcon(url, 16), new ScalableIcon(url, 32));
    }

    public static Icon loadIcon(String name) {
        return new ImageIcon(imageLoader.getImageUrl(name));
    }

    /**
     * Asks a question with the two answers; the message type is one of JOptionPane's.
     */
    public static DialogResult showConfirmDialog(Component parent, String title, String message, DialogOptions yes, DialogOptions no, int messageType) {
        Object[] options = {yes.getText(), no.getText()};
        int answer = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.YES_NO_OPTION, messageType, null, options, options[0]);
        return new DialogResult(answer == 0);
    }

    /**
     * Asks a question of a wizard step, over the wizard's window.
     */
    public static DialogResult showConfirm(WizardStep step, String message, DialogOptions yes, DialogOptions no, int messageType) {
        return showConfirmDialog(step.getParentWindow(), Install4JApplication.PRODUCT_ID, message, yes, no, messageType);
    }

    public static void showMessageDialog(Component parent, String title, String message, int messageType) {
        JOptionPane.showMessageDialog(parent, message, title, messageType);
    }

    /**
     * Asks a question with the two answers and returns the one chosen; closing the dialog answers no.
     */
    public static DialogOptions showConfirmation(Component parent, String message, DialogOptions yes, DialogOptions no, int messageType) {
        Object[] options = {yes.getText(), no.getText()};
        int answer = JOptionPane.showOptionDialog(parent, message, Install4JApplication.PRODUCT_ID, JOptionPane.YES_NO_OPTION, messageType, null, options, options[0]);
        return answer == 0 ? yes : no;
    }

    public static void showMessage(Component parent, String message, int messageType) {
        JOptionPane.showMessageDialog(parent, message, Install4JApplication.PRODUCT_ID, messageType);
    }

    /**
     * Puts a small margin around a component that is shown as a tab of a property panel.
     */
    public static void prepareComponent(JComponent component) {
        component.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }
}
