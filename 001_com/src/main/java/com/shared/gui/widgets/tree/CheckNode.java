package com.shared.gui.widgets.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A row of a check tree: an object with an icon, checked or not; a disabled node can't be toggled.
 */
public class CheckNode<T> extends DefaultMutableTreeNode {
    private final Icon icon;
    private boolean checked;
    private boolean enabled = true;

    public CheckNode(T object, Icon icon, boolean checked) {
        super(object, false);
        this.icon = icon;
        this.checked = checked;
    }

    /**
     * A node for each object with the icon of the same index, checked if the object is in checked.
     */
    public static <T> List<CheckNode<T>> build(List<T> objects, List<Icon> icons, List<T> checked, CheckTree tree) {
        List<CheckNode<T>> nodes = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            nodes.add(new CheckNode<>(objects.get(i), icons.get(i), checked.contains(objects.get(i))));
        }
        return nodes;
    }

    public static List<Icon> repeat(Icon icon, int count) {
        return new ArrayList<>(Collections.nCopies(count, icon));
    }

    /**
     * The objects of the checked nodes.
     */
    public static <T> List<T> getChecked(List<CheckNode<T>> nodes) {
        List<T> objects = new ArrayList<>();
        for (CheckNode<T> node : nodes) {
            if (node.isChecked()) {
                objects.add(node.getUserObject());
            }
        }
        return objects;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getUserObject() {
        return (T)super.getUserObject();
    }

    public Icon getIcon() {
        return icon;
    }

    public boolean isChecked() {
        return checked;
    }

    void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
