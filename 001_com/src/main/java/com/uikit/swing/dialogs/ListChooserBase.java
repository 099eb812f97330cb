/*
 * Builds a chooser dialog on ConfigObject. initComponents creates the list over a model this class
 * owns, and createContentPanel lays out the optional HTML description, the label and the scrolled
 * list. The width and height passed in become the preferred size. onOk lets the base class finish
 * only while an entry is selected, and a double click goes through the same check. Callers fill
 * the list with setEntries and read the choice back through the selection getters.
 */
package com.uikit.swing.dialogs;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigObject;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * A dialog that lets the user choose entries of a list; OK needs a chosen entry, and a double click chooses the
 * clicked entry.
 */
public abstract class ListChooserBase<T> extends ConfigObject {
    private final String description;
    private final String label;
    private final int width;
    private final int height;
    private final DefaultListModel<T> model = new DefaultListModel<>();
    /**
     * Null until initComponents runs; createContentPanel, onOk, setEntries and the selection
     * getters all dereference it.
     */
    private JList<T> list;

    protected ListChooserBase(ConfigEditorContext owner, String description, String title, String label, int width, int height) {
        super(owner);
        this.description = description;
        this.label = label;
        this.width = width;
        this.height = height;
        setTitle(title);
        setupDialog();
        setTitle(title);
    }

    /**
     * The key of the dialog's help page.
     */
    protected abstract String getStepId();

    /**
     * Subclasses return false to limit the list to one selected entry.
     */
    protected boolean isMultiSelectionAllowed() {
        return true;
    }

    @Override
    protected String getHelpId() {
        return getStepId();
    }

    @Override
    protected void initComponents() {
        list = new JList<>(model);
        list.setSelectionMode(isMultiSelectionAllowed() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Requires a selection, so a double click with nothing selected does nothing.
                if (e.getClickCount() == 2 && list.getSelectedIndex() >= 0) {
                    onOk();
                }
            }
        });
    }

    @Override
    protected void onOk() {
        // With nothing selected (index -1) OK is ignored and the dialog stays open.
        if (list.getSelectedIndex() >= 0) {
            super.onOk();
        }
    }

    @Override
    protected JComponent createContentPanel() {
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        JPanel header = new JPanel(new BorderLayout());
        if (description != null) {
            // The html prefix lets the description wrap and carry markup; the label line below is
            // plain text.
            header.add(new JLabel("<html>" + description), BorderLayout.NORTH);
        }
        header.add(new JLabel(label), BorderLayout.SOUTH);
        panel.add(header, BorderLayout.NORTH);
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        return panel;
    }

    @Override
    protected int getPreferredWidth() {
        return width;
    }

    @Override
    protected int getPreferredHeight() {
        return height;
    }

    public JList<T> getList() {
        return list;
    }

    /**
     * Shows the entries, with nothing selected.
     */
    public void setEntries(List<T> entries) {
        model.clear();
        model.addAll(entries);
        list.clearSelection();
    }

    public T getSelectedValue() {
        return list.getSelectedValue();
    }

    public List<T> getSelectedValues() {
        return list.getSelectedValuesList();
    }
}
