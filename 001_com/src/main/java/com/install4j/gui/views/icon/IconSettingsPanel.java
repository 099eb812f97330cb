/*
 * Form for editing a custom icon. It has a checkbox that turns customizing on, a table of
 * cross-platform image files, and for each platform a choice between a generated or standard icon
 * and a chosen ICO or ICNS file. Subclasses decide where settings are read and written, and they
 * supply the checkbox label and the validation. loadSettings copies an IconSettings into the
 * controls, and saveSettings builds a new one from them. Each checkbox, radio or browse event
 * either updates which controls are enabled or runs a file dialog, and then calls modified. The
 * static addSummary turns the same values into label and HTML rows.
 */
package com.install4j.gui.views.icon;

import com.commons.gui.swing.SwingFactory;
import com.commons.gui.swing.WindowIcons;
import com.framework.ui.components.FormTextField;
import com.install4j.gui.DisplayFormat;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.common.files.FileTypes;
import com.install4j.gui.views.editors.FileDialogs;
import com.ui.framework.event.ModificationListener;
import com.shared.framework.util.Strings;
import com.ui.framework.swing.table.EditableTable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import net.miginfocom.swing.MigLayout;

public abstract class IconSettingsPanel extends JPanel implements ActionListener, ModificationListener {
    /**
     * Extension filter for the Mac dialog; the Windows filter comes from FileTypes.
     */
    private static final String[] ICNS_EXTENSIONS = {"icns"};
    private JCheckBox customIconCheckBox;
    private IconFileTable iconFilesTable;
    private JRadioButton windowsGenerateRadio;
    private JRadioButton windowsIcoRadio;
    private ButtonGroup windowsGroup;
    private JTextField windowsIcoField;
    private JButton windowsIcoBrowse;
    private JRadioButton macStandardRadio;
    private JRadioButton macIcnsRadio;
    private ButtonGroup macGroup;
    private JTextField macIcnsField;
    private JButton macIcnsBrowse;
    private ConfigFrame context;

    /**
     * Always adds the yes/no row under the given label. Only when customIcon is set does it add
     * three more rows: an HTML list of escaped file names, then the Windows and Mac entries. For
     * example, files a.png and b.png give "<ul><li>a.png</li><li>b.png</li></ul>".
     */
    public static void addSummary(List<String[]> result, boolean customIcon, String label, List<String> files, String icoPath, String icnsPath) {
        result.add(new String[]{label, DisplayFormat.formatBoolean(customIcon)});
        if (customIcon) {
            StringBuilder builder = new StringBuilder("<ul>");
            for (String file : files) {
                builder.append("<li>");
                builder.append(Strings.escape(file));
                builder.append("</li>");
            }
            builder.append("</ul>");
            result.add(new String[]{"Cross-platform image files", builder.toString()});
            // A path of only spaces is blank after trim, so it shows the fallback note instead of
            // a path.
            String winIcon = icoPath.trim().length() > 0 ? Strings.escape(icoPath) : "(generate from cross-platform image files)";
            String macIcon = icnsPath.trim().length() > 0 ? Strings.escape(icnsPath) : "(use standard icon)";
            result.add(new String[]{"Windows icon file", winIcon});
            result.add(new String[]{"Mac OS X icon file", macIcon});
        }
    }

    /**
     * Components must exist before layout and listeners. getCheckBoxLabel runs inside this
     * constructor, before any subclass field initializers.
     */
    public IconSettingsPanel(final ConfigFrame context) {
        this.context = context;
        createComponents();
        layoutComponents();
        addListeners();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // A toggle only changes which controls are enabled. Every event, including a browse whose
        // dialog gave no file, still ends in modified.
        if (source == customIconCheckBox || source == windowsGenerateRadio || source == windowsIcoRadio || source == macStandardRadio || source == macIcnsRadio) {
            updateEnabledState();
        } else if (source == windowsIcoBrowse) {
            chooseIcoFile();
        } else if (source == macIcnsBrowse) {
            chooseIcnsFile();
        }
        modified();
    }

