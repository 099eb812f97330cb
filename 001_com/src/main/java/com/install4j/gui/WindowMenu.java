/*
 * Window menu with two cycle actions on F2 and F3 with the shortcut mask. Each time the popup
 * opens, a separator and one radio item per open frame are appended, with the owner selected. When
 * it closes, everything past the first baseItemCount items is removed. WindowManager turns the
 * cycle actions on or off across all frames.
 */
package com.install4j.gui;

import com.framework.ui.swing.MenuBase;
import com.install4j.IconLoader;
import com.install4j.ide.ConfigFrame;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class WindowMenu extends MenuBase {
  /**
   * Read once at class load from the system property, with 60 as the default.
   */
  public static final Integer WINDOW_LIST_MAX_LENGTH = Integer.getInteger("install4j.windowListMaxFileLength", 60);

  private CycleWindowAction cycleNextAction;
  private CycleWindowAction cyclePreviousAction;

  private int baseItemCount;
  private ConfigFrame owner;

  public WindowMenu(ConfigFrame owner) {
    super("Window");
    this.owner = owner;

    cycleNextAction = new CycleWindowAction("Cycle To Next Window");
    cyclePreviousAction = new CycleWindowAction("Cycle To Previous Window");
    // Cycling starts disabled. WindowManager.updateWindowStates enables it once more than one
    // frame is open.
    setCycleEnabled(false);

    setMnemonic('W');
    add(cyclePreviousAction).setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, MenuBase.SHORTCUT_MASK));
    add(cycleNextAction).setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, MenuBase.SHORTCUT_MASK));

    // Counted after the two cycle items are added, so removal later keeps exactly those.
    baseItemCount = getPopupMenu().getComponentCount();
    getPopupMenu().addPopupMenuListener(new PopupMenuListener() {
      @Override
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        // The frame list is rebuilt on every opening, so titles and the window set are current
        // each time.
        addWindowItems();
      }

      @Override
      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        removeWindowItems();
      }

      @Override
      public void popupMenuCanceled(PopupMenuEvent e) {
      }
    });
  }

  private class CycleWindowAction extends AbstractAction {
    private CycleWindowAction(String name) {
      super(name, IconLoader.MENU_ICON);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      // One class serves both actions. The direction is chosen by comparing this instance with the
      // two fields.
      if (this == cyclePreviousAction) {
        WindowManager.cycleWindow(false, owner);
      } else if (this == cycleNextAction) {
        WindowManager.cycleWindow(true, owner);
      }
    }
  }

  public void setCycleEnabled(boolean cycleEnabled) {
    cycleNextAction.setEnabled(cycleEnabled);
    cyclePreviousAction.setEnabled(cycleEnabled);
  }

  private void addWindowItems() {
    addSeparator();
    for (ConfigFrame context : WindowManager.getWindows()) {
      WindowMenuItem windowMenuItem = new WindowMenuItem(context);
      JRadioButtonMenuItem radioButtonMenuItem = new JRadioButtonMenuItem(windowMenuItem);
      // The radio mark shows which frame owns this menu.
      radioButtonMenuItem.setSelected(context == owner);
      add(radioButtonMenuItem);
    }
  }

  private void removeWindowItems() {
    JPopupMenu popupMenu = getPopupMenu();
    // Removal runs from the end, so the remaining indices stay valid. It also removes the
    // separator that addWindowItems added.
    for (int i = popupMenu.getComponentCount() - 1; i >= baseItemCount; --i) {
      popupMenu.remove(i);
    }
  }

  private class WindowMenuItem extends AbstractAction {
    private ConfigFrame context;

    private WindowMenuItem(ConfigFrame context) {
      // The title is taken when the item is built. Because items are rebuilt on each opening, it
      // is current when shown.
      super(context.getTitle(), IconLoader.MENU_ICON);
      this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      WindowManager.bringToFront(context);
    }
  }
}
