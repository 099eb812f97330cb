package com.framework.base.ui;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A modal dialog with OK and Cancel buttons, owned by a frame or a dialog of the IDE. Subclasses
 * build their components in initComponents and their content in createContentPanel; setupDialog
 * puts the dialog together. onOk and onCancel close it; an override that does not call them keeps
 * it open.
 */
public abstract class ConfigObject extends com.framework.ui.swing.ConfigEditorContext implements ActionListener {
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

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    /**
     * The name of the dialog's texts; it names the dialog.
     */
    protected String getResourceBundleName() {
        return getClass().getName();
    }

    /**
     * The title set up by setupDialog; null keeps the current title.
     */
    protected String getDialogTitle() {
        return null;
    }

    @Override
    protected int getPreferredWidth() {
        return -1;
    }

    @Override
    protected int getPreferredHeight() {
        return -1;
    }

    protected void setupDialog() {
        setName(getResourceBundleName());
        if (getDialogTitle() != null) {
            setTitle(getDialogTitle());
        }
        initComponents();
        okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        okButton.addActionListener(e -> onOk());
        cancelButton.addActionListener(e -> onCancel());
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
    }

    public JButton getOkButton() {
        return okButton;
    }

    protected void onOk() {
        close(false);
    }

    protected void onCancel() {
        close(true);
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

    private void close(boolean cancel) {
        cancelled = cancel;
        setVisible(false);
    }
}
