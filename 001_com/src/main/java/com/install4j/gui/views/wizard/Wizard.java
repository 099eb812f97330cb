package com.install4j.gui.views.wizard;

import com.install4j.ide.ConfigFrame;
import com.quavofen.ui.Phase;
import com.quavofen.ui.WizardHost;
import com.quavofen.ui.WizardPanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A wizard of the project window that edits a configuration object C in steps. Its steps are
 * shown in a window of their own with an index of the steps on the left; a step may have child
 * steps, listed under it. Subclasses add their steps in the constructor with addStep and
 * addChildStep and then call initialize(). A step is left with Next, Back or a click in the
 * index once its entries are valid; it then writes them to the configuration.
 */
public abstract class Wizard<C> extends WizardPanel implements WizardHost {
    private final ConfigFrame guiContext;
    private final C config;
    private final List<WizardStep> topSteps = new ArrayList<>();
    private final Map<String, List<WizardStep>> childSteps = new LinkedHashMap<>();
    private boolean changed;

    protected Wizard(ConfigFrame guiContext, String title, C config) {
        super(null, title);
        this.guiContext = guiContext;
        this.config = config;
    }

    /**
     * The phases are built by the subclass's call of initialize(), after its steps are added.
     */
    @Override
    protected boolean shouldInitialize() {
        return false;
    }

    public ConfigFrame getGuiContext() {
        return guiContext;
    }

    public C getConfig() {
        return config;
    }

    protected void addStep(WizardStep step) {
        topSteps.add(step);
    }

    protected void addChildStep(String parentId, WizardStep step) {
        childSteps.computeIfAbsent(parentId, id -> new ArrayList<>()).add(step);
    }

    /**
     * The child steps of the step with the id; empty if it has none.
     */
    public List<WizardStep> getChildSteps(String parentId) {
        List<WizardStep> steps = childSteps.get(parentId);
        return steps == null ? Collections.emptyList() : Collections.unmodifiableList(steps);
    }

    /**
     * All steps in their order, each step before its child steps.
     */
    public List<WizardStep> getSteps() {
        List<WizardStep> steps = new ArrayList<>();
        for (WizardStep step : topSteps) {
            steps.add(step);
            steps.addAll(getChildSteps(step.getId()));
        }
        return steps;
    }

    public WizardStep getStep(String id) {
        for (WizardStep step : getSteps()) {
            if (step.getId().equals(id)) {
                return step;
            }
        }
        return null;
    }

    /**
     * Notes that the configuration was changed by the wizard.
     */
    public void markChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * Called when the wizard is completed, before it is hidden.
     */
    public abstract void finish();

    /**
     * Shows the wizard in a window of its own over the project window.
     */
    public void showWizard() {
        showSessionInFrame(guiContext);
    }

    /**
     * Shows the step with the id once the shown step may be left and the steps in between are
     * complete.
     */
    public void showStep(String id) {
        Phase shown = getShownPhase();
        if (canNavigateTo(id) && (shown == null || shown.leave())) {
            navigateTo(id);
        }
    }

    void next() {
        Phase shown = getShownPhase();
        if (shown == null || shown.leave()) {
            advancePhase();
        }
    }

    void back() {
        Phase shown = getShownPhase();
        if (shown == null || shown.leave()) {
            goToPreviousPhase();
        }
    }

    boolean isFirstStep(WizardStep step) {
        return !topSteps.isEmpty() && topSteps.get(0) == step;
    }

    @Override
    protected void buildPhases() {
        for (WizardStep step : topSteps) {
            addPhase(step.getId(), step.getTitle(), step.getPhase());
            mapPhase(step.getPhase(), step.getId());
            for (WizardStep child : getChildSteps(step.getId())) {
                addSubPhase(step.getId(), child.getId(), child.getTitle());
                addPhasePanel(child.getPhase());
                mapPhase(child.getPhase(), child.getId());
            }
        }
    }

    @Override
    protected boolean isNavigationEnabled() {
        return true;
    }

    @Override
    protected int getPreferredWidth() {
        return 860;
    }

    @Override
    protected int getPreferredHeight() {
        return 620;
    }

    /**
     * Each time the wizard is shown, its steps show the configuration's values.
     */
    @Override
    protected void onShowing() {
        for (WizardStep step : getSteps()) {
            step.loadSettings();
        }
    }

    @Override
    protected void onHidden() {
        if (getFrame() != null) {
            getFrame().dispose();
        }
    }

    @Override
    public void goToPhase(String phaseName) {
        WizardStep step = getStep(phaseName);
        if (step != null) {
            showPhase(step.getPhase());
            step.refresh();
        }
    }
}