    /**
     * Radio state follows the stored paths: a non-blank ICO path selects the file option,
     * otherwise generate is selected, and the Mac pair follows the same rule. updateEnabledState
     * runs last because setSelected fires no action events.
     */
    public void loadSettings() {
        IconSettings settings = getSettings();
        customIconCheckBox.setSelected(settings.isCustomIcon());
        // The table's setFiles also sorts the rows by image width.
        iconFilesTable.setFiles(settings.getFiles());
        windowsIcoField.setText(settings.getIcoPath());
        if (windowsIcoField.getText().trim().length() > 0) {
            windowsIcoRadio.setSelected(true);
        } else {
            windowsGenerateRadio.setSelected(true);
        }
        macIcnsField.setText(settings.getIcnsPath());
        if (macIcnsField.getText().trim().length() > 0) {
            macIcnsRadio.setSelected(true);
        } else {
            macStandardRadio.setSelected(true);
        }
        updateEnabledState();
    }

    protected abstract IconSettings getSettings();

    protected abstract void applySettings(IconSettings s);

    protected abstract String getCheckBoxLabel();

    protected abstract boolean validateFile(JTextField field, String type);

    protected abstract boolean validateImages(EditableTable model, String type);

    public void saveSettings() {
        IconSettings settings = new IconSettings();
        settings.setCustomIcon(customIconCheckBox.isSelected());
        settings.setFiles(iconFilesTable.getFiles());
        // A path typed while generate is selected is dropped. The saved ICO path stays empty, so
        // the next load selects generate again.
        settings.setIcoPath(windowsIcoRadio.isSelected() ? windowsIcoField.getText().trim() : "");
        settings.setIcnsPath(macIcnsRadio.isSelected() ? macIcnsField.getText().trim() : "");
        applySettings(settings);
    }

    public boolean isInputValid() {
        // With the checkbox clear, nothing is checked. Otherwise the images must pass, and each
        // platform's file is checked only when its file option is selected. The && chain stops at
        // the first failure, so later checks do not run.
        return !customIconCheckBox.isSelected() || (validateImages(iconFilesTable, "image files for the icon")
                && (windowsGenerateRadio.isSelected() || validateFile(windowsIcoField, "Windows ICO file"))
                && (macStandardRadio.isSelected() || validateFile(macIcnsField, "Mac OS X ICNS file")));
    }

    protected ConfigFrame getContext() {
        return context;
    }

    private void createComponents() {
        customIconCheckBox = new JCheckBox(getCheckBoxLabel());
        iconFilesTable = new IconFileTable(context, this);

        windowsGroup = new ButtonGroup();
        windowsGenerateRadio = new JRadioButton("Generate from cross-platform image files");
        windowsIcoRadio = new JRadioButton("Use ICO file:");
        windowsGroup.add(windowsGenerateRadio);
        windowsGroup.add(windowsIcoRadio);
        windowsIcoField = new FormTextField(" ");
        windowsIcoBrowse = SwingFactory.createButton();

        macGroup = new ButtonGroup();
        macStandardRadio = new JRadioButton("Use standard icon");
        macIcnsRadio = new JRadioButton("Use ICNS file:");
        macGroup.add(macStandardRadio);
        macGroup.add(macIcnsRadio);
        macIcnsField = new FormTextField(" ");
        macIcnsBrowse = SwingFactory.createButton();
    }

    private void layoutComponents() {
        // One growing column with four rows: checkbox, image table, Windows panel, Mac panel.
        setLayout(new MigLayout("insets 0, wrap", "[grow]", "[][][][]"));
        add(customIconCheckBox);
        add(createFilesPanel(), "growx");
        add(createPlatformPanel("Windows", windowsGenerateRadio, windowsIcoRadio, windowsIcoField, windowsIcoBrowse), "growx");
        add(createPlatformPanel("Mac OS X", macStandardRadio, macIcnsRadio, macIcnsField, macIcnsBrowse), "growx");
    }

