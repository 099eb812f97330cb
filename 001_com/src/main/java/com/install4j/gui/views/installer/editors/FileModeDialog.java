/*
 * Dialog asking whether a file is packaged separately into the installer or picked from the
 * installed distribution directory. initComponents creates two radio buttons in one ButtonGroup,
 * so only one can be selected, and the external option starts selected. createContentPanel places
 * each button above an indented description label inside a titled border. Callers read the choice
 * through getFileMode after the dialog has been shown.
 */
package com.install4j.gui.views.installer.editors;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.framework.base.ui.ConfigObject;
import com.ejt.internal.gui.DescriptionLabel;

import java.awt.Window;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import net.miginfocom.swing.MigLayout;

public class FileModeDialog extends ConfigObject {
    private JRadioButton externalButton;
    private JRadioButton internalButton;
    private ButtonGroup buttonGroup;

    /**
     * A window that is not a ConfigEditorDelegate is cast to ConfigEditorContext, so any other
     * window type causes a ClassCastException.
     */
    public static FileModeDialog create(Window window) {
        if (window instanceof ConfigEditorDelegate) {
            return new FileModeDialog((ConfigEditorDelegate) window);
        } else {
            return new FileModeDialog((ConfigEditorContext) window);
        }
    }

    private FileModeDialog(ConfigEditorContext owner) {
        super(owner);
        setupDialog();
    }

    private FileModeDialog(ConfigEditorDelegate owner) {
        super(owner);
        setupDialog();
    }

    public FileChooserMode getFileMode() {
        // Because both buttons are in one group, "external not selected" can only mean the
        // internal button is selected.
        return externalButton.isSelected() ? FileChooserMode.EXTERNAL : FileChooserMode.INTERNAL;
    }

    protected String getDescription() {
        return null;
    }

    public String getTitle() {
        return "Choose File Mode";
    }

    protected void initComponents() {
        // The superclass set-up runs first, then the buttons are created, so they exist before
        // createContentPanel uses them.
        super.initComponents();
        // The true argument makes the external option the default choice.
        externalButton = new JRadioButton("Package external file separately", true);
        internalButton = new JRadioButton("Select installed file from distribution directory");

        buttonGroup = new ButtonGroup();
        buttonGroup.add(internalButton);
        buttonGroup.add(externalButton);
    }

    protected JComponent createContentPanel() {

        // Each component wraps onto its own row inside one growing 400-pixel-wide column. The
        // paragraph gap separates the external option's button and label from the internal
        // option's.
        JPanel radioPanel = new JPanel(new MigLayout("wrap, width 400", "[grow]", "[][]para[][]"));
        radioPanel.add(externalButton);
        DescriptionLabel externalDescription = new DescriptionLabel("If you choose this option, the file will be packaged separately into the installer so it can be used before the \"Install File\" action has run.");
        // The gapleft value uses the inherited gapSize to indent the description under its radio
        // button.
        radioPanel.add(externalDescription, "grow, gapleft" + gapSize);
        radioPanel.add(internalButton);
        // File.separator makes the path example match the platform the dialog runs on.
        DescriptionLabel internalDescription = new DescriptionLabel("If you choose this option, this file can only be accessed after the \"Install File\" action has run. The selected file name will be prefixed with ${installer:sys.installationDir}" + File.separator + " or the " +
                "name of the selected installation root.");
        radioPanel.add(internalDescription, "grow, gapleft" + gapSize);

        radioPanel.setBorder(BorderFactory.createTitledBorder("File Mode"));
        return radioPanel;
    }

    protected int getPreferredWidth() {
        return -1;
    }

    protected int getPreferredHeight() {
        return -1;
    }
}
