/*
 * A modal dialog that chooses the JDK home for an editor target's settings. The choices are the
 * homes of the globally known configurations, or a path typed into the editable combo box. The
 * constructor builds the choice and preselects the current home. showDialog blocks until OK or
 * Cancel hides the dialog, and only after OK does it write the trimmed choice back, and only when
 * the target's settings are JavaSettings.
 */
package com.shared.editor.code.dialogs;

import com.install4j.config.GlobalConfig;
import com.install4j.config.model.ConfigEntry;
import com.install4j.config.settings.JavaSettings;
import com.shared.editor.code.jdk.EditorTarget;
import com.shared.editor.code.jdk.SettingsEditor;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Chooses the JDK that the code of an editor target is compiled against, among the JDKs the IDE
 * knows or any JDK home typed in; none means the JDK the IDE runs on.
 */
public class JdkConfigDialog<S> extends JDialog implements ConfigDialog {
    /**
     * The first item of the combo box, which stands for the JDK the IDE runs on, as the label
     * says.
     */
    private static final String NONE = "";

    private final EditorTarget<S> target;
    private final JComboBox<String> homeComboBox = new JComboBox<>();
    /**
     * Set by close just before the dialog is hidden, and read by showDialog once setVisible
     * returns.
     */
    private boolean accepted;

    /**
     * extraComponent (may be null) is shown below the choice, a non-empty description above it.
     */
    public JdkConfigDialog(Window owner, SettingsEditor<S> editor, EditorTarget<S> target, JComponent extraComponent, String description, String helpKey) {
        super(owner, "Configure JDK");
        setModal(true);
        setName(helpKey);
        this.target = target;
        homeComboBox.setEditable(true);
        homeComboBox.addItem(NONE);
        for (ConfigEntry config : GlobalConfig.getInstance().getConfigs()) {
            homeComboBox.addItem(config.getHome());
        }
        if (target.getSettings() instanceof JavaSettings settings) {
            // This works even for a home that is not in the list, because the combo box is
            // editable.
            homeComboBox.setSelectedItem(settings.getJdkHome());
        }
        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // description must not be null; an empty one leaves out the top label.
        if (!description.isEmpty()) {
            content.add(new JLabel(description), BorderLayout.NORTH);
        }
        JPanel center = new JPanel(new BorderLayout(0, 8));
        center.add(new JLabel("JDK home directory (empty for the JDK the IDE runs on):"), BorderLayout.NORTH);
        center.add(homeComboBox, BorderLayout.CENTER);
        if (extraComponent != null) {
            center.add(extraComponent, BorderLayout.SOUTH);
        }
        content.add(center, BorderLayout.CENTER);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> close(true));
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> close(false));
        Box buttons = Box.createHorizontalBox();
        buttons.add(Box.createHorizontalGlue());
        buttons.add(okButton);
        buttons.add(Box.createHorizontalStrut(5));
        buttons.add(cancelButton);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        getRootPane().setDefaultButton(okButton);
    }

    /**
     * Shows the dialog; with OK the chosen home is kept in the target's settings.
     */
    @Override
    public boolean showDialog() {
        // Reset so that a dialog shown again is not taken as accepted from its last use.
        accepted = false;
        pack();
        setLocationRelativeTo(getOwner());
        // Blocks here because the dialog is modal, until close hides it.
        setVisible(true);
        if (accepted && target.getSettings() instanceof JavaSettings settings) {
            Object home = homeComboBox.getSelectedItem();
            // In an editable box the selected item is the typed text; trimming keeps stray spaces
            // out of the stored path.
            settings.setJdkHome(home == null ? "" : home.toString().trim());
        }
        return accepted;
    }

    private void close(boolean accept) {
        accepted = accept;
        setVisible(false);
    }
}
