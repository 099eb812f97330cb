/*
 * Builds a modal About window. A white logo column spans the left side; info, content, filler and
 * button rows stack on the right. The constructor's order matters: links and the OK button must
 * exist before layoutContent adds them to the info panel and button row and makes OK the default
 * button. Listeners and the Escape binding are attached after that. Pressing OK, or Escape through
 * the same listener, only hides the dialog.
 */
package com.install4j.gui;

import com.framework.ui.swing.ConfigEditorContext;
import com.framework.ui.swing.KeyBindings;
import com.framework.ui.swing.LayoutUtils;
import com.framework.ui.swing.LinkButton;
import com.install4j.IconLoader;
import com.install4j.Install4JApplication;
import com.install4j.config.GlobalConfig;
import com.ejt.internal.gui.DialogParents;
import com.install4j.config.panel.ContentPanel;
import com.install4j.gui.link.UrlTarget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class AboutDialog extends ConfigEditorContext implements ActionListener {
  private static final Icon ABOUT_ICON = IconLoader.loadIcon("about.png");

  private static final int PREFERRED_WIDTH = 450;
  /**
   * Returned unchanged by getPreferredHeight to the base class.
   */
  private static final int PREFERRED_HEIGHT = -1;

  private UrlTarget websiteLink;
  private UrlTarget newsLink;
  private JButton okButton;

  public AboutDialog(DialogParents appFrame) {
    super(appFrame);

    // The order is required. createInfoPanel reads the two link targets and createButtonRow reads
    // okButton, so both must be set before layoutContent runs.
    createLinks();
    createButton();
    layoutContent();
    addListeners();
    initKeyboard();
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Only the OK button is handled. Other sources are ignored.
    if (e.getSource() == okButton) {
      setVisible(false);
    }
  }

  @Override
  protected int getPreferredWidth() {
    return PREFERRED_WIDTH;
  }

  @Override
  protected int getPreferredHeight() {
    return PREFERRED_HEIGHT;
  }

  private void createLinks() {
    websiteLink = new UrlTarget(Install4JApplication.HOME_URL);
    newsLink = new UrlTarget(Install4JApplication.BLOG_URL);
  }

  private void createButton() {
    okButton = new JButton("OK");
  }

  private void layoutContent() {
    setModal(true);
    setTitle("About install4j");
    JPanel contentPanel = (JPanel) getContentPane();
    contentPanel.setLayout(new GridBagLayout());

    GridBagConstraints cons = new GridBagConstraints();

    cons.anchor = GridBagConstraints.NORTHWEST;
    cons.gridx = 0;
    cons.gridy = 0;
    // The logo column spans all five rows of the right side, and its vertical weight lets it
    // stretch to full height.
    cons.gridheight = 5;
    cons.weighty = 1;
    cons.fill = GridBagConstraints.VERTICAL;

    contentPanel.add(createLogoPanel(), cons);

    cons.gridheight = 1;
    cons.gridx = 1;
    cons.weighty = 0;
    cons.weightx = 1;
    cons.fill = GridBagConstraints.HORIZONTAL;
    contentPanel.add(createInfoPanel(), cons);
    // The insets are set only after the info panel is added, so that panel sits flush while the
    // later rows get padding.
    cons.insets = new Insets(10, 5, 0, 5);
    cons.gridy++;
    // The new panel is given the dialog's own content pane as its argument.
    contentPanel.add(new ContentPanel((JPanel) getContentPane()), cons);

    cons.insets.top = 5;
    cons.insets.bottom = 5;
    cons.gridy++;
    // This empty panel takes the spare vertical space and keeps the button row at the bottom.
    cons.weighty = 1;
    cons.fill = GridBagConstraints.VERTICAL;
    contentPanel.add(new JPanel(), cons);

    cons.gridy++;
    cons.weighty = 0;
    cons.fill = GridBagConstraints.HORIZONTAL;
    contentPanel.add(createButtonRow(), cons);

    // Pressing Enter triggers OK, which hides the dialog through actionPerformed.
    getRootPane().setDefaultButton(okButton);

    pack();
    pack();
    // Width and height come from getDialogBounds, which can use the overridden getPreferredWidth
    // and getPreferredHeight.
    setBounds(getDialogBounds());
  }

  private void addListeners() {
    okButton.addActionListener(this);
  }

  private void initKeyboard() {
    // Escape is bound with this listener and okButton as arguments, so it ends in the same hide
    // path as clicking OK.
    KeyBindings.bind(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, okButton, (JPanel) getContentPane(), this, KeyEvent.VK_ESCAPE, 0);
  }

  private JPanel createLogoPanel() {
    JPanel logoPanel = new JPanel(new BorderLayout());
    logoPanel.setBackground(Color.white);
    logoPanel.setOpaque(true);

    logoPanel.add(new JLabel(ABOUT_ICON), BorderLayout.SOUTH);
    return logoPanel;
  }

  private Box createButtonRow() {
    return LayoutUtils.createRow(new Component[]{Box.createGlue(), okButton, Box.createGlue()}, SwingConstants.CENTER);
  }

  private JPanel createInfoPanel() {
    JPanel infoPanel = new JPanel(new GridBagLayout());

    GridBagConstraints cons = new GridBagConstraints();

    cons.gridx = 0;
    // A relative gridy puts each add on the next row.
    cons.gridy = GridBagConstraints.RELATIVE;
    cons.anchor = GridBagConstraints.NORTHWEST;

    cons.insets = new Insets(0, 0, 5, 0);
    cons.weightx = 1;
    cons.fill = GridBagConstraints.HORIZONTAL;
    cons.insets.bottom = 0;
    infoPanel.add(new JSeparator(), cons);

    // The text rows keep their natural width. Only the separators stretch across the panel.
    cons.weightx = 0;
    cons.fill = GridBagConstraints.NONE;
    // The edition wording depends on the global multi-platform flag, read once when the panel is
    // built.
    boolean multiPlatform = GlobalConfig.getInstance().isMultiPlatform();
    infoPanel.add(new JLabel("install4j" + (multiPlatform ? " Multi-Platform Edition " : " Windows Edition ") + "5.0.11" + " (build " + "5442" + ")"), cons);

    Box editionPanel = Box.createHorizontalBox();
    editionPanel.add(new JLabel("Copyright 2001-2010 "));
    editionPanel.add(new LinkButton("Example Software Ltd", websiteLink));
    infoPanel.add(editionPanel, cons);

    Box visitPanel = Box.createHorizontalBox();
    visitPanel.add(new JLabel("Visit "));
    visitPanel.add(new LinkButton(Install4JApplication.BLOG_URL.toString(), newsLink));
    visitPanel.add(new JLabel(" for news and updates"));
    infoPanel.add(visitPanel, cons);

    cons.weightx = 1;
    cons.fill = GridBagConstraints.HORIZONTAL;
    // This top inset also changes the shared insets object, but it is applied only to the last
    // separator because nothing is added after it.
    cons.insets.top = 5;
    infoPanel.add(new JSeparator(), cons);

    infoPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 10, 5));
    infoPanel.setBackground(Color.white);
    infoPanel.setOpaque(true);

    return infoPanel;
  }
}
