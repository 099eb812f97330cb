package com.jidesoft.combobox;

import javax.swing.JPanel;

/**
 * STAND-IN for JIDE's commercial combobox PopupPanel: the panel a combo box pops up to choose a
 * value in; it calls the commit listener once a value is chosen.
 */
public class PopupPanel extends JPanel {
    private Object selectedObject;
    private Runnable commitListener;

    public Object getSelectedObject() {
        return selectedObject;
    }

    public void setSelectedObject(Object selectedObject) {
        this.selectedObject = selectedObject;
    }

    void setCommitListener(Runnable commitListener) {
        this.commitListener = commitListener;
    }

    protected void commit() {
        if (commitListener != null) {
            commitListener.run();
        }
    }
}
