/*
 * A "Reopen" submenu listing recent projects from the global config. rebuildItems clears and
 * refills it. A path item opens that project in the owning frame, and "Clear List" clears the
 * stored list.
 */
package com.install4j.gui;

import com.install4j.IconLoader;
import com.install4j.config.GlobalConfig;
import com.install4j.ide.ConfigFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class ReopenMenu extends JMenu implements ActionListener {
  private static final String CLEAR_LIST_COMMAND = "clearList";

  private ConfigFrame owner;

  public ReopenMenu(ConfigFrame owner) {
    this.owner = owner;
    setText("Reopen");
    setIcon(IconLoader.MENU_ICON);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Only the Clear List item has this command. Every other item's text is a project path passed
    // to openRecent.
    if (e.getActionCommand().equals(CLEAR_LIST_COMMAND)) {
      GlobalConfig.getInstance().clearRecentProjects();
    } else {
      JMenuItem item = (JMenuItem) e.getSource();
      String path = item.getText();
      owner.openRecent(path);
    }
  }

  public void rebuildItems() {
    // The menu is emptied first so that repeated rebuilds do not stack duplicate items.
    removeAll();

    GlobalConfig config = GlobalConfig.getInstance();
    List<String> recentFiles = config.getRecentProjects();
    if (recentFiles.size() > 0) {
      for (String recentFile : recentFiles) {
        JMenuItem item = new JMenuItem(recentFile);
        item.addActionListener(this);
        add(item);
      }
      addSeparator();
      JMenuItem item = new JMenuItem("Clear List");
      item.setActionCommand(CLEAR_LIST_COMMAND);
      item.addActionListener(this);
      add(item);
    } else {
      JMenuItem empty = new JMenuItem("(Empty)");
      empty.setEnabled(false);
      add(empty);
    }
  }
}
