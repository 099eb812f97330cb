/*
 * Both icons are loaded once, when the class is first initialized, and shared as constants.
 */
package com.uikit.editor.icons;

import com.install4j.IconLoader;

import javax.swing.Icon;

/**
 * The icons of the code gallery.
 */
public class GalleryIcons {
    public static final Icon GALLERY_SMALL_ICON = IconLoader.loadIcon("gallery_16.png");
    public static final Icon GALLERY_LARGE_ICON = IconLoader.loadIcon("gallery_24.png");
}
