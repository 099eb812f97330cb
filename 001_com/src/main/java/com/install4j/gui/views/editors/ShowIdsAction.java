/*
 * Swing action that runs a callback and then fires a "toggled" property change so listeners can
 * refresh afterwards. The constructor fills in the menu and toolbar values and uses the item name
 * in the tooltip.
 */
package com.install4j.gui.views.editors;

import com.framework.ui.swing.MenuBase;
import com.install4j.IconLoader;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public class ShowIdsAction extends AbstractAction {
    public static final String TOGGLED_PROPERTY = "toggled";

    /**
     * K with MenuBase.SHORTCUT_MASK and Shift; ToggleIdPanel defines the same keystroke.
     */
    private static final KeyStroke ACCELERATOR = KeyStroke.getKeyStroke(KeyEvent.VK_K, MenuBase.SHORTCUT_MASK | InputEvent.SHIFT_MASK);

    private static final Icon SMALL_ICON = IconLoader.loadIcon("id_16.png");
    private static final Icon LARGE_ICON = IconLoader.loadIcon("id_24.png");

    private Callback callback;

    public ShowIdsAction(String itemName, Callback callback) {
        this.callback = callback;

        putValue(NAME, "Show IDs");
        // Example: itemName "screens" gives "Show the IDs of all screens".
        putValue(SHORT_DESCRIPTION, "Show the IDs of all " + itemName);
        putValue(Action.SMALL_ICON, SMALL_ICON);
        putValue("largeIcon", LARGE_ICON);
        putValue(ACCELERATOR_KEY, ACCELERATOR);
        putValue("toolbarText", new String[]{"Show", "IDs"});
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        callback.run();
        // Fired after the callback with both values null; AbstractAction drops a change only when
        // both values are non-null and equal, so this event always reaches registered listeners.
        firePropertyChange(TOGGLED_PROPERTY, null, null);
    }

    public interface Callback {
        void run();
    }
}
