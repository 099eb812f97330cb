package com.install4j.gui.views;

import com.install4j.IconLoader;
import com.install4j.config.AppContext;
import com.install4j.ide.ConfigFrame;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * A view of the project window that edits part of the project. Its components are built in the
 * constructor; loadFromConfig shows the project's values, validateInput checks the entries and
 * saveToConfig writes them to the project.
 */
public abstract class AbstractStepView extends JPanel {
    private final ViewContainer container;

    protected AbstractStepView(ViewContainer container) {
        super(new GridBagLayout());
        this.container = container;
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        createComponents();
        layoutComponents();
        addListeners();
    }

    public abstract String getTitle();

    public abstract String getDescription();

    /**
     * The key of the view's help page.
     */
    protected abstract String getStepKey();

    /**
     * mayBeNew is true for a project that was not loaded from a file.
     */
    public void loadFromConfig(boolean mayBeNew) {
    }

    public void saveToConfig() {
    }

    /**
     * Shows an error and returns false for an entry that can't be saved.
     */
    public boolean validateInput() {
        return true;
    }

    protected void createComponents() {
    }

    protected void layoutComponents() {
    }

    protected void addListeners() {
    }

    /**
     * Called when the project window closes.
     */
    protected void onRemove() {
    }

    /**
     * An option was changed: the project is modified.
     */
    protected void onOptionChanged() {
        getContext().setModified(true);
    }

    public ConfigFrame getContext() {
        return container.getFrame();
    }

    protected AppContext getAppContext() {
        return getContext().getProject().getAppContext();
    }

    protected JPanel createTitledPanel(String title) {
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createTitledBorder(title));
        return panel;
    }

    /**
     * A bold label, for an entry that must be filled in.
     */
    protected JLabel createLabel(String text) {
        JLabel label = new JLabel(text);
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        return label;
    }

    /**
     * The field in a panel; with decorate, as the project window shows text fields.
     */
    protected JPanel createFieldPanel(JTextField field, boolean decorate) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(decorate ? getContext().wrapTextField(field) : field, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Scrolls a component into view when it gains the focus.
     */
    protected FocusListener createFocusListener() {
        return new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                JComponent component = (JComponent)e.getComponent();
                component.scrollRectToVisible(new Rectangle(component.getSize()));
            }
        };
    }

    /**
     * Shows the message as an error and puts the focus on the component, if one is given.
     */
    protected void showError(String message, JComponent component) {
        IconLoader.showMessage(getContext(), message, JOptionPane.ERROR_MESSAGE);
        if (component != null) {
            component.requestFocusInWindow();
            if (component instanceof JTextComponent textComponent) {
                textComponent.selectAll();
            }
        }
    }
}
