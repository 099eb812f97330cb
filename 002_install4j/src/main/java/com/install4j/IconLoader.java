package com.install4j;

import com.ejt.internal.gui.DialogOptions;

import java.awt.Component;
import java.awt.Image;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Loads the IDE's images from the class path folder com/install4j/images and shows its message
 * dialogs.
 */
public class IconLoader {
    private static final String IMAGES_PATH = "/com/install4j/images/";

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

    public static void showMessageDialog(Component parent, String title, String message, int messageType) {
        JOptionPane.showMessageDialog(parent, message, title, messageType);
    }
}
