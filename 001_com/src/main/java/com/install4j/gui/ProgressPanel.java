/*
 * Status bar for a config frame. From left to right it has a message area with a progress bar, a
 * time box, a state label and a handle icon, each in one GridBag row. Progress is scaled to 0 to
 * 1000. An empty message is replaced by license text from the global license info. The state
 * starts as idle, and setState updates the icon and text for the two known states.
 */
package com.install4j.gui;

import com.commons.gui.swing.WindowIcons;
import com.ejt.internal.status.FrameState;
import com.install4j.config.license.LicenseInfo;
import com.install4j.IconLoader;
import com.install4j.config.GlobalConfig;
import com.install4j.ide.ConfigFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class ProgressPanel extends JPanel {
  /**
   * Only these two values change the state label. Others are stored but leave the label as it was.
   */
  public static final int STATE_IDLE = 1;
  public static final int STATE_BUSY = 2;

  private static final Icon IDLE_ICON = IconLoader.loadIcon("idle_16.png");
  private static final Icon BUSY_ICON = IconLoader.loadIcon("busy_16.png");
  private static final Icon HANDLE_ICON = IconLoader.loadIcon("handle_12.png");

  private ConfigFrame owner;
  private int state;

  private JLabel messageLabel;
  private JProgressBar progressBar;
  private JLabel timeLabel;
  private JLabel stateLabel;
  private JLabel handleLabel;

  public ProgressPanel(ConfigFrame owner) {
    this.owner = owner;
    createComponents();
    layoutComponents();
    setState(STATE_IDLE);
  }

  public void setProgressVisible(boolean visible) {
    // Progress is reset to zero with empty text on every show or hide, so the bar never reappears
    // with old progress.
    setProgress(0, "");
    progressBar.setVisible(visible);
  }

  public boolean isProgressVisible() {
    return progressBar.isVisible();
  }

  public void setProgress(float progress, String text) {
    // A fraction is mapped to the 0..1000 bar, for example 0.25 gives 250. A null text keeps the
    // previous string.
    progressBar.setValue((int) (1000 * progress));
    if (text != null) {
      progressBar.setString(text);
    }
  }

  public void setMessage(String message) {
    // A null or empty message falls back to the license notice. An evaluation license with 12 days
    // left shows "unlicensed copy for evaluation purposes, 12 days remaining".
    if (message == null || message.length() == 0) {
      LicenseInfo info = GlobalConfig.getInstance().getLicense();
      switch (info.getLicenseType()) {
        case EVAL: {
          message = "unlicensed copy for evaluation purposes, " + info.getDaysRemaining() + " days remaining";
          break;
        }
        case TEMPORARY: {
          message = "temporary license key, " + info.getDaysRemaining() + " days remaining";
          break;
        }
        default: {
          // Other license types get a single space rather than empty text, matching the blank
          // labels created in createComponents.
          message = " ";
        }
      }
    }
    messageLabel.setText(message);
  }

  /**
   * Shows the licence state in the message; markCompatible is not shown.
   */
  public void setLicenseState(FrameState state, boolean markCompatible) {
    // The license type is changed globally before the message is rebuilt from it. setMessage(null)
    // always takes the license branch.
    GlobalConfig.getInstance().getLicense().setLicenseType(state);
    setMessage(null);
  }

  public void setProjectVersion(int projectVersion) {
    messageLabel.setToolTipText("Project version " + projectVersion);
  }

  public String getTimeText() {
    return timeLabel.getText();
  }

  public void setTimeRemaining(int remaining) {
    // -1 blanks the box. Other values are seconds shown as mm:ss, so 125 gives "02:05". Minutes
    // are not capped, so 6000 gives "100:00".
    if (remaining == -1) {
      timeLabel.setText(" ");
    } else {
      StringBuffer buff = new StringBuffer();
      int min = remaining / 60;
      int sec = remaining - min * 60;
      if (min < 10) {
        buff.append('0');
      }
      buff.append(min);
      buff.append(':');
      if (sec < 10) {
        buff.append('0');
      }
      buff.append(sec);
      timeLabel.setText(buff.toString());
    }
  }

  public ConfigFrame getOwner() {
    return owner;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
    if (state == STATE_IDLE) {
      stateLabel.setIcon(IDLE_ICON);
      stateLabel.setText("Idle");
    } else if (state == STATE_BUSY) {
      stateLabel.setIcon(BUSY_ICON);
      stateLabel.setText("Busy");
    }
  }

  private void createComponents() {
    messageLabel = new JLabel(" ");
    messageLabel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));

    // Ranges from 0 to 1000 to match the scaling in setProgress. It stays hidden until
    // setProgressVisible(true) is called.
    progressBar = new JProgressBar(0, 1000);
    progressBar.setVisible(false);
    progressBar.setBorderPainted(false);
    progressBar.setBorder(null);
    // The text is painted on the bar only outside the Aqua look and feel.
    if (!WindowIcons.isAquaLookAndFeel()) {
      progressBar.setStringPainted(true);
    }
    Dimension pref = progressBar.getPreferredSize();
    // The bar is given the label's height so showing it does not change the status bar's height.
    pref.height = messageLabel.getPreferredSize().height;
    progressBar.setPreferredSize(pref);

    timeLabel = new JLabel(" ", SwingConstants.CENTER);
    timeLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    pref = timeLabel.getPreferredSize();
    // Fixed widths, 60 for time and 150 for state, keep these boxes steady while their text
    // changes.
    pref.width = 60;
    timeLabel.setMinimumSize(pref);
    timeLabel.setPreferredSize(pref);

    stateLabel = new JLabel(" ");
    stateLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    pref = stateLabel.getPreferredSize();
    pref.width = 150;
    stateLabel.setMinimumSize(pref);
    stateLabel.setPreferredSize(pref);
    stateLabel.setIconTextGap(8);

    handleLabel = new JLabel(HANDLE_ICON);
  }

  private void layoutComponents() {
    setLayout(new GridBagLayout());

    GridBagConstraints cons = new GridBagConstraints();
    cons.gridy = 0;
    cons.gridx = 0;
    cons.weighty = 1;
    cons.weightx = 1;
    // Only the message panel has horizontal weight, so it takes all extra width. The boxes to its
    // right keep their set sizes.
    cons.fill = GridBagConstraints.BOTH;
    cons.anchor = GridBagConstraints.SOUTH;

    JPanel messagePanel = new JPanel(new BorderLayout());
    messagePanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    messagePanel.add(messageLabel, BorderLayout.WEST);
    messagePanel.add(progressBar, BorderLayout.CENTER);

    add(messagePanel, cons);

    cons.gridx = 1;
    cons.weightx = 0;
    cons.fill = GridBagConstraints.NONE;
    add(timeLabel, cons);

    cons.gridx = 2;
    add(stateLabel, cons);

    cons.gridx = 3;
    add(handleLabel, cons);
  }
}
