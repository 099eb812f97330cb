/*
 * Wizard page that groups the customization sub-steps: it shows an explanatory label and a single
 * button created through createButton with this step's class name as the identifier.
 * getCategoriesLabel supplies the heading text the wizard uses for this step's categories, and
 * getHelpId links the page to its help topic.
 */
package com.install4j.gui.views.media;

import com.install4j.gui.views.wizard.Wizard;
import com.install4j.gui.views.wizard.WizardStep;
import com.jidesoft.swing.MultilineLabel;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class CustomizeStep extends WizardStep {

    private static final String CLASS_NAME = CustomizeStep.class.getName();
    private static final String HELP_ID = "install4j.steps.media.steps.customize";

    private JButton categoriesButton;

    public CustomizeStep(Wizard wizard) {
        super(wizard, CLASS_NAME);
        initialize();
    }

    @Override
    public String getTitle() {
        return "Customize project defaults";
    }

    @Override
    protected String getDescription() {
        return "Customize project default settings";
    }

    @Override
    public String getHelpId() {
        return HELP_ID;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        // The button comes from the wizard base class keyed by CLASS_NAME, and only its label is
        // replaced here.
        categoriesButton = createButton(CLASS_NAME);
        categoriesButton.setText("Choose a Customization Category");
    }

    @Override
    protected JPanel createContentPanel() {
        JPanel panel = new JPanel(new MigLayout("insets 0, wrap", "[grow]"));
        panel.add(new MultilineLabel("Several project defaults can be customized for this media file in " +
                "by clicking on the \"Choose a customization category\" button below or choosing a " +
                "sub-step in the index on the left side.\n\n"), "growx");

        panel.add(categoriesButton);
        return panel;
    }

    @Override
    public String getCategoriesLabel() {
        return "Customization categories:";
    }
}
