/*
 * Wizard step for a media file's custom installer icon. It wraps an IconSettingsPanel subclass
 * that converts between the configuration's IconConfig, which keeps image files as path strings,
 * and the panel's IconSettings, which holds File objects. Loading and saving pass through the
 * panel. applySettings writes back only when the settings differ from the stored ones, and then
 * marks the wizard changed. Validation requires filled fields, at least one image, and paths that,
 * once resolved against the project, name existing files. A failure selects this step and shows a
 * warning.
 */
package com.install4j.gui.views.media;

import com.core.io.PathResolver;
import com.install4j.IconLoader;
import com.install4j.config.media.DataFilesConfig;
import com.install4j.config.media.IconConfig;
import com.install4j.config.media.MediaConfig;
import com.install4j.gui.SummaryUtil;
import com.install4j.gui.views.icon.IconSettings;
import com.install4j.gui.views.icon.IconSettingsPanel;
import com.install4j.gui.views.wizard.Wizard;
import com.install4j.gui.views.wizard.WizardStep;
import com.ui.framework.swing.table.EditableTable;

import java.awt.BorderLayout;
import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The custom icon of an installer: image files sorted by size, and a Windows ICO and a macOS
 * ICNS file instead of the icons made from them.
 */
public class InstallerIconStep extends WizardStep {
    private static final String CLASS_NAME = InstallerIconStep.class.getName();
    private static final String SUMMARY_LABEL = "Custom installer icon";

    private IconPanel iconPanel;

    public InstallerIconStep(Wizard<?> wizard) {
        super(wizard, CLASS_NAME);
        initialize();
    }

    @Override
    public String getTitle() {
        return "Installer icon";
    }

    @Override
    protected String getDescription() {
        return "Optional custom icon of the installer";
    }

    private IconConfig getIconConfig() {
        // The cast means this step works only when the wizard's config is a DataFilesConfig; any
        // other config throws ClassCastException.
        return ((DataFilesConfig)getContext().getConfig()).getIconConfig();
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        // iconPanel stays null until this runs, and every other override dereferences it.
        iconPanel = new IconPanel();
    }

    @Override
    protected JPanel createContentPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(iconPanel, BorderLayout.NORTH);
        return panel;
    }

    @Override
    public void loadSettings() {
        super.loadSettings();
        iconPanel.loadSettings();
    }

    @Override
    public void saveSettings() {
        super.saveSettings();
        iconPanel.saveSettings();
    }

    @Override
    public boolean validate() {
        return iconPanel.isInputValid();
    }

    @Override
    public void writeSummary(PrintWriter writer, MediaConfig config) {
        // The summary reads the config it is given rather than the wizard's, and casts it the same
        // way.
        IconConfig iconConfig = ((DataFilesConfig)config).getIconConfig();
        List<String[]> rows = new ArrayList<>();
        IconSettingsPanel.addSummary(rows, iconConfig.isCustomIcon(), SUMMARY_LABEL, iconConfig.getFiles(), iconConfig.getIcoPath(), iconConfig.getIcnsPath());
        SummaryUtil.writeTable(writer, rows);
    }

    private File resolve(String path) {
        return PathResolver.resolve(path, getContext().getConfig());
    }

    /**
     * Always returns false, so validators can return its result directly; this step is selected
     * before the warning appears.
     */
    private boolean showError(String message) {
        select(CLASS_NAME);
        IconLoader.showMessage(getParentWindow(), message, JOptionPane.WARNING_MESSAGE);
        return false;
    }

    private class IconPanel extends IconSettingsPanel {
        IconPanel() {
            super(getWizard().getGuiContext());
        }

        @Override
        protected IconSettings getSettings() {
            IconConfig iconConfig = getIconConfig();
            IconSettings settings = new IconSettings();
            settings.setCustomIcon(iconConfig.isCustomIcon());
            // Stored path strings become File objects index by index; an empty list gives an empty
            // array.
            File[] files = new File[iconConfig.getFiles().size()];
            for (int i = 0; i < files.length; i++) {
                files[i] = new File(iconConfig.getFiles().get(i));
            }
            settings.setFiles(files);
            settings.setIcoPath(iconConfig.getIcoPath());
            settings.setIcnsPath(iconConfig.getIcnsPath());
            return settings;
        }

        @Override
        protected void applySettings(IconSettings settings) {
            // The comparison is against a fresh snapshot of the stored config, so when nothing
            // differs, the config is not rewritten and the wizard is not marked changed.
            if (settings.equals(getSettings())) {
                return;
            }
            IconConfig iconConfig = getIconConfig();
            iconConfig.setCustomIcon(settings.isCustomIcon());
            List<String> files = new ArrayList<>();
            for (File file : settings.getFiles()) {
                // getPath keeps each path as entered, relative or absolute, so getSettings turns
                // the stored strings back into equal Files.
                files.add(file.getPath());
            }
            iconConfig.setFiles(files);
            iconConfig.setIcoPath(settings.getIcoPath());
            iconConfig.setIcnsPath(settings.getIcnsPath());
            getWizard().markChanged(true);
        }

        @Override
        protected String getCheckBoxLabel() {
            return "Use a custom icon for the installer";
        }

        @Override
        protected boolean validateFile(JTextField field, String type) {
            if (!validateRequiredField(CLASS_NAME, field, type)) {
                return false;
            }
            // The text is trimmed before it is resolved through PathResolver, so surrounding
            // blanks do not make an existing file fail the check.
            if (!resolve(field.getText().trim()).isFile()) {
                field.requestFocus();
                return showError("The " + type + " " + field.getText().trim() + " does not exist.");
            }
            return true;
        }

        @Override
        protected boolean validateImages(EditableTable model, String type) {
            File[] files = model.getFiles();
            // An empty image table fails at once with a request to add the images.
            if (files.length == 0) {
                return showError("Please add the " + type + ".");
            }
            for (int i = 0; i < files.length; i++) {
                // The first missing image is selected in the table and reported; the rows after it
                // are not checked.
                if (!resolve(files[i].getPath()).isFile()) {
                    model.selectRow(i);
                    return showError("The image file " + files[i].getPath() + " does not exist.");
                }
            }
            return true;
        }

        @Override
        public void modified() {
            // the entries are written to the configuration when the step is left
        }
    }
}
