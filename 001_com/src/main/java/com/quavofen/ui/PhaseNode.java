/*
 * Swing tree node for one wizard phase: its index, key, title, description, an optional summary
 * and a selected flag; the one-argument constructor instead makes a separator node that shows only
 * its fixed text.
 */
package com.quavofen.ui;

import javax.swing.tree.DefaultMutableTreeNode;

public class PhaseNode extends DefaultMutableTreeNode {
    private int index;
    private String key;
    private String title;
    private String description;
    private String text;
    private String summary;
    private boolean separator = false;
    private boolean selected = false;

    public PhaseNode(int index, String key, String title, String description) {
        this.index = index;
        this.key = key;
        this.title = title;
        this.description = description;
    }

    public PhaseNode(String text) {
        this.text = text;
        separator = true;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isSeparator() {
        return separator;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The label is built once and cached in text. Index 3 with title "Setup" gives "3. Setup",
     * while index 0 or below shows the title alone. Separator nodes already have text and skip
     * this step.
     */
    @Override
    public String toString() {
        if (text == null) {
            if (index > 0) {
                text = index + ". " + title;
            } else {
                text = title;
            }
        }
        return text;
    }
}
