package com.shared.editor.code;

import com.shared.gui.swing.actions.ActionCollector;

/**
 * The actions of a code editor for its menu, tool bar and popup.
 */
public abstract class BaseKeyMapPage {
    private final Object component;

    protected BaseKeyMapPage(Object component) {
        this.component = component;
    }

    public Object getComponent() {
        return component;
    }

    public void addToMenu(ActionCollector collector) {
    }

    public void addToToolbar(ActionCollector collector) {
    }

    public void addToPopup(ActionCollector collector) {
    }

    /**
     * The key the key bindings are stored under.
     */
    protected abstract String getKeyMapKey();

    public ActionSupport getActionSupport() {
        return new ActionSupport();
    }

    /**
     * Registers the page's actions with a dialog's tool bar.
     */
    public class ActionSupport {
        public void registerActions(ActionCollector collector) {
            addToToolbar(collector);
        }
    }
}
