/*
 * Builds a modal dialog around a list whose model the caller fills through getListModel; after
 * setVisible(true) returns, isCancelled and getSelectedValues give the result. Each showing starts
 * with no selection and as cancelled, so only OK, the default Enter key or a double click marks
 * the dialog as accepted. Subclasses shape it through the selection mode, whether an empty
 * selection may be confirmed, and initList.
 */
package com.shared.util.swing;

import com.install4j.ide.ConfigFrame;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

/**
 * A modal dialog that lets the user choose values from a list.
 */
public abstract class ListSelectionDialog<T> extends JDialog {
    private final DefaultListModel<T> listModel = new DefaultListModel<>();
    private final JList<T> list = new JList<>(listModel);
    private final JButton okButton = new JButton("OK");
    /**
     * Starts true so that closing the window by its frame, which never calls close, counts as
     * cancelled.
     */
    private boolean cancelled = true;

    /**
     * A non-null description is shown above the list's label.
     */
    protected ListSelectionDialog(ConfigFrame parent, String description, String title, String label, int width, int height) {
        super(parent, title, true);
        // Called from the constructor, so an override runs before the subclass's own fields are
        // initialized and before the dialog's layout exists.
        initList();
        JButton cancelButton = new JButton("Cancel");
        okButton.addActionListener(e -> close(false));
        cancelButton.addActionListener(e -> close(true));
        // Escape anywhere in the dialog acts like Cancel.
        getRootPane().registerKeyboardAction(e -> close(true), KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().setDefaultButton(okButton);
        list.addListSelectionListener(e -> updateOkButton());
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The enabled check keeps a double click from confirming a selection the OK button
                // would refuse.
                if (e.getClickCount() == 2 && okButton.isEnabled()) {
                    close(false);
                }
            }
        });

        Box top = Box.createVerticalBox();
        if (description != null) {
            top.add(new JLabel(description));
        }
        top.add(new JLabel(label));
        Box buttons = Box.createHorizontalBox();
        buttons.add(Box.createHorizontalGlue());
        buttons.add(okButton);
        buttons.add(Box.createHorizontalStrut(5));
        buttons.add(cancelButton);
        JPanel content = new JPanel(new BorderLayout(0, 5));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(top, BorderLayout.NORTH);
        content.add(new JScrollPane(list), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        setSize(width, height);
        setLocationRelativeTo(parent);
        // Sets the OK button's first state, as the selection listener has not fired yet.
        updateOkButton();
    }

    /**
     * Sets up the list; called once while the dialog is built.
     */
    protected void initList() {
        list.setSelectionMode(getSelectionMode());
    }

    protected int getSelectionMode() {
        return ListSelectionModel.SINGLE_SELECTION;
    }

    /**
     * The key of the dialog's help page.
     */
    protected String getHelpKey() {
        return null;
    }

    protected boolean allowsEmptySelection() {
        return true;
    }

    public DefaultListModel<T> getListModel() {
        return listModel;
    }

    public JList<T> getList() {
        return list;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The chosen values in list order.
     */
    public List<T> getSelectedValues() {
        return list.getSelectedValuesList();
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            // Reset on every showing, so a dialog shown again does not report the previous choice.
            cancelled = true;
            // Clearing fires the selection listener, which disables OK when an empty selection is
            // not allowed.
            list.clearSelection();
        }
        super.setVisible(visible);
    }

    private void updateOkButton() {
        okButton.setEnabled(allowsEmptySelection() || !list.isSelectionEmpty());
    }

    private void close(boolean cancel) {
        cancelled = cancel;
        setVisible(false);
    }
}
