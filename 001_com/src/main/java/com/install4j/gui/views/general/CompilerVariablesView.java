/*
 * Shows a user-defined compiler variables editor as one wizard step, built around a
 * CompilerVariablesPanel that fills the whole step. Loading and saving first run the superclass
 * handling and then pass to the panel. createComponents has to run before loadFromConfig,
 * saveToConfig and layoutComponents, because each of them uses variablesPanel, which is null until
 * then.
 */
package com.install4j.gui.views.general;

import com.framework.ui.util.ComponentOwner;
import com.install4j.gui.views.AbstractStepView;
import com.install4j.gui.views.ViewContainer;
import com.install4j.gui.views.editors.variables.components.CompilerVariablesPanel;

import net.miginfocom.swing.MigLayout;

public class CompilerVariablesView extends AbstractStepView implements ComponentOwner {
    private static final String VARIABLES_KEY = "install4j.steps.general.variables";

    private CompilerVariablesPanel variablesPanel;

    public CompilerVariablesView(ViewContainer context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return "Compiler Variables";
    }

    @Override
    public String getDescription() {
        return "install4j provides a number of predefined compiler " +
                "variables. In this step, you can define your own compiler " +
                "variables. Compiler variables can be used in many places in " +
                "the install4j GUI to customize your build process.";
    }

    @Override
    public void loadFromConfig(boolean mayBeNew) {
        super.loadFromConfig(mayBeNew);
        // The mayBeNew flag is passed to the panel unchanged, so the panel alone decides how to
        // treat a possibly new configuration.
        variablesPanel.load(mayBeNew);
    }

    @Override
    public void saveToConfig() {
        super.saveToConfig();
        variablesPanel.save();
    }

    @Override
    protected String getStepKey() {
        return VARIABLES_KEY;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        // The view passes itself as the panel's ComponentOwner along with the frame context.
        variablesPanel = new CompilerVariablesPanel(getContext(), this);
        
    }

    @Override
    protected void onRemove() {
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();
        // One column that grows, and two rows where only the first grows; the panel is the only
        // component added, so it takes that first row and all the extra space.
        setLayout(new MigLayout("insets 3", "[grow]", "[grow][]"));
        add(variablesPanel, "grow");
    }
}
