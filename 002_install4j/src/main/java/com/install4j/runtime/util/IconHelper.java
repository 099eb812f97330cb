package com.install4j.runtime.util;

import com.install4j.IconLoader;

import java.awt.Image;
import java.util.List;

public class IconHelper {
    /**
     * The window icons in their sizes.
     */
    public static List<Image> getFrameIconImages() {
        IconLoader.initialize();
        return IconLoader.FRAME_ICONS;
    }
}
