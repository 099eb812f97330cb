package com.base.common.util;

/**
 * A part [from, to] of a parent range. Progress set on the part, from 0 to 1, is passed on to the
 * parent mapped into that part.
 */
public class ProgressRange {
    private final float from;
    private final float to;
    private final ProgressRange parent;
    private float progress;

    public ProgressRange(float from, float to, ProgressRange parent) {
        this.from = from;
        this.to = to;
        this.parent = parent;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(1, progress));
        if (parent != null) {
            parent.setProgress(from + this.progress * (to - from));
        }
    }

    public float getProgress() {
        return progress;
    }
}
