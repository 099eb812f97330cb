package com.guikit.base.swing.state;

/**
 * The state a view is brought to each time it is shown. The first apply initializes it.
 */
public abstract class InitialState {
    private boolean initialized;

    public void apply() {
        updateView();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    protected abstract void updateView();
}
