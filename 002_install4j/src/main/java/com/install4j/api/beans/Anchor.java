package com.install4j.api.beans;

/**
 * Where a component is placed in its cell.
 */
public enum Anchor {
    NORTHWEST, NORTH, NORTHEAST, WEST, CENTER, EAST, SOUTHWEST, SOUTH, SOUTHEAST;

    public boolean isCorner() {
        return this == NORTHWEST || this == NORTHEAST || this == SOUTHWEST || this == SOUTHEAST;
    }
}
