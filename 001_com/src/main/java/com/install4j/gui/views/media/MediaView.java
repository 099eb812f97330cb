/*
 * Step view that lists the project's media files in a single-selection table whose model reads the
 * media registry's list live, so table rows match list indexes. New asks for a media type, creates
 * a file with the project's next id and opens MediaWizard. Edit and a double click open the wizard
 * on the selected file. Delete removes the file from the registry and from the build selection
 * after confirmation. Build passes the file to the context's build. Every wizard gets refresh as
 * its close callback.
 */
package com.install4j.gui.views.media;

import com.ejt.internal.gui.DialogOptions;
import com.install4j.IconLoader;
import com.install4j.config.ProjectConfig;
import com.install4j.config.media.MediaFile;
import com.install4j.config.media.MediaType;
import com.install4j.gui.views.AbstractStepView;
import com.install4j.gui.views.ViewContainer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import net.miginfocom.swing.MigLayout;

/**
 * The media files of the project. New, Edit and a double click open the media wizard; Build
 * builds the selected media file.
 */
public class MediaView extends AbstractStepView {
    private static final String MEDIA_KEY = "install4j.steps.media";
    private static final String[] COLUMNS = {"Name", "Type", "ID"};

    private JTable table;
    private MediaTableModel tableModel;
    private JButton newButton;
    private JButton editButton;
    private JButton deleteButton;
    private JButton buildButton;

    public MediaView(ViewContainer container) {
        super(container);
    }

    @Override
    public String getTitle() {
        return "Media Files";
    }

    @Override
    public String getDescription() {
        return "The media files are the installers, archives and packages that the build creates for the target platforms. " +
                "Create a media file with the media wizard, edit one with a double click and build it from here.";
    }

    @Override
    protected String getStepKey() {
        return MEDIA_KEY;
    }

    @Override
    public void loadFromConfig(boolean mayBeNew) {
        super.loadFromConfig(mayBeNew);
        // After a reload the rows are redrawn, and the buttons are enabled again to match the
        // selection.
        refresh();
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        tableModel = new MediaTableModel();
        table = new JTable(tableModel);
        // With single selection, every button acts on the one file that getSelectedMediaFile
        // returns.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        newButton = new JButton("New");
        editButton = new JButton("Edit");
        deleteButton = new JButton("Delete");
        buildButton = new JButton("Build");
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();
        // The table's column grows while the button column keeps its size; the "gaptop para" gap
        // sets Build apart from the editing buttons.
        setLayout(new MigLayout("insets 3", "[grow][]", "[grow]"));
        add(new JScrollPane(table), "grow");
        JPanel buttons = new JPanel(new MigLayout("insets 0, wrap", "[fill]"));
        buttons.add(newButton);
        buttons.add(editButton);
        buttons.add(deleteButton);
        buttons.add(buildButton, "gaptop para");
        add(buttons, "top");
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        newButton.addActionListener(e -> newMediaFile());
        editButton.addActionListener(e -> editMediaFile());
        deleteButton.addActionListener(e -> deleteMediaFile());
        buildButton.addActionListener(e -> buildMediaFile());
        // Edit, Delete and Build are enabled only while a row is selected.
        table.getSelectionModel().addListSelectionListener(e -> updateButtons());
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only the click event with a count of 2 opens the editor; single and triple
                // clicks do nothing here.
                if (e.getClickCount() == 2) {
                    editMediaFile();
                }
            }
        });
    }

    private ProjectConfig getProject() {
        return getContext().getProject();
    }

    private List<MediaFile> getMediaFiles() {
        return getProject().getMediaRegistry().getMediaFiles();
    }

    /**
     * Shows the project's media files, keeping the selected one.
     */
    public void refresh() {
        // The selection is read before the data-changed event, which clears the table's selection.
        // It is then found again with indexOf in the possibly changed list, so a deleted file
        // leaves no row selected.
        MediaFile selected = getSelectedMediaFile();
        tableModel.fireTableDataChanged();
        int index = getMediaFiles().indexOf(selected);
        if (index >= 0) {
            table.setRowSelectionInterval(index, index);
        }
        updateButtons();
    }

    public MediaFile getSelectedMediaFile() {
        int row = table.getSelectedRow();
        // The bounds check keeps a stale index from throwing; for example, row 3 after the list
        // shrinks to 3 files gives null, meaning nothing is selected.
        return row >= 0 && row < getMediaFiles().size() ? getMediaFiles().get(row) : null;
    }

    private void updateButtons() {
        boolean selected = getSelectedMediaFile() != null;
        editButton.setEnabled(selected);
        deleteButton.setEnabled(selected);
        buildButton.setEnabled(selected);
    }

    /**
     * Asks for the media type and opens the wizard for a new media file of it.
     */
    private void newMediaFile() {
        // Cancelling the dialog returns null and creates nothing; LINUX_DEB is the preselected
        // choice.
        MediaType type = (MediaType)JOptionPane.showInputDialog(getContext(), "Type of the new media file:", "New Media File", JOptionPane.QUESTION_MESSAGE,
            null, MediaType.values(), MediaType.LINUX_DEB);
        if (type == null) {
            return;
        }
        // The new file is not yet in the registry. MediaWizard's finish adds it, so a wizard
        // closed without finishing leaves the project unchanged.
        MediaFile mediaFile = new MediaFile(getProject(), getProject().nextId(), type);
        // The type's text serves as the default name until the wizard changes it.
        mediaFile.setName(type.toString());
        new MediaWizard(getContext(), mediaFile, true, this::refresh).showWizard();
    }

    private void editMediaFile() {
        MediaFile mediaFile = getSelectedMediaFile();
        if (mediaFile != null) {
            new MediaWizard(getContext(), mediaFile, false, this::refresh).showWizard();
        }
    }

    private void deleteMediaFile() {
        MediaFile mediaFile = getSelectedMediaFile();
        // With no selection, or any answer other than Yes, the project is left untouched.
        if (mediaFile == null || IconLoader.showConfirmation(getContext(), "Delete the media file \"" + mediaFile + "\"?",
                DialogOptions.YES, DialogOptions.NO, JOptionPane.QUESTION_MESSAGE) != DialogOptions.YES) {
            return;
        }
        getMediaFiles().remove(mediaFile);
        // The id is also removed from the build selection, so no id of a deleted file stays there.
        getProject().getBuildSelection().getMediaFileIds().remove(mediaFile.getId());
        getContext().setModified(true);
        refresh();
    }

    private void buildMediaFile() {
        MediaFile mediaFile = getSelectedMediaFile();
        if (mediaFile != null) {
            // Only this file is built, passed as a one-element list.
            getContext().build(Collections.singletonList(mediaFile));
        }
    }

    private class MediaTableModel extends AbstractTableModel {
        @Override
        public int getRowCount() {
            return getMediaFiles().size();
        }

        @Override
        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            return COLUMNS[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            // Column 0 shows getName(false), column 1 the type's text, and any other index the id.
            MediaFile mediaFile = getMediaFiles().get(row);
            switch (column) {
                case 0:
                    return mediaFile.getName(false);
                case 1:
                    return mediaFile.getType().toString();
                default:
                    return mediaFile.getId();
            }
        }
    }
}
