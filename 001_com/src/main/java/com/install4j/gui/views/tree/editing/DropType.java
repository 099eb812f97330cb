/*
 * The three positions a drop can take relative to a tree node: above, below or inside it.
 */
package com.install4j.gui.views.tree.editing;

public enum DropType {
    DROP_TYPE_ABOVE,
    DROP_TYPE_BELOW,
    DROP_TYPE_INSIDE;
}
