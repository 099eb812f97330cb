package com.install4j.gui.views.wizard;

import com.install4j.config.media.MediaConfig;
import com.install4j.config.media.MediaFile;
import com.quavofen.ui.Phase;
import com.shared.framework.util.Strings;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import com.jidesoft.swing.MultilineLabel;

/**
 * A step of a wizard: a page with the step's title and description, its content panel and the
 * buttons Back, Next and Close. The step itself is no component; its page is the wizard's phase
 * with the step's id as name. Subclasses build their components in createComponents,
 * createContentPanel and addListeners, which initialize() calls, show the configuration's values
 * in loadSettings and write them in saveSettings, which follows a successful validate.
 * The configuration of the steps is the wizard's media file configuration.
 */
public abstract class WizardStep implements ActionListener {
    protected static final int GAP = 20;

    private final Wizard<?> wizard;
    private final String id;
    private final StepPhase phase;
    private final Map<JButton, String> categoryButtons = new HashMap<>();
    private JEditorPane summaryPane;

    protected JButton backButton;
    protected JButton nextButton;
    protected JButton closeButton;

    protected WizardStep(Wizard<?> wizard, String id) {
        this.wizard = wizard;
        this.id = id;
        phase = new StepPhase();
    }

    /**
     * Builds the step's page; called by the constructor of the concrete step.
     */
    protected void initialize() {
        createComponents();
        addListeners();

        JLabel titleLabel = new JLabel(getTitle());
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, titleLabel.getFont().getSize2D() + 2));
        JPanel header = new JPanel(new BorderLayout(0, 5));
        header.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        header.add(titleLabel, BorderLayout.NORTH);
        header.add(new MultilineLabel(getDescription()), BorderLayout.CENTER);

        JPanel center = new JPanel(new BorderLayout(0, 10));
        center.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        if (isLastStep()) {
            summaryPane = new JEditorPane("text/html", "");
            summaryPane.setEditable(false);
            summaryPane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
            center.add(createContentPanel(), BorderLayout.NORTH);
            center.add(new JScrollPane(summaryPane), BorderLayout.CENTER);
        } else {
            center.add(createContentPanel(), BorderLayout.CENTER);
        }

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(backButton);
        buttons.add(nextButton);
        buttons.add(closeButton);

        phase.setLayout(new BorderLayout());
        phase.add(header, BorderLayout.NORTH);
        phase.add(center, BorderLayout.CENTER);
        phase.add(buttons, BorderLayout.SOUTH);
    }

    public String getId() {
        return id;
    }

    public Phase getPhase() {
        return phase;
    }

    public Wizard<?> getWizard() {
        return wizard;
    }

    /**
     * The wizard as the holder of the media file configuration that the steps edit.
     */
    @SuppressWarnings("unchecked")
    protected Wizard<? extends MediaConfig> getContext() {
        return (Wizard<? extends MediaConfig>)wizard;
    }

    protected MediaFile getMediaFile() {
        return getContext().getConfig().getMediaFile();
    }

    public abstract String getTitle();

    protected abstract String getDescription();

    /**
     * The key of the step's help page.
     */
    public String getHelpId() {
        return null;
    }

    protected void createComponents() {
        backButton = new JButton("Back");
        nextButton = new JButton("Next");
        closeButton = new JButton("Close");
    }

    protected void addListeners() {
        backButton.addActionListener(this);
        nextButton.addActionListener(this);
        closeButton.addActionListener(this);
    }

    protected abstract JPanel createContentPanel();

    @Override
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == nextButton) {
            wizard.next();
        } else if (source == backButton) {
            wizard.back();
        } else if (source == closeButton) {
            wizard.cancel();
        } else if (categoryButtons.containsKey(source)) {
            showChildSteps((JButton)source, categoryButtons.get(source));
        }
    }

    /**
     * Shows the configuration's values.
     */
    public void loadSettings() {
    }

    /**
     * Writes the entries to the configuration; called after validate succeeded.
     */
    public void saveSettings() {
    }

    /**
     * Checks the entries; for an invalid one, shows this step, focuses the entry and tells why.
     */
    public boolean validate() {
        return true;
    }

    /**
     * Called whenever the step is shown.
     */
    public void refresh() {
        backButton.setEnabled(!wizard.isFirstStep(this));
        if (summaryPane != null) {
            summaryPane.setText(createSummary());
            summaryPane.setCaretPosition(0);
        }
    }

    /**
     * Writes the step's part of the summary of the configuration as HTML.
     */
    public void writeSummary(PrintWriter writer, MediaConfig config) {
    }

    /**
     * The last step shows the summary of all other steps.
     */
    public boolean isLastStep() {
        return false;
    }

    /**
     * The heading of the child steps in the summary; null for none.
     */
    public String getCategoriesLabel() {
        return null;
    }

    private String createSummary() {
        StringWriter html = new StringWriter();
        PrintWriter writer = new PrintWriter(html);
        writer.println("<html><body>");
        MediaConfig config = getContext().getConfig();
        for (WizardStep step : wizard.getSteps()) {
            if (!step.isLastStep()) {
                writer.println("<h3>" + Strings.escape(step.getTitle()) + "</h3>");
                step.writeSummary(writer, config);
                if (step.getCategoriesLabel() != null && !wizard.getChildSteps(step.getId()).isEmpty()) {
                    writer.println("<p><b>" + Strings.escape(step.getCategoriesLabel()) + "</b></p>");
                }
            }
        }
        writer.println("</body></html>");
        writer.flush();
        return html.toString();
    }

    /**
     * Shows the step with the id, e.g. one with an invalid entry.
     */
    protected void select(String stepId) {
        phase.select(stepId);
    }

    public Window getParentWindow() {
        return phase.getParentWindow();
    }

    /**
     * The field as the project window shows text fields.
     */
    protected JComponent createFieldRow(JTextField field) {
        return wizard.getGuiContext().wrapTextField(field);
    }

    /**
     * A button that offers the child steps of the step with the id.
     */
    protected JButton createButton(String parentId) {
        JButton button = new JButton("More Options");
        categoryButtons.put(button, parentId);
        button.addActionListener(this);
        return button;
    }

    private void showChildSteps(JButton button, String parentId) {
        JPopupMenu menu = new JPopupMenu();
        for (WizardStep child : wizard.getChildSteps(parentId)) {
            JMenuItem item = new JMenuItem(child.getTitle());
            item.addActionListener(e -> wizard.showStep(child.getId()));
            menu.add(item);
        }
        menu.show(button, 0, button.getHeight());
    }

    protected JPanel createTitledPanel(String title, LayoutManager layout) {
        JPanel panel = new JPanel(layout);
        panel.setBorder(BorderFactory.createTitledBorder(title));
        return panel;
    }

    /**
     * The field must not be empty; name tells the user what to enter.
     */
    protected boolean validateRequiredField(String stepId, JTextField field, String name) {
        return phase.validateField(stepId, field, name);
    }

    /**
     * The field must not be empty; its label tells the user what to enter.
     */
    protected boolean isFieldValid(JTextField field) {
        return phase.validateField(id, field, null);
    }

    private class StepPhase extends Phase {
        StepPhase() {
            super(wizard, id);
        }

        @Override
        public boolean leave() {
            if (!WizardStep.this.validate()) {
                return false;
            }
            saveSettings();
            return true;
        }

        @Override
        public boolean isComplete() {
            return WizardStep.this.validate();
        }
    }
}
