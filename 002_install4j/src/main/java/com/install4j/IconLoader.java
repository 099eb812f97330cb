package com.install4j;

import com.ejt.internal.gui.ScalableIcon;
import com.install4j.runtime.beans.common.BeanIconHolder;

import java.net.URL;

/**
 * Loads the IDE's icons from the resource folder com/install4j/icons.
 */
public class IconLoader {

    private static final String ICON_PATH = "/com/install4j/icons/";

    /**
     * The 16 and 32 pixel icons of a bean from one SVG file.
     */
    public static BeanIconHolder loadBeanIcons(String fileName) {
        URL url = IconLoader.class.getResource(ICON_PATH + fileName);
        if (url == null) {
            throw new IllegalArgumentException("Icon " + fileName + " not found");
        }
        return new BeanIconHolder(new ScalableIcon(url, 16), new ScalableIcon(url, 32));
    }

    private IconLoader() {
    }
}
