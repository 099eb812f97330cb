/*
 * Edits the Java version requirements held in the project's AppContext: minimum and maximum
 * version fields, a checkbox for beta JREs, the JRE search sequence editor and a bundling notice
 * panel. loadFromConfig copies the AppContext values into the widgets and registers the view as a
 * listener, so a later "javaMinVersion" change updates the minimum field. saveToConfig writes the
 * trimmed field texts and the editor entries back. The beta checkbox is written to AppContext on
 * every click, but the version fields are written only on save. validateInput chains its checks
 * with short-circuit &&, so only the first failing check shows an error.
 */
package com.install4j.gui.views.general;

import com.commons.gui.launcher.search.SearchSequenceEditor;
import com.framework.config.selection.api.ConfigFactory;
import com.framework.config.selection.api.ConfigHandler;
import com.framework.config.selection.api.ConfigProvider;
import com.framework.config.selection.panels.ConfigSelectionPanel;
import com.framework.ui.components.FormTextField;
import com.jidesoft.swing.MultilineLabel;
import com.base.common.util.Padder;
import com.install4j.config.model.ConfigEntry;
import com.install4j.config.AppContext;
import com.install4j.config.GlobalConfig;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.AbstractStepView;
import com.install4j.gui.views.ViewSection;
import com.install4j.gui.views.editors.TextFieldEditHandler;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The view passes itself as the ConfigProvider to the search sequence editor and the bundling
 * notice panel, and provides the global config factory and the project's AppContext as the
 * handler.
 */
public class JavaVersionView extends AbstractStepView implements PropertyChangeListener, ConfigProvider<ConfigEntry> {
    public static final String CONFIGURE_JDKS_KEY = "install4j.steps.general.dialogs.configureJdks";
    private static final String JAVA_VERSION_KEY = "install4j.steps.general.javaVersion";
    private static final String DIALOGS_KEY_PREFIX = "install4j.steps.general.dialogs.";

    private MultilineLabel versionDescription;
    private FormTextField minVersionField;
    private FormTextField maxVersionField;
    private JCheckBox allowBetaCheckBox;
    private MultilineLabel searchSequenceDescription;
    private SearchSequenceEditor searchSequenceEditor;
    private ConfigSelectionPanel<ConfigEntry> bundlingNotice;

    public JavaVersionView(ViewSection context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return "Java Version";
    }

    @Override
    public String getDescription() {
        return "In this step, you can specify the version requirements for your " +
                "application. These will also be used as version requirements for the " +
                "generated installers. Text field with bold labels must be filled in.";
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // Only the minimum version property is mirrored into the field, and its new value is cast
        // to String; every other property change is ignored.
        if (e.getPropertyName().equals("javaMinVersion")) {
            minVersionField.setText((String) e.getNewValue());
        }
    }

    @Override
    public ConfigFactory<ConfigEntry> getConfigFactory() {
        return GlobalConfig.getInstance();
    }

    @Override
    public ConfigHandler<ConfigEntry> getConfigHandler() {
        return getContext().getProject().getAppContext();
    }

    @Override
    public void loadFromConfig(boolean newConfig) {
        super.loadFromConfig(newConfig);
        AppContext appContext = getContext().getProject().getAppContext();
        appContext.addListener(this);
        appContext.setOwner(this);
        minVersionField.setText(appContext.getJavaMinVersion(false));
        maxVersionField.setText(appContext.getJavaMaxVersion(false));
        allowBetaCheckBox.setSelected(appContext.isAllowBeta());
        searchSequenceEditor.setEntries(appContext.getSearchSequence().getEntries());
        bundlingNotice.refresh();
    }

    @Override
    public void saveToConfig() {
        super.saveToConfig();
        AppContext appContext = getContext().getProject().getAppContext();
        // Both values are trimmed before they are stored, which matches validateVersionField,
        // where the trimmed text is the one checked.
        appContext.setJavaMinVersion(minVersionField.getText().trim());
        appContext.setJavaMaxVersion(maxVersionField.getText().trim());
        appContext.setAllowBeta(allowBetaCheckBox.isSelected());
        // The editor writes its current rows into the live entry list of the AppContext search
        // sequence, rather than building a new list.
        searchSequenceEditor.applyEntries(appContext.getSearchSequence().getEntries());
        bundlingNotice.apply();
    }

