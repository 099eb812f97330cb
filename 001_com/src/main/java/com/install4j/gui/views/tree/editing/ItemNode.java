/*
 * An abstract ConfigNode subtype; NodeRenderer styles its instances through customizeLabel.
 */
package com.install4j.gui.views.tree.editing;

public abstract class ItemNode extends ConfigNode {
    protected ItemNode(String text) {
        super(text);
    }
}
