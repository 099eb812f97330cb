/*
 * Reports whether config IDs are shown, and the gray used for ID text.
 */
package com.install4j.gui.views.editors;

import java.awt.Color;

public interface IdDisplayOptions {
    public Color GRAY = new Color(128, 128, 128);
    boolean isShowIds();
}
