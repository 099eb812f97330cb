package com.install4j.gui.views.shared.variables.base;

import com.common.lib.util.ValueChangeListener;
import com.install4j.config.variables.VariableValue;
import com.install4j.ide.ConfigFrame;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import net.miginfocom.swing.MigLayout;

/**
 * The value editor of a variable tab: a MigLayout panel of two columns, the second growing, with
 * the rows of getLayoutConstraints. The tab shows the description and the help text above it. The
 * value is saved when the focus leaves one of its text fields, and by the tab.
 */
public abstract class VariableEditorBase<V extends VariableValue, T> extends JPanel implements ValueChangeListener {
    private final VariableTabBase<V, T> tab;
    private final PropertyChangeListener focusListener = e -> {
        if (e.getOldValue() instanceof JTextComponent && SwingUtilities.isDescendingFrom((Component)e.getOldValue(), this) && getVariable() != null) {
            saveValue();
        }
    };

    protected VariableEditorBase(VariableTabBase<V, T> tab) {
        this.tab = tab;
        setLayout(new MigLayout("fill", "[][grow]", getLayoutConstraints()));
        createComponents();
        layoutComponents();
        addListeners();
    }

    protected V getVariable() {
        return tab.getVariable();
    }

    protected ConfigFrame getContext() {
        return tab.getSelectionHandler().getContext();
    }

    protected abstract String getDescription();

    protected abstract String getHelpText();

    /**
     * MigLayout row constraints.
     */
    protected String getLayoutConstraints() {
        return "[]";
    }

    protected void createComponents() {
    }

    protected void addListeners() {
    }

    protected abstract void layoutComponents();

    /**
     * Writes the entered value to the variable.
     */
    public abstract void saveValue();

    /**
     * Shows the variable's value.
     */
    public abstract void refresh();

    @Override
    public void addNotify() {
        super.addNotify();
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", focusListener);
    }

    @Override
    public void removeNotify() {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("permanentFocusOwner", focusListener);
        super.removeNotify();
    }

    @Override
    public void valueChanged() {
        tab.valueChanged();
    }
}
