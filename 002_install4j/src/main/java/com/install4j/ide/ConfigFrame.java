package com.install4j.ide;

import com.ejt.internal.AppRegistry;
import com.ejt.internal.gui.DialogParents;
import com.install4j.IconLoader;
import com.install4j.Install4JApplication;
import com.install4j.ProjectLoadHook;
import com.install4j.config.ProjectConfig;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * The window of one project.
 */
public class ConfigFrame extends DialogParents {
    /**
     * Run on a project window once it shows its project.
     */
    public interface Setup {
        void run(ConfigFrame frame);
    }

    private final ProjectConfig config;
    private final StatusBar statusBar = new StatusBar();

    /**
     * Opens the project file at path, or a new project for a null path. The first window of the
     * session is centered on the screen.
     */
    public ConfigFrame(String path, Setup setup, boolean first) {
        config = loadConfig(path);
        setIconImages(IconLoader.FRAME_ICONS);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                closeWindow();
            }
        });
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JLabel(config.getAppContext().getFullName(false), SwingConstants.CENTER), BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        config.addPropertyChangeListener(e -> {
            if (ProjectConfig.MODIFIED_PROPERTY.equals(e.getPropertyName())) {
                updateTitle();
            }
        });
        updateTitle();
        setSize(900, 650);
        if (first) {
            setLocationRelativeTo(null);
        }
        if (path != null) {
            for (ProjectLoadHook hook : AppRegistry.getAll(ProjectLoadHook.class)) {
                hook.projectLoaded(config);
            }
        }
        if (setup != null) {
            setup.run(this);
        }
    }

    private static ProjectConfig loadConfig(String path) {
        if (path == null) {
            return new ProjectConfig(null);
        }
        try {
            return ProjectConfig.load(path);
        } catch (IOException | org.jdom2.JDOMException e) {
            throw new IllegalStateException("Could not open the project " + path + ": " + e.getMessage(), e);
        }
    }

    private void updateTitle() {
        File file = config.getFile();
        setTitle((file == null ? "New project" : file.getName()) + (config.isModified() ? " *" : "") + " - " + Install4JApplication.PRODUCT_ID);
    }

    public ProjectConfig getConfig() {
        return config;
    }

    public StatusBar getStatusBar() {
        return statusBar;
    }

    /**
     * Asks whether a modified project is saved first. Returns false when the user cancels or the
     * save fails.
     */
    public boolean canClose() {
        if (!config.isModified()) {
            return true;
        }
        int answer = JOptionPane.showConfirmDialog(this, "The project has been modified. Save it?", getTitle(), JOptionPane.YES_NO_CANCEL_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
            return save();
        }
        return answer == JOptionPane.NO_OPTION;
    }

    /**
     * Closes the window. With save, a modified project is saved; with ask, the user is asked first
     * and may cancel.
     */
    public void close(boolean save, boolean ask) {
        if (ask && !canClose()) {
            return;
        }
        if (!ask && save && config.isModified() && config.getFile() != null) {
            save();
        }
        dispose();
        Install4JApplication.getInstance().onFrameClosed(this);
    }

    public void closeWindow() {
        close(false, true);
    }

    private boolean save() {
        if (config.getFile() == null) {
            return false;
        }
        try {
            config.save();
            return true;
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "Could not save the project: " + e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }
}
