package com.commons.gui.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that edits a list or tree of E: a column of its title, the input component, a hint, the
 * buttons and help. Subclasses supply the components and call init when they are constructed;
 * createToolBar arranges them.
 */
public abstract class EditorPanelBase<E> extends JPanel implements ActionListener {
    private final Component owner;

    protected EditorPanelBase(Component owner) {
        super(new BorderLayout());
        this.owner = owner;
    }

    /**
     * Builds the components and lays them out.
     */
    protected void init() {
        initComponents();
        addListeners();
        registerShortcuts();
        add(createToolBar(), BorderLayout.CENTER);
    }

    public Component getOwner() {
        return owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    protected void initComponents() {
    }

    protected void addListeners() {
    }

    protected void registerShortcuts() {
    }

    /**
     * The column of the panel's components.
     */
    protected Box createToolBar() {
        return Layouts.createBox(new Component[] {getTitleComponent(), getInputComponent(), getHintComponent(), getButtonComponent(), getHelpComponent()}, 0);
    }

    /**
     * Where the panel's key bindings are registered: the input component.
     */
    protected JComponent getBindingTarget() {
        return getInputComponent();
    }

    protected abstract JComponent getInputComponent();

    protected Component getTitleComponent() {
        return null;
    }

    protected Component getHintComponent() {
        return null;
    }

    protected Component getButtonComponent() {
        return null;
    }

    protected Component getHelpComponent() {
        return null;
    }
}
