/*
 * Every insert or removal in the text refilters at once; attribute changes are ignored. setTree
 * only stores the tree and installs no model.
 */
package com.jidesoft.tree;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.tree.TreeModel;

/**
 * STAND-IN for JIDE's commercial tree QuickTreeFilterField: a text field whose text filters the
 * nodes of a tree model; the tree shows the filtered model.
 */
public class QuickTreeFilterField extends JTextField {
    private final FilterableTreeModel displayTreeModel;
    private JTree tree;

    public QuickTreeFilterField(TreeModel model) {
        displayTreeModel = new FilterableTreeModel(model);
        getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                applyFilter(getText());
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                applyFilter(getText());
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    public FilterableTreeModel getDisplayTreeModel() {
        return displayTreeModel;
    }

    public void applyFilter(String pattern) {
        displayTreeModel.setFilterText(pattern);
    }

    public void setHideEmptyParentNode(boolean hide) {
        displayTreeModel.setHideEmptyParentNode(hide);
    }

    public void setKeepAllChildren(boolean keep) {
        displayTreeModel.setKeepAllChildren(keep);
    }

    public void setTree(JTree tree) {
        this.tree = tree;
    }

    public JTree getTree() {
        return tree;
    }
}
