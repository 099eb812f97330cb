/*
 * Hooks install4j into the macOS application menu. installMacHandlers registers a listener,
 * removes the Preferences item and adds an About item. Quit closes the frames, and About opens the
 * About dialog over the active window.
 */
package com.install4j.gui;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;
import com.install4j.Install4JApplication;

public class MacAppHandler {
  private static class MacAppListener extends ApplicationAdapter {
    public void handleQuit(ApplicationEvent ev) {
      // The quit is marked unhandled, and closing is left to shutdownFrames.
      ev.setHandled(false);
      Install4JApplication.getInstance().shutdownFrames();
    }

    public void handleAbout(ApplicationEvent ev) {
      // Marking About as handled tells the system the app shows its own dialog, built below.
      ev.setHandled(true);

      AboutDialog aboutDialog = new AboutDialog(Install4JApplication.getInstance().getActiveWindow());
      aboutDialog.setVisible(true);
    }
  }

  public static void installMacHandlers() {
    Application.getApplication().addApplicationListener(new MacAppListener());
    Application.getApplication().removePreferencesMenuItem();
    Application.getApplication().addAboutMenuItem();
  }
}
