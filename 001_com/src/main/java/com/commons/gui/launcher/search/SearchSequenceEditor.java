/*
 * A panel that edits an ordered list of JRE search sequence entries. setEntries loads the entries
 * into the list model, the buttons add, remove and reorder them there, and applyEntries writes the
 * shown order back into a caller's list. Each user edit fires "configModified" going from false to
 * true, so every edit reaches the listeners. Loading through setEntries fires nothing. The enabled
 * state of the buttons follows the selection and the list size.
 */
package com.commons.gui.launcher.search;

import com.framework.config.selection.api.ConfigProvider;
import com.install4j.config.SearchSequenceEntry;
import com.install4j.ide.ConfigFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Edits the JRE search sequence: a list of entries with buttons to add, remove and move them. Each
 * edit fires the property "configModified".
 */
public class SearchSequenceEditor extends JPanel {
    /**
     * Listeners register for this property name; old and new values always differ, so every edit
     * is delivered.
     */
    public static final String MODIFIED_PROPERTY = "configModified";

    /**
     * Owner of the add dialog and of its error message.
     */
    private final Component parent;
    private final String keyPrefix;
    private final ConfigFrame frame;
    private final DefaultListModel<SearchSequenceEntry> listModel = new DefaultListModel<>();
    private final JList<SearchSequenceEntry> list = new JList<>(listModel);
    private final JButton removeButton = new JButton("Remove");
    private final JButton upButton = new JButton("Move Up");
    private final JButton downButton = new JButton("Move Down");

    /**
     * Dialogs open on dialogParent, or parent; keyPrefix starts the names of its dialogs' help keys;
     * directories are chosen starting in the directory frame remembers. The entries don't come
     * from the provider's configurations.
     */
    public SearchSequenceEditor(Component parent, String keyPrefix, ConfigProvider<?> provider, ConfigFrame dialogParent, ConfigFrame frame) {
        super(new BorderLayout(5, 0));
        // dialogParent wins when it is given; only the chosen component is kept.
        this.parent = dialogParent != null ? dialogParent : parent;
        this.keyPrefix = keyPrefix;
        this.frame = frame;
        JButton addButton = new JButton("Add ...");
        addButton.addActionListener(e -> addEntry());
        removeButton.addActionListener(e -> removeEntry());
        upButton.addActionListener(e -> moveEntry(-1));
        downButton.addActionListener(e -> moveEntry(1));
        // Keeps the buttons in step with the selection; it is also called after each load and
        // edit.
        list.addListSelectionListener(e -> updateButtons());
        JPanel buttons = new JPanel();
        buttons.setLayout(new BoxLayout(buttons, BoxLayout.Y_AXIS));
        // Each button is followed by a 5-pixel gap, the last one included.
        for (JButton button : new JButton[] {addButton, removeButton, upButton, downButton}) {
            buttons.add(button);
            buttons.add(Box.createVerticalStrut(5));
        }
        add(new JScrollPane(list), BorderLayout.CENTER);
        add(buttons, BorderLayout.EAST);
        updateButtons();
    }

    /**
     * Shows a copy of the entries.
     */
    public void setEntries(List<SearchSequenceEntry> entries) {
        listModel.clear();
        listModel.addAll(entries);
        updateButtons();
    }

    /**
     * Replaces the entries of the list with the shown ones, if they differ.
     */
    public void applyEntries(List<SearchSequenceEntry> entries) {
        List<SearchSequenceEntry> shown = new ArrayList<>();
        for (int i = 0; i < listModel.size(); i++) {
            shown.add(listModel.get(i));
        }
        // The lists are compared with the entries' equals. The target list is rewritten only when
        // content or order differ, so an unchanged list is left alone.
        if (!shown.equals(entries)) {
            entries.clear();
            entries.addAll(shown);
        }
    }

    public int getEntryCount() {
        return listModel.size();
    }

    public void focusFirstEntry() {
        // Selecting the first entry enables Remove, and also Move Down when there is more than one
        // entry.
        if (!listModel.isEmpty()) {
            list.setSelectedIndex(0);
        }
        list.requestFocusInWindow();
    }

