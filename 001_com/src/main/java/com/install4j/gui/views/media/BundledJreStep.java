/*
 * Wizard page that decides whether a media file bundles a JRE and, if so, which one: a known
 * bundle from the list JreManager builds, or a bundle file path typed by hand. loadSettings and
 * refresh rebuild the combo box from JreManager and restore the choice from the IncludedJreConfig;
 * saveSettings writes the file name and a manual-entry flag back. The combo's listener shows the
 * path field only for index 1 and the copy button only for known bundles, while the two radio
 * buttons enable or disable the whole group. The copy action copies a known bundle into a chosen
 * directory and then switches the step to manual entry pointing at the copy.
 */
package com.install4j.gui.views.media;

import com.install4j.IconLoader;
import com.install4j.config.jre.IncludedJreConfig;
import com.install4j.config.media.MediaConfig;
import com.install4j.gui.SummaryUtil;
import com.install4j.gui.actions.JreBundleCopier;
import com.install4j.gui.jre.JreEntry;
import com.install4j.gui.jre.JreManager;
import com.install4j.gui.views.wizard.Wizard;
import com.install4j.gui.views.wizard.WizardStep;
import com.shared.framework.action.ActionWrapper;
import com.ejt.internal.io.FileCopier;
import com.ejt.internal.gui.DialogOptions;
import com.install4j.gui.views.editors.FileDialogs;
import com.shared.framework.swing.ProgressTask;
import com.jidesoft.swing.MultilineLabel;
import com.framework.ui.components.FormTextField;
import com.shared.framework.util.Strings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class BundledJreStep extends WizardStep implements JreBundleCopier.Listener {

    protected static final String CLASS_NAME = BundledJreStep.class.getName();
    private static final String HELP_ID = "install4j.steps.media.steps.bundledJre";

    protected JRadioButton noBundleRadio, bundleRadio;
    private ButtonGroup buttonGroup;
    private JComboBox jreComboBox;
    private JTextField jreFileField;
    private JButton copyButton;

    /**
     * Passed to JreManager.getJreList together with the media file's JRE spec whenever the combo
     * box is rebuilt.
     */
    private String bundleKey;
    private JButton refreshButton;
    /**
     * Row built around jreFileField in createJrePanel; the combo listener shows it only while
     * index 1 is selected.
     */
    private JComponent jreFileComponent;
    private JComponent copyButtonComponent;

    /**
     * The key is stored before initialize() because refreshJreSelection reads it to fill the combo
     * box.
     */
    public BundledJreStep(Wizard holder, String bundleKey) {
        super(holder, CLASS_NAME);
        this.bundleKey = bundleKey;
        initialize();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source==noBundleRadio || source==bundleRadio) {
            updateEnabledState();
        } else if (source==copyButton) {
            copyBundleFile();
        } else {
            super.actionPerformed(e);
        }
    }

    @Override
    public boolean validate() {
        if (noBundleRadio.isSelected()) {
            return true;
        }
        // Index 1 stands for a manually entered bundle file, known bundles start at index 2
        if (jreComboBox.getSelectedIndex() < 1) {
            // Brings this step to the front first, so the focus request and the warning point at
            // the field that failed.
            select(CLASS_NAME);
            jreComboBox.requestFocus();
            IconLoader.showMessage(getParentWindow(), "Please choose a JRE." , JOptionPane.WARNING_MESSAGE);
            return false;
        }

        // The text is trimmed, so a path of only spaces counts as empty; for example index 1 with
        // "   " fails here.
        if (jreComboBox.getSelectedIndex() == 1 && jreFileField.getText().trim().length() == 0) {
            select(CLASS_NAME);
            jreFileField.requestFocus();
            IconLoader.showMessage(getParentWindow(), "Please enter the name of a JRE bundle file." , JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }

    @Override
    public void refresh() {
        refreshJreSelection();
        super.refresh();
    }

    @Override
    public void loadSettings() {
        super.loadSettings();
        refreshJreSelection();
    }

    @Override
    public void saveSettings() {
        MediaConfig config = getContext().getConfig();
        IncludedJreConfig jreConfig = (IncludedJreConfig) config.getJreConfig();

        String jre = "";
        boolean manualJreEntry = false;
        if (bundleRadio.isSelected()) {
            if (jreComboBox.getSelectedIndex() > 1) {
                JreEntry jreEntry = (JreEntry) jreComboBox.getSelectedItem();
                jre = jreEntry.getFileName();
            } else if (jreComboBox.getSelectedIndex() == 1) {
                jre = jreFileField.getText().trim();
                manualJreEntry = true;
            }
        }
        jreConfig.setIncludedJre(jre);
        jreConfig.setManualJreEntry(manualJreEntry);
    }

    @Override
    public String getTitle() {
        return "Bundled JRE";
    }

    @Override
    protected String getDescription() {
        return "Bundle a JRE with your application";
    }

    @Override
    public String getHelpId() {
        return HELP_ID;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        noBundleRadio = new JRadioButton("Don't bundle a JRE");
        bundleRadio = new JRadioButton("Bundle the following JRE:");
        buttonGroup = new ButtonGroup();
        buttonGroup.add(noBundleRadio);
        buttonGroup.add(bundleRadio);
        jreComboBox = new JComboBox();
        jreFileField = new FormTextField();
        copyButton = new JButton("Copy Bundle File");

        // The button's action is an ActionWrapper built from a JreBundleCopier for this media
        // file, with this step as its listener, plus an action that makes JreManager refresh and
        // then rebuilds the combo box so that new bundles appear.
        refreshButton = new JButton(new ActionWrapper(new JreBundleCopier(getMediaFile(), this), null, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JreManager.getInstance().refresh();
                refreshJreSelection();
            }
        }, null));
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        noBundleRadio.addActionListener(this);
        bundleRadio.addActionListener(this);
        // Index 1 shows the path field, indexes above 1 show the copy button, and index 0 or no
        // selection (-1) hides both.
        jreComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                boolean manualEntry = jreComboBox.getSelectedIndex() == 1;
                jreFileComponent.setVisible(manualEntry);
                copyButtonComponent.setVisible(jreComboBox.getSelectedIndex() > 1);
            }
        });
        copyButton.addActionListener(this);
    }

    @Override
    protected JPanel createContentPanel() {
        JPanel panel = new JPanel(new MigLayout("insets 0, wrap", "[grow]"));

        panel.add(new MultilineLabel("You can bundle a JRE with your application. It will be placed in "
                        + "the jre folder below your installation root directory. All launchers in this media file will use this JRE as their first choice."),
                "growx");
        panel.add(noBundleRadio);
        panel.add(bundleRadio);
        // Indented by GAP so the JRE controls sit under the bundle radio button.
        panel.add(createJrePanel(), "growx, gapleft " + GAP);
        panel.add(refreshButton, "align right");
        return panel;
    }

    private JPanel createJrePanel() {
        JPanel panel = new JPanel(new MigLayout("insets 0", "[grow]", "[]"));
        jreFileComponent = createFieldRow(jreFileField);
        copyButtonComponent = copyButton;
        panel.add(jreComboBox, "split, growx, width 200");
        // hidemode 3 lets the hidden field give up its space, and hmax keeps the row no taller
        // than the combo box.
        panel.add(jreFileComponent, "growx, hidemode 3, width 200, hmax " + jreComboBox.getPreferredSize().height);
        panel.add(copyButtonComponent, "hidemode 3, hmax " + jreComboBox.getPreferredSize().height);
        // Both start hidden; only the combo listener reveals them, based on the selected index.
        jreFileComponent.setVisible(false);
        copyButtonComponent.setVisible(false);
        return panel;
    }

    /**
     * Only enabled state is set here; visibility depends on the combo index and is set by the
     * combo listener.
     */
    protected void updateEnabledState() {
        boolean enabled = bundleRadio.isSelected();
        jreComboBox.setEnabled(enabled);
        jreFileComponent.setEnabled(enabled);
        copyButtonComponent.setEnabled(enabled);
    }

    /**
     * The combo box gets a fresh DefaultComboBoxModel, which selects the first item, index 0, when
     * the list is not empty. A stored non-manual JRE is matched by file name against the known
     * entries from index 2 onward; if none matches, index 0 stays selected and validate then
     * rejects it.
     */
    private void refreshJreSelection() {
        MediaConfig config = getContext().getConfig();
        Object[] jreList = JreManager.getInstance().getJreList(bundleKey, config.getJreSpec());
        jreComboBox.setModel(new DefaultComboBoxModel(jreList));
        IncludedJreConfig jreConfig = (IncludedJreConfig) config.getJreConfig();
        if (jreConfig.hasIncludedJre()) {
            // Trimmed so surrounding spaces in the stored name do not defeat the equals match
            // below.
            String includedJre = jreConfig.getIncludedJre(false).trim();
            bundleRadio.setSelected(true);
            if (!jreConfig.isManualJreEntry()) {
                for (int i = 2; i < jreList.length; i++) {
                    JreEntry jreEntry = (JreEntry) jreList[i];
                    if (includedJre.equals(jreEntry.getFileName())) {
                        jreComboBox.setSelectedItem(jreEntry);
                        break;
                    }
                }
                // The non-manual path ends here; the manual and no-bundle paths fall through to
                // the same updateEnabledState call at the end.
                updateEnabledState();
                return;
            }
            // The path text is filled in before index 1 is selected, so the field already holds
            // the stored path when it is shown.
            jreFileField.setText(includedJre);
            jreComboBox.setSelectedIndex(1);
        } else {
            noBundleRadio.setSelected(true);
        }
        updateEnabledState();
    }

    @Override
    public void writeSummary(PrintWriter pw, MediaConfig config) {
        List<String[]> table = new ArrayList<String[]>();
        String jre;
        IncludedJreConfig jreConfig = (IncludedJreConfig) config.getJreConfig();
        if (jreConfig.hasIncludedJre()) {
            jre = Strings.escape(jreConfig.getIncludedJre(false));
        } else {
            jre = SummaryUtil.getBundledJreDefault(false);
        }
        table.add(new String[] {"Bundled JRE", jre});
        addSummaryItems(table, config);
        SummaryUtil.writeTable(pw, table);
    }

    /**
     * Empty hook; subclasses add their own rows to the table after the bundled JRE row.
     */
    protected void addSummaryItems(List<String[]> table, MediaConfig config) {
    }

    /**
     * The copy button is visible only for indexes above 1, so the selected item here is a
     * JreEntry. The flow is: confirm, pick a directory (cancel returns null), confirm any
     * overwrite, then copy. For example, bundle b.tar.gz copied into /proj/jre becomes
     * /proj/jre/b.tar.gz.
     */
    private void copyBundleFile() {
        JreEntry jreEntry = (JreEntry) jreComboBox.getSelectedItem();
        final File sourceFile = JreManager.getInstance().getBundleFile(jreEntry.getFileName());

        if (!IconLoader.showConfirm(this, "<html>The selected JRE bundle " +
                "file is located in the default storage directory for JRE bundles:<br><br><b>" +
                sourceFile.getParent() + "</b><br><br>" +
                "You can copy this bundle file to another directory, for example to place it under<br>" +
                "source code control.<br><br>" +
                "Do you wish to proceed?", DialogOptions.YES, DialogOptions.NO, JOptionPane.QUESTION_MESSAGE).isConfirmed()) {
            return;
        }

        File dir = FileDialogs.chooseDirectory(this, getMediaFile().getLastDirectory(),
                "Choose Target Directory");
        if (dir==null) {
            return;
        }
        // Remembered on the media file, so the next directory dialog opens here.
        getMediaFile().setLastDirectory(dir);
        final File targetFile = new File(dir, sourceFile.getName());
        if (targetFile.exists()) {
            if (!IconLoader.showConfirm(this, "<html>The target file<br><br>" +
                    "<b>" + targetFile.getPath() + "</b><br><br>exists. Do you wish to overwrite this file?",
                    DialogOptions.YES, DialogOptions.NO, JOptionPane.QUESTION_MESSAGE).isConfirmed()) {
                return;
            }
        }
        if (!ProgressTask.run(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    // An IOException is printed and turns into false, which makes the warning
                    // below appear.
                    FileCopier.copy(sourceFile, targetFile);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }, "Copying Bundle File ...", getParentWindow())) {
            IconLoader.showMessage(getParentWindow(), "The bundle file could not be copied to " + targetFile.getPath() + ".", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Switching to manual entry with the copied path means saveSettings will store the copy
        // rather than the default storage file.
        jreComboBox.setSelectedIndex(1);
        jreFileField.setText(targetFile.getPath());
    }

}
