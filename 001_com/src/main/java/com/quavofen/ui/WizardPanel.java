/*
 * Abstract Swing wizard that stacks phase panels in a CardLayout beside an optional sidebar
 * holding a PhaseNavigator tree, and moves between phases by name through a WizardHost. Subclasses
 * fill buildPhases through addPhase, addSubPhase and mapPhase. advancePhase, goToPreviousPhase and
 * navigateTo pick a phase name, update the navigator selection and ask the host to go there. Every
 * navigation passes through runWithProgress: when PendingAction checks are queued, they run in an
 * ActionWorker under a progress overlay, and the first failing action replaces the requested move.
 * The panel can be shown in a frame, in a dialog, or as a console wizard in which setVisible(true)
 * blocks until the run completes.
 */
package com.quavofen.ui;

import com.quavofen.core.util.BackgroundTask;
import com.quavofen.core.util.ErrorHandler;
import com.quavofen.core.util.SidebarPane;
import com.commons.gui.swing.WindowIcons;
import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.installer.helper.ConsoleImpl;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public abstract class WizardPanel extends JPanel {
    /**
     * Sent to the host by finishDialog; a keepDialogOpen call made while the host handles it stops
     * the panel from closing.
     */
    public static final String DIALOG_COMPLETED = "dialogCompleted";
    /**
     * Sent to the host by advancePhase when rest mode is on and no next phase exists.
     */
    public static final String DEFINE_REST = "defineRest";
    private static final int DEFAULT_WIDTH = 700;
    private static final int DEFAULT_HEIGHT = 500;
    private static final int SIDEBAR_WIDTH = 200;
    private static final int GAP = 10;
    private static final int BASE_INDEX = 0;
    private WizardHost host;
    private String title;
    private WizardFrame frame;
    private WizardDialog dialog;
    private CardLayout cardLayout;
    private JPanel cardPanel;
    /**
     * Top-level phase names in insertion order; sub-phases go only to the navigator. Cleared and
     * refilled by rebuild.
     */
    private List<String> phaseNames = new LinkedList<String>();
    /**
     * Null before the first advance, which makes advancePhase start at the first phase and lets
     * canNavigateTo allow any target.
     */
    private String currentPhaseName;
    /**
     * Set by finishDialog or cancel; in console mode setVisible(true) waits on this panel's
     * monitor until it becomes true.
     */
    private boolean completed = false;
    private boolean restMode = false;
    private JComponent sidebar;
    /**
     * Kept so that rebuild can remove every panel it added to cardPanel.
     */
    private HashSet<Phase> phasePanels = new HashSet<Phase>();
    private PhaseNavigator navigator;
    /**
     * Only phases registered through mapPhase are checked with isComplete when moving ahead; names
     * missing from this map count as complete.
     */
    private Map<String, Phase> phaseMap = new HashMap<String, Phase>();
    /**
     * Cleared by leaveActivePhase and clearActivePhase, while shownPhase keeps the last displayed
     * panel for progress bounds and for disabling components.
     */
    private Phase activePhase;
    private Phase shownPhase;
    private boolean keepOpen;
    private boolean sidebarVisible;
    private boolean wizardShown = false;
    private ProgressOverlay progress;
    /**
     * Any queued action makes the next runWithProgress go through an ActionWorker, which empties
     * the list.
     */
    private LinkedList<PendingAction> pendingActions = new LinkedList();
    /**
     * Refreshed from the shown phase before each run when progress is enabled; otherwise the
     * previous value, or an empty rectangle, is reused.
     */
    private Rectangle progressBounds = new Rectangle();
    /**
     * True from worker start until done finishes; volatile so that isRunning sees the latest value
     * from any thread.
     */
    private volatile boolean running;

    /**
     * With a null host, the panel itself acts as host, so such a subclass must implement
     * WizardHost or the cast throws ClassCastException. shouldInitialize and initialize run during
     * construction, before subclass field initializers, so overrides cannot rely on subclass
     * fields.
     */
    public WizardPanel(WizardHost host, String title) {
        if (host != null) {
            this.host = host;
        } else {
            this.host = (WizardHost) this;
        }
        this.title = title;
        navigator = new PhaseNavigator(this);
        cardLayout = new CardLayout();
        cardPanel = new JPanel(cardLayout);

        if (shouldInitialize()) {
            initialize();
        }
    }

    protected boolean shouldInitialize() {
        return true;
    }

    /**
     * The order matters: createSidebar, called from layoutComponents, reads the nodes and rest
     * mode that buildPhases sets up.
     */
    protected void initialize() {
        createProgressOverlay();
        buildPhases();
        layoutComponents();
    }

    /**
     * Clearing frame makes setVisible route through the dialog branch.
     */
    public void showInDialogWithIcons(ConfigEditorDelegate delegate, List<Image> icons) {
        frame = null;
        dialog = new WizardDialog(this, delegate);
        if (icons != null) {
            WindowIcons.apply(icons, dialog);
        }
        setVisible(true);
    }

    public void showInDialog(ConfigEditorDelegate delegate) {
        showInDialogWithIcons(delegate, null);
    }

    public void addPendingAction(PendingAction action) {
        pendingActions.add(action);
    }

    public boolean hasPendingActions() {
        return pendingActions.size() > 0;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Sets console mode before setVisible; with neither frame nor dialog set, setVisible(true)
     * then blocks the caller until completed.
     */
    public void showAsWizard() {
        wizardShown = true;

        setVisible(true);
    }

    public boolean isWizardShown() {
        return wizardShown;
    }

    public ProgressOverlay getProgress() {
        return progress;
    }

    public Phase getShownPhase() {
        return shownPhase;
    }

    public void showInFrame(ConfigEditorDelegate delegate) {
        dialog = null;
        frame = new WizardFrame(this, delegate);
        setVisible(true);
    }

    public void showSessionInFrame(ConfigEditorContext context) {
        dialog = null;
        frame = new WizardFrame(this, context);
        setVisible(true);
    }

    public WizardHost getHost() {
        return host;
    }

    /**
     * Returns null while the panel is not inside any window.
     */
    public Window getOwnerWindow() {
        return (Window) SwingUtilities.getAncestorOfClass(Window.class, this);
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSidebarVisible() {
        return sidebarVisible;
    }

    public void setSidebarVisible(boolean v) {
        sidebarVisible = v;
    }

    public void setTitle(String title) {
        this.title = title;
        if (frame != null) {
            frame.setTitle(title);
        }
        if (dialog != null) {
            dialog.setTitle(title);
        }
    }

    public void updatePhaseState(String nodeKey, boolean stateComplete) {
        navigator.setPhaseState(nodeKey, stateComplete);
    }

    public boolean hasPhase(String key) {
        return navigator.contains(key);
    }

    /**
     * Returns true when no phase is active; otherwise returns the phase's leave result and forgets
     * the phase whatever that result is, so a second call returns true.
     */
    public boolean leaveActivePhase() {
        if (activePhase == null) return true;
        boolean r = activePhase.leave();
        activePhase = null;
        return r;
    }

    /**
     * The move runs through runWithProgress, so a failing pending action can replace it. In
     * console mode the host call is posted to the event queue, so it runs after the current call
     * returns instead of nesting inside it. A null phase only clears currentPhaseName.
     */
    public void navigateTo(final String phase) {
        runWithProgress(new Runnable() {
            @Override
            public void run() {
                currentPhaseName = phase;
                if (phase != null) {
                    navigator.select(phase);
                    if (wizardShown) {
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                host.goToPhase(phase);
                            }
                        });
                    } else {
                        host.goToPhase(phase);
                    }
                }
            }
        });
    }

    /**
     * With no queued actions, the runnable runs at once on the calling thread. Otherwise the shown
     * phase fills a list through collectDisabled, navigation is switched off, the overlay goes
     * onto the root layered pane and an ActionWorker takes over; the runnable then runs in done
     * only if every action passes.
     */
    public void runWithProgress(Runnable runnable) {
        Phase active = getShownPhase();
        if (active != null && isProgressEnabled()) {
            progressBounds = active.getProgressBounds();
        }
        if (pendingActions.size() == 0) {
            runnable.run();
        } else {
            List<JComponent> disabledComponents;
            if (active != null) {
                disabledComponents = new LinkedList<JComponent>();
                active.collectDisabled(disabledComponents);
            } else {
                disabledComponents = null;
            }
            getNavigator().setNavigationEnabled(false);
            showProgress();
            running = true;
            new ActionWorker(runnable, disabledComponents).execute();
        }
    }

    public void refreshCurrentPhase() {
        if (currentPhaseName != null) {
            navigateTo(currentPhaseName);
        }
    }

    /**
     * A true result means only that a move was requested, since runWithProgress may defer or
     * replace it. With no next phase, rest mode sends DEFINE_REST to the host and returns true;
     * otherwise the result is false.
     */
    public boolean advancePhase() {
        String next;
        if (currentPhaseName == null) {
            next = getFirstPhase();
        } else {
            next = navigator.getNextPhase(currentPhaseName);
            String parent1 = navigator.getParentName(currentPhaseName);
            String parent2 = next == null ? null : navigator.getParentName(next);
            // Leaving the last child of a group needs its mapped parent to be complete. Example:
            // moving from b2 under B to C under another parent gives parent1 B, which differs from
            // both b2 and parent2, so B.isComplete() decides. Moving from b1 to b2 shares parent B
            // and skips the check.
            if (parent1 != null && !parent1.equals(currentPhaseName) && !parent1.equals(parent2)) {
                Phase parent = phaseMap.get(parent1);
                if (parent != null && !parent.isComplete()) {
                    return false;
                }
            }
        }

        if (next != null) {
            navigateTo(next);
            return true;
        }

        if (restMode) {
            host.goToPhase(DEFINE_REST);
            return true;
        }

        return false;
    }

    /**
     * Throws IndexOutOfBoundsException when no top-level phase has been added.
     */
    protected String getFirstPhase() {
        return phaseNames.get(BASE_INDEX);
    }

    /**
     * Returns false when the navigator reports no earlier phase; as with advancePhase, true means
     * only that the move was requested.
     */
    public boolean goToPreviousPhase() {
        String prev = navigator.getPreviousPhase(currentPhaseName);
        if (prev != null) {
            navigateTo(prev);
            return true;
        }
        return false;
    }

    /**
     * keepOpen is reset before the host call, so only a keepDialogOpen made while the host handles
     * DIALOG_COMPLETED keeps the panel open. Otherwise the panel is marked completed and hidden,
     * which also wakes a waiting console run.
     */
    public void finishDialog() {
        runWithProgress(new Runnable() {
            @Override
            public void run() {
                keepOpen = false;
                host.goToPhase(DIALOG_COMPLETED);
                if (!keepOpen) {
                    completed = true;
                    setVisible(false);
                }
            }
        });
    }

    public List<PhaseNode> getPhaseNodes(String parentName) {
        return navigator.getNodes(parentName);
    }

    /**
     * Switches the card by the phase's component name. In console mode the phase then runs in the
     * console at once: a false result or UserCanceledException cancels the wizard, and success
     * schedules advancePhase on the event queue so the next phase follows.
     */
    public void showPhase(Phase phase) {
        cardLayout.show(cardPanel, phase.getName());
        activePhase = phase;
        shownPhase = phase;
        if (wizardShown) {
            try {
                if (!phase.runInConsole(ConsoleImpl.getInstance())) {
                    cancel();
                } else {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            advancePhase();
                        }
                    });
                }
            } catch (UserCanceledException e) {
                cancel();
            }
        }
    }

    public void clearActivePhase() {
        activePhase = null;
    }

    @Override
    public void setVisible(boolean b) {
        // Showing resets the position and completed, then advances to the first phase before the
        // window appears, so the first card is in place when it opens. onShowing runs only outside
        // console mode.
        if (b) {
            if (!wizardShown) {
                onShowing();
            }
            currentPhaseName = null;
            completed = false;
            advancePhase();
        }

        if (frame != null) {
            frame.setVisible(b);
            if (!b) {
                onHidden();
            }
        } else if (dialog != null) {
            dialog.setVisible(b);
            if (!b) {
                // Hiding a dialog also wakes any thread waiting on this panel.
                synchronized (this) {
                    notifyAll();
                }
                onHidden();
            }
        } else {
            // Having no frame, no dialog and no console mode means no show method was called.
            if (!wizardShown) throw new IllegalStateException();

            if (b) {
                synchronized (this) {
                    // The loop guards against wakeups that come before completed is set;
                    // interrupts are ignored, so only completed ends the wait.
                    while (!completed) {
                        try {
                            this.wait();
                        } catch (InterruptedException e) {
                            // ignore
                        }
                    }
                }
            } else {
                synchronized (this) {
                    notifyAll();
                }
            }
        }
    }

    protected void onHidden() {
    }

    protected WizardFrame getFrame() {
        return frame;
    }

    protected WizardDialog getDialog() {
        return dialog;
    }

    /**
     * completed is set before hiding so that a console run waiting in setVisible(true) sees it
     * when notified.
     */
    public void cancel() {
        completed = true;
        setVisible(false);
    }

    public boolean isRestMode() {
        return restMode;
    }

    /**
     * Refuses a jump when any mapped phase between the current phase's parent and the target is
     * incomplete; unmapped names pass.
     */
    public boolean canNavigateTo(String targetPhaseName) {
        if (currentPhaseName == null) return true;
        String sourceParent = navigator.getParentName(currentPhaseName);
        List<String> between = navigator.getPhasesBetween(sourceParent, targetPhaseName);

        for (String phaseName : between) {
            Phase phase = phaseMap.get(phaseName);
            if (phase != null && !phase.isComplete()) {
                return false;
            }
        }

        return true;
    }

    protected void createProgressOverlay() {
        progress = new ProgressOverlay();
    }

    protected abstract void buildPhases();

    protected JComponent getSidebarFooter() {
        return null;
    }

    protected boolean showsSidebar() {
        return true;
    }

    protected void onShowing() {
    }

    /**
     * Takes effect only when called during the host's DIALOG_COMPLETED handling inside
     * finishDialog.
     */
    protected void keepDialogOpen() {
        keepOpen = true;
    }

    protected String formatPhaseName(String name) {
        return name;
    }

    protected void addPhase(String nodeName, String phaseTitle, Phase component) {
        addPhaseWithKey(nodeName, phaseTitle, null, component);
    }

    protected void addPhaseWithKey(String nodeName, String phaseTitle, String key, Phase component) {
        addPhaseNode(nodeName, phaseTitle, key);
        addPhasePanel(component);
    }

    /**
     * Adds the node and name only; no card panel is added.
     */
    protected void registerPhase(String nodeName, String phaseTitle) {
        addPhaseNode(nodeName, phaseTitle, null);
    }

    protected void addPhaseNode(String nodeName, String phaseTitle, String key) {
        navigator.addNode(nodeName, phaseTitle, key);
        phaseNames.add(nodeName);
    }

    /**
     * A null parent attaches to the most recently added top-level phase: after addPhase for A and
     * then B, the sub-phase goes under B. With no phases yet it throws RuntimeException.
     * Sub-phases never enter phaseNames.
     */
    protected void addSubPhase(String parentName, String phaseName, String phaseTitle) {
        if (parentName == null) {
            if (phaseNames.size() > 0) {
                parentName = phaseNames.get(phaseNames.size() - 1);
            } else {
                throw new RuntimeException("no parent phase found for phase " + phaseName);
            }
        }
        navigator.addSubNode(parentName, phaseName, phaseTitle);
    }

    protected void mapPhase(Phase phase, String phaseName) {
        phaseMap.put(phaseName, phase);
    }

    /**
     * The card key is the component's name at the time it is added, and showPhase looks up the
     * same name, so the name must not change afterwards.
     */
    protected void addPhasePanel(Phase component) {
        cardPanel.add(component, component.getName());
        phasePanels.add(component);
    }

    protected boolean isNavigationEnabled() {
        return false;
    }

    protected PhaseNavigator getNavigator() {
        return navigator;
    }

    protected boolean canEnterPhase(String title) {
        return true;
    }

    protected void setRestMode(boolean b) {
        restMode = b;
    }

    protected int getPreferredWidth() {
        return DEFAULT_WIDTH;
    }

    protected int getPreferredHeight() {
        return DEFAULT_HEIGHT;
    }

    protected int getSidebarWidth() {
        return SIDEBAR_WIDTH;
    }

    /**
     * Clears every registration and calls buildPhases again, then replaces the sidebar so it shows
     * the new tree, and restores the selection by name. Panels that buildPhases does not add again
     * stay removed.
     */
    protected void rebuild() {
        for (Phase phase : phasePanels) {
            cardPanel.remove(phase);
        }
        phasePanels.clear();
        navigator.clear();
        phaseNames.clear();
        phaseMap.clear();
        buildPhases();
        if (showsSidebar()) {
            remove(sidebar);
            add(createSidebar(), BorderLayout.WEST);
        }
        if (currentPhaseName != null) {
            navigator.select(currentPhaseName);
        }
        revalidate();
    }

    protected void layoutComponents() {
        setLayout(new BorderLayout(GAP, 0));
        if (showsSidebar()) {
            add(createSidebar(), BorderLayout.WEST);
        }
        add(cardPanel, BorderLayout.CENTER);
    }

    /**
     * Two layers: the white background with an optional footer at the default layer, and the
     * navigator on a transparent panel above it at the palette layer. The width comes from
     * getSidebarWidth, and the height is left to BorderLayout.
     */
    private JComponent createSidebar() {
        JLayeredPane pane = new SidebarPane();
        pane.setPreferredSize(new Dimension(getSidebarWidth(), 0));
        JPanel bgPane = new JPanel(new BorderLayout());
        bgPane.setBackground(Color.WHITE);
        bgPane.setOpaque(true);

        JComponent sidebarFooter = getSidebarFooter();
        if (sidebarFooter != null) {
            bgPane.add(sidebarFooter, BorderLayout.SOUTH);
        }
        JPanel navPane = new JPanel(new BorderLayout());
        navPane.setOpaque(false);
        navPane.add(navigator, BorderLayout.CENTER);
        navigator.refresh();
        // In rest mode an unnamed trailing "... " node is added and navigation is switched off
        // regardless of isNavigationEnabled.
        if (restMode) {
            navigator.addNode(null, "... ", null);
            navigator.refresh();
            navigator.setNavigationEnabled(false);
        } else {
            navigator.setNavigationEnabled(isNavigationEnabled());
        }

        pane.add(bgPane, JLayeredPane.DEFAULT_LAYER);
        pane.add(navPane, JLayeredPane.PALETTE_LAYER);

        sidebar = pane;
        return pane;
    }

    protected boolean isProgressEnabled() {
        return true;
    }

    /**
     * The overlay starts at alpha 0 with a blank message, at the bounds captured in
     * runWithProgress, above the content; the panel must already sit inside a JRootPane.
     */
    private void showProgress() {
        progress.setOverlayBounds(progressBounds);
        progress.setAlpha(0);
        progress.setMessage(" ");
        getRootLayeredPane().add(progress, JLayeredPane.PALETTE_LAYER);
    }

    private JLayeredPane getRootLayeredPane() {
        return ((JRootPane) SwingUtilities.getAncestorOfClass(JRootPane.class, WizardPanel.this)).getLayeredPane();
    }

    private void hideProgress() {
        JLayeredPane rootLayeredPane = getRootLayeredPane();
        rootLayeredPane.remove(progress);
        // Repaints the area under the overlay at once, so the overlay does not linger until the
        // next repaint.
        rootLayeredPane.paintImmediately(progress.getBounds());
        progress.setActive(false);
    }

    protected void handleError(Throwable error) {
        ErrorHandler.handle(error);
    }

    /**
     * Runs the queued PendingAction checks, then either hands control to the first failing action
     * or runs the deferred navigation.
     */
    private class ActionWorker extends BackgroundTask {
        private final Runnable onDone;
        private final List<JComponent> disabledComponents;

        public ActionWorker(Runnable r, List<JComponent> disabledComponents) {
            this.onDone = r;
            this.disabledComponents = disabledComponents;
        }

        // Returns the first action whose check fails, a thrown error, or null when all pass.
        @Override
        public Object doInBackground() {
            Iterator<PendingAction> iterator = pendingActions.iterator();
            try {
                while (iterator.hasNext()) {
                    PendingAction pa = iterator.next();
                    // Each action is removed before its check, so an action that passes or throws
                    // is not checked again; the first failure stops the loop.
                    iterator.remove();
                    if (pa.canRun(WizardPanel.this)) continue;

                    return pa;
                }
            } catch (Throwable e) {
                return e;
            }
            return null;
        }

        @Override
        public void done() {
            // Remaining actions are dropped, so actions after the first failing one are never
            // checked. A blocking action has the overlay hidden before execute, a non-blocking one
            // after it. On an error or when all checks pass, the overlay goes first, and only the
            // all-pass case runs the deferred move.
            pendingActions.clear();
            progress.setActive(false);
            Object result = getResult();
            if (result instanceof PendingAction) {
                PendingAction pa = (PendingAction) result;
                final boolean blocking = pa.isBlocking();
                if (blocking) {
                    hideProgress();
                }
                pa.execute(WizardPanel.this);
                if (!blocking) {
                    hideProgress();
                }
            } else if (result instanceof Throwable) {
                handleError((Throwable) result);
                hideProgress();
            } else {
                hideProgress();
                onDone.run();
            }
            enableComponents(disabledComponents);
            // Uses the same rule as createSidebar: rest mode always keeps navigation off.
            getNavigator().setNavigationEnabled(!restMode && isNavigationEnabled());
            running = false;
        }

        /**
         * Re-enables every collected component; a null list, which comes from runs with no shown
         * phase, is skipped.
         */
        private void enableComponents(List disabledComponents) {
            if (disabledComponents != null) {
                Iterator it = disabledComponents.iterator();
                while (it.hasNext()) {
                    JComponent c = (JComponent) it.next();
                    c.setEnabled(true);
                }
            }
        }
    }
}
