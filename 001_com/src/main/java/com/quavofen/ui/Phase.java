package com.quavofen.ui;

import com.install4j.IconLoader;
import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.installer.helper.ConsoleImpl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * A card of a WizardPanel, shown under its unique name. The wizard asks it whether it may be left
 * and whether its entries are complete.
 */
public abstract class Phase extends JPanel {
    private final WizardPanel wizardPanel;

    protected Phase(WizardPanel wizardPanel, String name) {
        this.wizardPanel = wizardPanel;
        setName(name);
    }

    /**
     * Called before another phase is shown; false keeps this phase.
     */
    public boolean leave() {
        return true;
    }

    /**
     * Whether the entries of this phase allow a later phase to be shown.
     */
    public boolean isComplete() {
        return true;
    }

    /**
     * Runs the phase on the console in wizard-shown mode; false ends the wizard.
     */
    public boolean runInConsole(ConsoleImpl console) throws UserCanceledException {
        return true;
    }

    /**
     * The area of this phase in the coordinates of its root pane, where the progress overlay is
     * placed.
     */
    public Rectangle getProgressBounds() {
        JRootPane rootPane = SwingUtilities.getRootPane(this);
        return rootPane == null ? getBounds() : SwingUtilities.convertRectangle(getParent(), getBounds(), rootPane.getLayeredPane());
    }

    /**
     * Disables the enabled buttons, fields and combo boxes of this phase and adds them to the list,
     * so they can be enabled again.
     */
    public void collectDisabled(List<JComponent> disabled) {
        collectDisabled(this, disabled);
    }

    private static void collectDisabled(Container container, List<JComponent> disabled) {
        for (Component child : container.getComponents()) {
            if ((child instanceof AbstractButton || child instanceof JTextComponent || child instanceof JComboBox) && child.isEnabled()) {
                child.setEnabled(false);
                disabled.add((JComponent)child);
            } else if (child instanceof Container childContainer) {
                collectDisabled(childContainer, disabled);
            }
        }
    }

    /**
     * Shows the phase with the name, unless it is shown already.
     */
    public void select(String name) {
        Phase shown = wizardPanel.getShownPhase();
        if (name != null && (shown == null || !name.equals(shown.getName()))) {
            wizardPanel.navigateTo(name);
        }
    }

    public Window getParentWindow() {
        return wizardPanel.getOwnerWindow();
    }

    /**
     * The window that owns the dialogs of this phase.
     */
    public Window getOwner() {
        return getParentWindow();
    }

    /**
     * A text component must not be empty: otherwise the phase with the name is shown, the
     * component gets the focus and a message asks for the entry. A null label takes the text of
     * the component's label.
     */
    public boolean validateField(String name, JComponent component, String label) {
        if (!(component instanceof JTextComponent textComponent) || !textComponent.getText().trim().isEmpty()) {
            return true;
        }
        select(name);
        component.requestFocus();
        if (label == null) {
            Object labeledBy = component.getClientProperty("labeledBy");
            label = labeledBy instanceof JLabel labelComponent ? labelComponent.getText().replaceAll(":$", "") : "value";
        }
        IconLoader.showMessage(getParentWindow(), "Please enter the " + label + ".", JOptionPane.WARNING_MESSAGE);
        return false;
    }
}
