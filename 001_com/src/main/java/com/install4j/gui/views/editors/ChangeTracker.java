/*
 * Marks itself changed on any property change event it is registered for; callers read the flag
 * and reset it through setChanged(false) to start tracking again.
 */
package com.install4j.gui.views.editors;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ChangeTracker implements PropertyChangeListener {

    private boolean changed;

    public void propertyChange(PropertyChangeEvent evt) {
        changed = true;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
