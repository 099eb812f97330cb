/*
 * Keeps one ordered, static list of open config frames, with no duplicates. Callers get a
 * read-only view. Adding or removing a frame enables or disables cycling in every frame's window
 * menu, depending on whether more than one frame is open. Cycling moves to the neighbour of the
 * given frame with wraparound and then raises it.
 */
package com.install4j.gui;

import com.ejt.internal.gui.DialogParents;
import com.install4j.ide.ConfigFrame;

import java.awt.Frame;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class WindowManager {
  private static LinkedList<ConfigFrame> windows = new LinkedList<ConfigFrame>();
  /**
   * A live view over the same list, so it always reflects later adds and removes.
   */
  private static List<ConfigFrame> readOnlyWindows = Collections.unmodifiableList(windows);

  private WindowManager() {
  }

  public static List<ConfigFrame> getWindows() {
    return readOnlyWindows;
  }

  public static void updateWindowStates() {
    // Cycling is enabled only with two or more frames, and each frame is told after every add or
    // remove.
    boolean cycleEnabled = windows.size() > 1;
    for (ConfigFrame context : windows) {
      context.getWindowMenu().setCycleEnabled(cycleEnabled);
    }
  }

  public static void addWindow(ConfigFrame context) {
    // A frame that is already listed is ignored, which keeps the list free of duplicates.
    if (windows.contains(context)) {
      return;
    }

    windows.addLast(context);
    updateWindowStates();
  }

  public static void removeWindow(ConfigFrame context) {
    windows.remove(context);
    updateWindowStates();

    // The workspace is closed only when no remaining frame has the same class as the removed one.
    boolean otherExists = false;
    for (ConfigFrame window : windows) {
      if (window.getClass() == context.getClass()) {
        otherExists = true;
        break;
      }
    }
    if (!otherExists) {
      context.getWorkspace().close();
    }
  }

  public static void cycleWindow(boolean forward, ConfigFrame owner) {
    ListIterator<ConfigFrame> it =  windows.listIterator();
    // The iterator stops just after the owner. If the owner is not listed, it ends after the last
    // element, and forward cycling then gives the first frame.
    while (it.hasNext()) {
      ConfigFrame context = it.next();
      if (context == owner) {
        break;
      }
    }

    ConfigFrame context = null;
    if (forward) {
      if (it.hasNext()) {
        context = it.next();
      } else {
        context = windows.getFirst();
      }
    } else {
      // step back over the owner to reach the window before it, wrapping to the last one
      if (!it.hasPrevious() || it.previous() == null || !it.hasPrevious()) {
        context = windows.getLast();
      } else {
        context = it.previous();
      }
    }

    bringToFront(context);
  }

  public static void bringToFront(DialogParents appFrame) {
    // A minimized frame is restored before toFront, because raising alone would leave it
    // iconified.
    if ((appFrame.getExtendedState() & Frame.ICONIFIED) != 0) {
      appFrame.setExtendedState(Frame.NORMAL);
    }
    appFrame.toFront();
  }

}
