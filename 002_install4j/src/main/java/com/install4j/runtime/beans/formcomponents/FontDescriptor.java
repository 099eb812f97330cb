/*
 * Describes a font as a bean made of a type choice, a java.awt.Font, an int style and a size
 * percent value, each stored and returned exactly as given.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.Bean;

import java.awt.Font;

public class FontDescriptor implements Bean {
    private FontType fontType;
    private Font font;
    /**
     * fontStyle and fontSizePercent default to 0 and are not checked, so any int value is kept.
     */
    private int fontStyle;
    private int fontSizePercent;

    public FontType getFontType() {
        return fontType;
    }

    public void setFontType(FontType fontType) {
        this.fontType = fontType;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public int getFontSizePercent() {
        return fontSizePercent;
    }

    public void setFontSizePercent(int fontSizePercent) {
        this.fontSizePercent = fontSizePercent;
    }
}
