/*
 * Pairs a small and a large scalable icon so bean infos can recolour and hand out both sizes
 * together.
 */
package com.install4j.runtime.beans.common;

import com.ejt.internal.gui.ScalableIcon;

import java.awt.Color;

public record BeanIconHolder(ScalableIcon small, ScalableIcon large) {

    /**
     * Returns a new holder rather than changing this one, so a shared holder keeps its colours.
     */
    public BeanIconHolder changeColor(final Color markerColor) {
        return new BeanIconHolder(small.withColor(markerColor), large.withColor(markerColor));
    }

    public BeanIconHolder changeMarkerColor(final Color markerColor) {
        return new BeanIconHolder(small.withMarkerColor(markerColor), large.withMarkerColor(markerColor));
    }

    /**
     * Returns the small icon when small is true and the large icon otherwise.
     */
    public ScalableIcon size(boolean small) {
        return small ? this.small : large;
    }
}
