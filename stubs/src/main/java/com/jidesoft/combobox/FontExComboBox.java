package com.jidesoft.combobox;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.JComboBox;

/**
 * STAND-IN for JIDE's commercial combobox FontExComboBox: an editable drop-down of the font
 * family names; the selected font has the chosen family at the size of the font it was given.
 */
public class FontExComboBox extends JComboBox<String> {
    private Font font;

    public FontExComboBox() {
        super(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
        setEditable(true);
    }

    public void setSelectedFont(Font font) {
        this.font = font;
        setSelectedItem(font == null ? "" : font.getFamily());
    }

    public Font getSelectedFont() {
        Object item = getEditor().getItem();
        String family = item == null ? "" : item.toString().trim();
        if (family.isEmpty()) {
            return null;
        }
        return new Font(family, font == null ? Font.PLAIN : font.getStyle(), font == null ? 12 : font.getSize());
    }
}