    @Override
    public boolean validateInput() {
        // The order sets the priority of error messages: the required minimum first, then the
        // optional maximum, then their ordering, then the search sequence, which must not be
        // empty.
        return validateVersionField(true, minVersionField, "minimum Java version") &&
                validateVersionField(false, maxVersionField, "maximum Java version") &&
                validateVersionRange() &&
                validateSearchSequence();
    }

    private boolean validateVersionRange() {
        // compiler variables cannot be compared
        if (maxVersionField.getText().startsWith("${") || minVersionField.getText().startsWith("${")) {
            return true;
        }

        // Ordering is decided by Padder.isOrdered on the raw field texts. When the check fails,
        // the error points at the minimum field.
        if (!Padder.isOrdered(minVersionField.getText(), maxVersionField.getText())) {
            showError("The minimum version must be lower than the maximum version.",
                    minVersionField);
            return false;
        }

        return true;
    }

    @Override
    protected String getStepKey() {
        return JAVA_VERSION_KEY;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        versionDescription = new MultilineLabel();
        versionDescription.setText("Please define the version requirements for the " +
                "JRE that your application will be started with. The maximum " +
                "version is optional.\n");
        // Both fields are 10 columns wide, select all their text on focus and support undo.
        minVersionField = new FormTextField(10);
        minVersionField.setSelectAllOnFocus(true);
        minVersionField.setUndoSupported(true);
        maxVersionField = new FormTextField(10);
        maxVersionField.setSelectAllOnFocus(true);
        maxVersionField.setUndoSupported(true);
        allowBetaCheckBox = new JCheckBox("Allow JREs with a beta version number");

        searchSequenceDescription = new MultilineLabel();
        searchSequenceDescription.setText("The JRE search sequence determines how your " +
                "launchers find a suitable JRE. The default setting will be suitable for " +
                "most cases. Note that if you statically bundle a JRE in the media file " +
                "wizard, that JRE will always be preferred.\n");
        ConfigFrame context = getContext();
        searchSequenceEditor = new SearchSequenceEditor(this,
                DIALOGS_KEY_PREFIX, this, context,
                context);
        bundlingNotice = new ConfigSelectionPanel<ConfigEntry>(context, this, getContext().getProject().getAppContext(),
                this, "For JRE bundling, please see the media wizard.",
                CONFIGURE_JDKS_KEY);
    }


    @Override
    protected void layoutComponents() {
        super.layoutComponents();
        // Everything goes into column 2. Row 0 holds the version panel, row 1 the search sequence
        // panel, which gets all the vertical space through weighty 1.0, and row 2 the bundling
        // notice, which keeps its preferred height.
        GridBagConstraints constr = new GridBagConstraints();
        constr.gridx = 2;
        constr.gridy = 0;
        constr.anchor = GridBagConstraints.WEST;
        constr.fill = GridBagConstraints.HORIZONTAL;
        constr.weightx = 1.0;
        constr.insets = new Insets(3, 3, 3, 3);
        JPanel versionPanel = createVersionPanel();
        add(versionPanel, constr);

        constr.gridy++;
        constr.weighty = 1.0;
        constr.fill = GridBagConstraints.BOTH;
        JPanel searchPathPanel = createSearchSequencePanel();
        add(searchPathPanel, constr);
        constr.gridy++;
        constr.weighty = 0.0;
        constr.fill = GridBagConstraints.HORIZONTAL;
        add(bundlingNotice, constr);
        constr.gridy++;
    }

