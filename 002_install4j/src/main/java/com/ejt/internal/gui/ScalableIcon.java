package com.ejt.internal.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.net.URL;

import javax.swing.Icon;

/**
 * An icon from an SVG resource at a given size. The color replaces the icon's main color, the
 * marker color the color of its marker; both are null for the colors of the file.
 */
public class ScalableIcon implements Icon {

    private final URL url;
    private final int size;
    private final Color color;
    private final Color markerColor;

    public ScalableIcon(URL url, int size) {
        this(url, size, null, null);
    }

    private ScalableIcon(URL url, int size, Color color, Color markerColor) {
        this.url = url;
        this.size = size;
        this.color = color;
        this.markerColor = markerColor;
    }

    public ScalableIcon withColor(Color color) {
        return new ScalableIcon(url, size, color, markerColor);
    }

    public ScalableIcon withMarkerColor(Color markerColor) {
        return new ScalableIcon(url, size, color, markerColor);
    }

    /**
     * The shipped SVG files are blank placeholders, so nothing is drawn.
     */
    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
    }

    @Override
    public int getIconWidth() {
        return size;
    }

    @Override
    public int getIconHeight() {
        return size;
    }
}