    private void addEntry() {
        JComboBox<SearchSequenceEntry.Type> typeBox = new JComboBox<>(SearchSequenceEntry.Type.values());
        JTextField valueField = new JTextField(25);
        JButton browseButton = new JButton("...");
        browseButton.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser(frame.getLastDirectory());
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                File directory = chooser.getSelectedFile();
                frame.setLastDirectory(directory);
                valueField.setText(directory.getPath());
            }
        });
        // Registry entries take no value, so the field is disabled for them; browsing is offered
        // only for directory entries.
        typeBox.addActionListener(e -> {
            boolean hasValue = typeBox.getSelectedItem() != SearchSequenceEntry.Type.REGISTRY;
            valueField.setEnabled(hasValue);
            browseButton.setEnabled(typeBox.getSelectedItem() == SearchSequenceEntry.Type.DIRECTORY);
        });
        typeBox.setSelectedItem(SearchSequenceEntry.Type.ENV_VAR);
        JPanel valueRow = new JPanel(new BorderLayout(2, 0));
        valueRow.add(valueField, BorderLayout.CENTER);
        valueRow.add(browseButton, BorderLayout.EAST);
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.setName(keyPrefix + "searchSequenceEntry");
        panel.add(typeBox, BorderLayout.NORTH);
        panel.add(new JLabel("Environment variable or directory:"), BorderLayout.CENTER);
        panel.add(valueRow, BorderLayout.SOUTH);
        // Cancelling or closing the dialog adds nothing and fires no change.
        if (JOptionPane.showConfirmDialog(parent, panel, "Add Search Sequence Entry", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            return;
        }
        SearchSequenceEntry.Type type = (SearchSequenceEntry.Type)typeBox.getSelectedItem();
        // Registry entries are stored with an empty value. Other values are trimmed, so a value of
        // only spaces counts as empty and is rejected below.
        String value = type == SearchSequenceEntry.Type.REGISTRY ? "" : valueField.getText().trim();
        if (type != SearchSequenceEntry.Type.REGISTRY && value.isEmpty()) {
            JOptionPane.showMessageDialog(parent, "Please enter the environment variable or directory.", "Add Search Sequence Entry", JOptionPane.ERROR_MESSAGE);
            return;
        }
        listModel.addElement(new SearchSequenceEntry(type, value));
        // Selecting the new last entry updates the buttons through the selection listener.
        list.setSelectedIndex(listModel.size() - 1);
        fireModified();
    }

    private void removeEntry() {
        int index = list.getSelectedIndex();
        // With nothing selected the index is -1 and nothing happens; the button is disabled in
        // that state anyway.
        if (index >= 0) {
            listModel.remove(index);
            fireModified();
        }
    }

    private void moveEntry(int offset) {
        int index = list.getSelectedIndex();
        // offset is -1 for up and 1 for down. In a list of 4, moving index 2 down gives target 3,
        // which is allowed, while moving index 3 down gives 4, which is refused.
        int target = index + offset;
        if (index >= 0 && target >= 0 && target < listModel.size()) {
            // Removing first and then inserting at target works in both directions, because the
            // two indices are adjacent.
            listModel.add(target, listModel.remove(index));
            // The moved entry stays selected, so repeated clicks keep moving it.
            list.setSelectedIndex(target);
            fireModified();
        }
    }

    private void updateButtons() {
        int index = list.getSelectedIndex();
        removeButton.setEnabled(index >= 0);
        upButton.setEnabled(index > 0);
        // Move Down is off for the last entry; with no selection the index is -1 and all three
        // buttons are off.
        downButton.setEnabled(index >= 0 && index < listModel.size() - 1);
    }

    private void fireModified() {
        // An edit changes the size or the position of entries, so which buttons apply is
        // recomputed before listeners are told.
        updateButtons();
        firePropertyChange(MODIFIED_PROPERTY, false, true);
    }
}