    private JPanel createVersionPanel() {
        JPanel javaVersionPanel = createTitledPanel("Java Version");

        GridBagConstraints constr;

        // The panel has three columns: labels in 0, fields in 1 and example hints in 2. The
        // description spans all three columns in row 0, the minimum and maximum take rows 1 and 2,
        // and the beta checkbox takes row 3.
        constr = new GridBagConstraints();
        constr.gridx = 0;
        constr.gridy = 0;
        constr.gridwidth = 3;
        constr.fill = GridBagConstraints.HORIZONTAL;
        constr.weightx = 1.0;
        constr.insets = new Insets(3, 3, 0, 3);
        javaVersionPanel.add(versionDescription, constr);

        constr.gridy++;
        constr.gridwidth = 1;
        constr.gridx = 0;
        constr.anchor = GridBagConstraints.WEST;
        constr.fill = GridBagConstraints.NONE;
        constr.weightx = 0.0;

        // The minimum gets its label from createLabel while the maximum gets a plain JLabel,
        // matching validateInput, where only the minimum is required.
        javaVersionPanel.add(createLabel("Minimum version:"), constr);
        constr.gridy++;
        javaVersionPanel.add(new JLabel("Maximum version:"), constr);
        constr.gridy--;

        constr.gridx = 1;
        JPanel minFieldPanel = createFieldPanel(minVersionField, true);
        javaVersionPanel.add(minFieldPanel, constr);
        constr.gridy++;
        JPanel maxFieldPanel = createFieldPanel(maxVersionField, true);
        javaVersionPanel.add(maxFieldPanel, constr);

        constr.gridy++;
        constr.gridx = 0;
        constr.gridwidth = 2;
        // GridBagLayout copies the constraints on add, so the extra 5-pixel top gap applies only
        // to the checkbox once it is undone on the next line.
        constr.insets.top += 5;
        javaVersionPanel.add(allowBetaCheckBox, constr);
        constr.insets.top -= 5;
        constr.gridwidth = 1;

        // Steps back from row 3 to row 1, so the hints sit beside the two fields. weightx 1.0
        // gives the extra width to the hint column, so the fields keep their size.
        constr.gridy -= 2;
        constr.fill = GridBagConstraints.HORIZONTAL;
        constr.weightx = 1.0;
        constr.gridx = 2;
        javaVersionPanel.add(new JLabel(" [e.g. 1.4]"), constr);
        constr.gridy++;
        javaVersionPanel.add(new JLabel(" [e.g. 1.6]"), constr);
        constr.gridy++;
        return javaVersionPanel;
    }

    private JPanel createSearchSequencePanel() {
        JPanel searchPathPanel = createTitledPanel("JRE Search Sequence");
        GridBagConstraints constr = new GridBagConstraints();
        constr.gridx = 0;
        constr.gridy = 0;
        constr.fill = GridBagConstraints.HORIZONTAL;
        constr.weightx = 1.0;
        searchPathPanel.add(searchSequenceDescription, constr);
        constr.gridy++;
        constr.fill = GridBagConstraints.BOTH;
        constr.weighty = 1.0;
        searchPathPanel.add(searchSequenceEditor, constr);
        return searchPathPanel;
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        FocusListener fl = createFocusListener();
        minVersionField.addFocusListener(fl);
        // The edit handler gets the stored minimum from AppContext as its original text. The
        // maximum field below does the same with the stored maximum.
        minVersionField.addKeyListener(new TextFieldEditHandler(getContext()) {
            @Override
            public String getOriginalText() {
                return getAppContext().getJavaMinVersion(false);
            }

        });
        maxVersionField.addFocusListener(fl);
        maxVersionField.addKeyListener(new TextFieldEditHandler(getContext()) {
            @Override
            public String getOriginalText() {
                return getAppContext().getJavaMaxVersion(false);
            }

        });
        allowBetaCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The checkbox is written straight into AppContext on every click, so the value
                // changes even before saveToConfig runs.
                getAppContext().setAllowBeta(allowBetaCheckBox.isSelected());
            }
        });
        searchSequenceEditor.addPropertyChangeListener("configModified", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent e) {
                // Any "configModified" event from the search sequence editor marks the whole
                // project as modified.
                getContext().setModified(true);
            }
        });

    }

    /**
     * An empty optional field passes, because the tokenizer yields no tokens. Text wrapped in
     * ${...} passes without any check. For any other text, each piece split on '.' or '_' must
     * parse as an int: "1.8.0_45" gives 1, 8, 0 and 45 and passes, "1.8b" fails at "8b", and a
     * piece too large for int, such as "99999999999", also fails. StringTokenizer skips empty
     * pieces, so "1..8" passes.
     */
    private boolean validateVersionField(boolean isRequired, JTextField textField, String name) {
        String s = textField.getText().trim();
        if (isRequired && s.length() == 0) {
            showError("Please enter the " + name, textField);
            return false;
        }

        if (s.startsWith("${") && s.endsWith("}")) {
            return true;
        }


        StringTokenizer tok = new StringTokenizer(s, "._");

        while (tok.hasMoreTokens()) {
            String tk = tok.nextToken();
            try {
                Integer.parseInt(tk);
            } catch (NumberFormatException e) {
                showError("Please enter a valid " + name + ".", textField);
                return false;
            }
        }
        return true;
    }

    private boolean validateSearchSequence() {
        // With zero entries the error has no target component, so focus is moved into the editor
        // by hand instead.
        if (searchSequenceEditor.getEntryCount() == 0) {
            showError("Please add at least one search sequence entry.", null);
            searchSequenceEditor.focusFirstEntry();
            return false;
        } else {
            return true;
        }
    }
}
