package com.uikit.editor.icons;

import com.install4j.IconLoader;

import javax.swing.Icon;

/**
 * Icons of the code gallery action.
 */
public class GalleryIcons {
    public static final Icon GALLERY_SMALL_ICON = IconLoader.loadIcon("code_gallery_16.png");
    public static final Icon GALLERY_LARGE_ICON = IconLoader.loadIcon("code_gallery_24.png");
}