    private void addListeners() {
        customIconCheckBox.addActionListener(this);
        windowsGenerateRadio.addActionListener(this);
        windowsIcoRadio.addActionListener(this);
        windowsIcoBrowse.addActionListener(this);
        macStandardRadio.addActionListener(this);
        macIcnsRadio.addActionListener(this);
        macIcnsBrowse.addActionListener(this);
    }

    private JPanel createFilesPanel() {
        JPanel panel = new JPanel(new MigLayout("insets 5 0 10 0", "[grow]", "[][]"));
        panel.add(iconFilesTable, "growx");
        panel.add(new JLabel("Add image files of various sizes, recommended formats are 16x16, 32x32 and 48x48"), "newline, growx");
        return panel;
    }

    private JPanel createPlatformPanel(String title, JRadioButton generateRadio, JRadioButton fileRadio, JTextField fileField, JButton fileButton) {
        // Rows 0 and 1 hold the two radios across both columns; row 2 holds the indented,
        // stretching text field in column 0 and the browse button in column 1.
        JPanel panel = createTitledPanel(title, new GridBagLayout(), 3);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;

        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 2;
        panel.add(generateRadio, c);

        c.gridy++;
        panel.add(fileRadio, c);

        // the file field is indented below its radio button
        c.gridy++;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = 1;
        c.insets.left += WindowIcons.INDENT;
        panel.add(context.wrapTextField(fileField), c);

        // The same constraints object is reused, so the indent is taken back before the button is
        // placed at the normal inset.
        c.insets.left -= WindowIcons.INDENT;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.gridx = 1;
        panel.add(fileButton, c);

        return panel;
    }

    private JPanel createTitledPanel(String title, LayoutManager layoutManager, int padding) {
        JPanel panel = new JPanel();
        Border border = BorderFactory.createTitledBorder(title);
        border = BorderFactory.createCompoundBorder(border, BorderFactory.createEmptyBorder(padding, padding, padding, padding));
        panel.setBorder(border);
        // A null layout leaves the JPanel default, FlowLayout.
        if (layoutManager != null) {
            panel.setLayout(layoutManager);
        }
        return panel;
    }

    private void updateEnabledState() {
        boolean customIconSelected = customIconCheckBox.isSelected();
        // The field and browse button are enabled only when customizing is on and their own file
        // option is chosen.
        boolean windowsIcoSelected = customIconSelected && windowsIcoRadio.isSelected();
        boolean macIcnsSelected = customIconSelected && macIcnsRadio.isSelected();

        iconFilesTable.setEnabled(customIconSelected);
        windowsGenerateRadio.setEnabled(customIconSelected);
        windowsIcoRadio.setEnabled(customIconSelected);
        macStandardRadio.setEnabled(customIconSelected);
        macIcnsRadio.setEnabled(customIconSelected);

        windowsIcoField.setEnabled(windowsIcoSelected);
        windowsIcoBrowse.setEnabled(windowsIcoSelected);
        macIcnsField.setEnabled(macIcnsSelected);
        macIcnsBrowse.setEnabled(macIcnsSelected);
    }

    private void chooseIcoFile() {
        File selectedFile = FileDialogs.showOpenFile(getParentWindow(), context, "Choose ICO file", FileTypes.ICO_EXTENSIONS, "Icon files");
        // A null result leaves the field text as it was.
        if (selectedFile != null) {
            windowsIcoField.setText(selectedFile.toString());
        }
    }

    protected Window getParentWindow() {
        // Null when the panel is not yet inside a window.
        return (Window) SwingUtilities.getAncestorOfClass(Window.class, this);
    }

    private void chooseIcnsFile() {
        File selectedFile = FileDialogs.showOpenFile(getParentWindow(), context, "Choose ICNS file", ICNS_EXTENSIONS, "ICNS files");
        if (selectedFile != null) {
            macIcnsField.setText(selectedFile.toString());
        }
    }

}
