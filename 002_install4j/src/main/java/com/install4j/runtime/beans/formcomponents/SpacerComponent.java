/*
 * Holds one int height on SystemFormComponent, 0 until set, with no range check.
 */
package com.install4j.runtime.beans.formcomponents;

public class SpacerComponent extends SystemFormComponent {
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
