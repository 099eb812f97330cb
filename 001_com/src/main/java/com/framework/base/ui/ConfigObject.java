package com.framework.base.ui;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A modal dialog with OK and Cancel buttons, owned by a frame or a dialog of the IDE. Subclasses
 * build their components in initComponents and their content in createContentPanel; setupDialog
 * puts the dialog together.
 */
public abstract class ConfigObject extends com.framework.ui.swing.ConfigEditorContext implements ConfigEditorDelegate, ActionListener {
    /**
     * The gap between a dialog's groups of components.
     */
    protected static final int gapSize = 10;

    /**
     * The bounds each dialog had when it was last closed, by the name of its texts.
     */
    private static final Map<String, Rectangle> STORED_BOUNDS = new HashMap<>();

    private boolean cancelled = true;
    private JButton okButton;

    protected ConfigObject(ConfigEditorContext owner) {
        super((Window)owner);
        setModal(true);
    }

    protected ConfigObject(ConfigEditorDelegate owner) {
        super((Window)owner);
        setModal(true);
    }

    protected void initComponents() {
    }

    protected abstract JComponent createContentPanel();

    protected void addListeners() {
    }

    /**
     * The name of the dialog's texts; the dialog's bounds are remembered under it.
     */
    protected String getResourceBundleName() {
        return getClass().getName();
    }

    @Override
    protected int getPreferredWidth() {
        return -1;
    }

    @Override
    protected int getPreferredHeight() {
        return -1;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    /**
     * The title set up by setupDialog; null keeps the current title.
     */
    protected String getDialogTitle() {
        return null;
    }

    /**
     * The key of the dialog's help page, or null.
     */
    protected String getHelpId() {
        return null;
    }

    protected String getOkButtonText() {
        return "OK";
    }

    protected void setupDialog() {
        if (getDialogTitle() != null) {
            setTitle(getDialogTitle());
        }
        initComponents();
        okButton = new JButton(getOkButtonText());
        JButton cancelButton = new JButton("Cancel");
        okButton.addActionListener(e -> onOk());
        cancelButton.addActionListener(e -> onCancel());
        getRootPane().setDefaultButton(okButton);
        getRootPane().registerKeyboardAction(e -> onCancel(), KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
        Box buttons = Box.createHorizontalBox();
        buttons.add(Box.createHorizontalGlue());
        buttons.add(okButton);
        buttons.add(Box.createHorizontalStrut(5));
        buttons.add(cancelButton);
        JPanel content = new JPanel(new BorderLayout(0, 10));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(createContentPanel(), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        addListeners();
        pack();
        setBounds(getDialogBounds());
        if (getTitle() != null) {
            setTitle(getTitle());
        }
    }

    public JButton getOkButton() {
        return okButton;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            cancelled = true;
        }
        super.setVisible(visible);
    }

    /**
     * Accepts the entries and closes the dialog.
     */
    protected void onOk() {
        close(false);
    }

    /**
     * Discards the entries and closes the dialog.
     */
    protected void onCancel() {
        close(true);
    }

    /**
     * The bounds the dialog had when it was last closed, or its packed size on its owner.
     */
    protected Rectangle getStoredBounds() {
        Rectangle bounds = STORED_BOUNDS.get(getResourceBundleName());
        if (bounds != null) {
            return bounds;
        }
        pack();
        return getDialogBounds();
    }

    private void close(boolean cancel) {
        cancelled = cancel;
        STORED_BOUNDS.put(getResourceBundleName(), getBounds());
        setVisible(false);
    }
}
