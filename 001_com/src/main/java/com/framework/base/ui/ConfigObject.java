package com.framework.base.ui;

import java.awt.BorderLayout;
import java.awt.Window;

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
public abstract class ConfigObject extends com.framework.ui.swing.ConfigEditorContext {
    private boolean cancelled = true;

    protected ConfigObject(ConfigEditorContext owner) {
        super((Window)owner);
        setModal(true);
    }

    protected ConfigObject(ConfigEditorDelegate owner) {
        super((Window)owner);
        setModal(true);
    }

    protected abstract void initComponents();

    protected abstract JComponent createContentPanel();

    protected void addListeners() {
    }

    /**
     * The name of the dialog's texts; it names the dialog.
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

    protected void setupDialog() {
        setName(getResourceBundleName());
        initComponents();
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        okButton.addActionListener(e -> close(false));
        cancelButton.addActionListener(e -> close(true));
        getRootPane().registerKeyboardAction(e -> close(true), KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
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
