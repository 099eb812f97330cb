/*
 * Extends the label style with two slider colors, one for the tick marks and one for the track.
 * Each stays null until its setter runs.
 */
package com.install4j.runtime.beans.widgets;

import java.awt.Color;

public class SliderWidgetStyle extends AbstractLabelWidgetStyle {
    private Color tickColor;
    private Color trackColor;

    public Color getTickColor() {
        return tickColor;
    }

    public void setTickColor(Color tickColor) {
        this.tickColor = tickColor;
    }

    public Color getTrackColor() {
        return trackColor;
    }

    public void setTrackColor(Color trackColor) {
        this.trackColor = trackColor;
    }
}
