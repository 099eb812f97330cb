/*
 * An empty-named tree node that groups tagged snippets; the gallery renderer supplies its label.
 */
package com.install4j.gui.views.installer.editor.codegallery;

import com.shared.gui.swing.tree.NamedNode;

public class CategoryNode extends NamedNode {
    public CategoryNode() {
        super("");
    }
}
