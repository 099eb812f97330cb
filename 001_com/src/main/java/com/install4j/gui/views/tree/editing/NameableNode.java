/*
 * Gives read and write access to a node's name; NodeTransferHandler uses it to keep sibling names
 * unique.
 */
package com.install4j.gui.views.tree.editing;

public interface NameableNode {
    String getName();

    void setName(String name);
}
