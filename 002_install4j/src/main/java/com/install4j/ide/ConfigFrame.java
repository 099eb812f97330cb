package com.install4j.ide;

import com.install4j.gui.views.editors.host.EditorHost;
import com.install4j.ide.gui.views.beans.BeansView;
import com.core.model.ProjectContext;
import com.ejt.internal.AppRegistry;
import com.ejt.internal.gui.DialogParents;
import com.ejt.internal.update.UpdateCheck;
import com.framework.base.ui.ConfigEditorContext;
import com.framework.ui.swing.MenuBase;
import com.install4j.IconLoader;
import com.install4j.Install4JApplication;
import com.install4j.ProjectLoadHook;
import com.install4j.common.CancelledException;
import com.install4j.common.gui.text.TextFieldWrapper;
import com.install4j.compiler.CompilationMode;
import com.install4j.compiler.Compiler;
import com.install4j.compiler.CompilerOptions;
import com.install4j.config.GlobalConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.media.MediaFile;
import com.install4j.framework.errors.CompilerException;
import com.install4j.gui.AboutDialog;
import com.install4j.gui.ProgressPanel;
import com.install4j.gui.ReopenMenu;
import com.install4j.gui.WindowManager;
import com.install4j.gui.WindowMenu;
import com.install4j.gui.views.AbstractStepView;
import com.install4j.gui.views.BeanSelectionTarget;
import com.install4j.gui.views.ViewRegistry;
import com.install4j.gui.views.ViewSection;
import com.install4j.gui.views.editors.context.ViewContext;
import com.install4j.gui.views.installervariables.VariablesTabPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The window of one project: a navigation list of sections on the left, the views of the selected
 * section on the right, the menus and the status bar. The views write their entries to the project
 * when they are left and before the project is saved, built or closed.
 */
public class ConfigFrame extends DialogParents implements ViewContext, ProjectContext, TextFieldWrapper, ConfigEditorContext, EditorHost {
    private boolean dialogOpen;
    /**
     * Run on a project window once it shows its project.
     */
    public interface Setup {
        void run(ConfigFrame frame);
    }

    private static final String PROJECT_EXTENSION = "install4j";
    // The application has one message listener, so builds of all windows run one at a time.
    private static final Object BUILD_LOCK = new Object();

    private final ProjectConfig config;
    private final ProgressPanel statusBar;
    private final ViewRegistry viewRegistry;
    private final JList<ViewSection> sectionList;
    private final JPanel sectionPanel = new JPanel(new CardLayout());
    private final ReopenMenu reopenMenu;
    private final WindowMenu windowMenu;
    private File lastDirectory;

    /**
     * Opens the project file at path, or a new project for a null path. The first window of the
     * session is centered on the screen.
     */
    public ConfigFrame(String path, Setup setup, boolean first) {
        config = loadConfig(path);
        lastDirectory = config.getFile() != null ? config.getFile().getParentFile() : new File(System.getProperty("user.home"));
        setIconImages(IconLoader.FRAME_ICONS);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // With auto save on, a modified project with a file is saved every 5 minutes while the window is open.
        Timer autoSaveTimer = new Timer(5 * 60 * 1000, e -> {
            if (config.getAppContext().isAutoSave() && config.isModified() && config.getFile() != null) {
                save();
            }
        });
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                WindowManager.addWindow(ConfigFrame.this);
                autoSaveTimer.start();
            }

            @Override
            public void windowClosing(WindowEvent e) {
                closeWindow();
            }

            @Override
            public void windowClosed(WindowEvent e) {
                autoSaveTimer.stop();
            }
        });
        statusBar = new ProgressPanel(this);
        Install4JApplication application = Install4JApplication.getInstance();
        if (application.getCurrentState() != null) {
            statusBar.setLicenseState(application.getCurrentState(), true);
        }
        viewRegistry = new ViewRegistry(this);
        sectionList = createSectionList();
        reopenMenu = new ReopenMenu(this);
        windowMenu = new WindowMenu(this);
        setJMenuBar(createMenuBar());

        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(sectionList), sectionPanel);
        splitPane.setDividerLocation(180);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(splitPane, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        for (AbstractStepView view : viewRegistry.getViews()) {
            view.loadFromConfig(path == null);
        }
        config.addPropertyChangeListener(e -> {
            if (ProjectConfig.MODIFIED_PROPERTY.equals(e.getPropertyName())) {
                updateTitle();
            }
        });
        updateTitle();
        setSize(1000, 720);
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

    private JList<ViewSection> createSectionList() {
        DefaultListModel<ViewSection> model = new DefaultListModel<>();
        for (ViewSection section : viewRegistry.getSections()) {
            model.addElement(section);
            sectionPanel.add(section, section.getTitle());
        }
        JList<ViewSection> list = new JList<>(model);
        list.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // The selection only moves when the current view may be left.
        list.setSelectionModel(new DefaultListSelectionModel() {
            @Override
            public void setSelectionInterval(int index0, int index1) {
                if (getMinSelectionIndex() >= 0 && index0 != getMinSelectionIndex() && !leaveView(getCurrentView())) {
                    return;
                }
                super.setSelectionInterval(index0, index1);
            }
        });
        list.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addListSelectionListener(e -> {
            ViewSection section = list.getSelectedValue();
            if (section != null) {
                ((CardLayout)sectionPanel.getLayout()).show(sectionPanel, section.getTitle());
            }
        });
        list.setSelectedIndex(0);
        return list;
    }

    private JMenuBar createMenuBar() {
        JMenuBar menuBar = new JMenuBar();

        JMenu fileMenu = new MenuBase("File");
        fileMenu.setMnemonic('F');
        fileMenu.add(createAction("New Project ...", KeyEvent.VK_N, this::newProject));
        fileMenu.add(createAction("Open Project ...", KeyEvent.VK_O, this::openProject));
        fileMenu.add(reopenMenu);
        fileMenu.addSeparator();
        fileMenu.add(createAction("Save Project", KeyEvent.VK_S, this::save));
        fileMenu.add(createAction("Save Project As ...", 0, this::saveAs));
        fileMenu.addSeparator();
        fileMenu.add(createAction("Close Window", KeyEvent.VK_W, this::closeWindow));
        fileMenu.add(createAction("Exit", KeyEvent.VK_Q, () -> Install4JApplication.getInstance().shutdownFrames()));
        fileMenu.addMenuListener(new MenuListener() {
            @Override
            public void menuSelected(MenuEvent e) {
                reopenMenu.rebuildItems();
            }

            @Override
            public void menuDeselected(MenuEvent e) {
            }

            @Override
            public void menuCanceled(MenuEvent e) {
            }
        });
        menuBar.add(fileMenu);

        JMenu projectMenu = new MenuBase("Project");
        projectMenu.setMnemonic('P');
        projectMenu.add(createAction("Installer Variables ...", 0, this::showInstallerVariables));
        menuBar.add(projectMenu);

        JMenu buildMenu = new MenuBase("Build");
        buildMenu.setMnemonic('B');
        buildMenu.add(createAction("Build Project", KeyEvent.VK_F9, this::build));
        menuBar.add(buildMenu);
        menuBar.add(viewRegistry.getView(BeansView.class).createMenu());

        menuBar.add(windowMenu);

        JMenu helpMenu = new MenuBase("Help");
        helpMenu.setMnemonic('H');
        helpMenu.add(createAction("Check For Updates ...", 0, this::checkForUpdates));
        helpMenu.add(createAction("About install4j ...", 0, () -> new AboutDialog(this).setVisible(true)));
        menuBar.add(helpMenu);
        return menuBar;
    }

    /**
     * A menu action; a key code other than 0 is its accelerator with the shortcut key.
     */
    private static Action createAction(String name, int keyCode, Runnable runnable) {
        Action action = new AbstractAction(name) {
            @Override
            public void actionPerformed(ActionEvent e) {
                runnable.run();
            }
        };
        if (keyCode != 0) {
            action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(keyCode, keyCode == KeyEvent.VK_F9 ? 0 : MenuBase.SHORTCUT_MASK));
        }
        return action;
    }

    private void updateTitle() {
        File file = config.getFile();
        setTitle((file == null ? "New project" : file.getName()) + (config.isModified() ? " *" : "") + " - " + Install4JApplication.PRODUCT_ID);
    }

    public ProjectConfig getConfig() {
        return config;
    }

    public ProjectConfig getProject() {
        return config;
    }

    public ProgressPanel getStatusBar() {
        return statusBar;
    }

    public ViewRegistry getViewRegistry() {
        return viewRegistry;
    }

    public WindowMenu getWindowMenu() {
        return windowMenu;
    }

    /**
     * The settings all project windows share.
     */
    public GlobalConfig getWorkspace() {
        return GlobalConfig.getInstance();
    }

    /**
     * The directory file choosers start in.
     */
    public File getLastDirectory() {
        return lastDirectory;
    }

    public void setLastDirectory(File lastDirectory) {
        this.lastDirectory = lastDirectory;
    }

    public void setModified(boolean modified) {
        config.setModified(modified);
    }

    /**
     * The project file's directory, where relative paths of the project start.
     */
    @Override
    public File getBaseDir() {
        return config.getFile() != null ? config.getFile().getParentFile() : new File(System.getProperty("user.dir"));
    }

    /**
     * The field in a panel of its own, as the project's text fields are shown.
     */
    @Override
    public JComponent wrapTextField(JTextField textField) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(textField, BorderLayout.CENTER);
        return panel;
    }

    private AbstractStepView getCurrentView() {
        ViewSection section = sectionList.getSelectedValue();
        return section == null ? null : section.getCurrentView();
    }

    /**
     * Shows the variables of the project's installer applications.
     */
    public void showInstallerVariables() {
        if (config.getInstallers().isEmpty()) {
            IconLoader.showMessage(this, "The project has no installer applications.", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        VariablesTabPanel dialog = VariablesTabPanel.create(this, this);
        dialog.setVisible(true);
        dialog.dispose();
    }

    public void setDialogOpen(boolean dialogOpen) {
        this.dialogOpen = dialogOpen;
    }

    /**
     * A chooser for files of the project, starting in its directory; with multi, several files
     * can be chosen.
     */
    public JFileChooser createFileChooser(boolean multi) {
        JFileChooser chooser = new JFileChooser(getBaseDir());
        chooser.setMultiSelectionEnabled(multi);
        return chooser;
    }

    /**
     * Shows the view's section and tab, if the current view may be left.
     */
    public void showView(AbstractStepView view) {
        for (ViewSection section : viewRegistry.getSections()) {
            if (section.getViews().contains(view)) {
                sectionList.setSelectedValue(section, true);
                section.showView(view);
            }
        }
    }

    /**
     * Shows the view that shows installer beans (the screens and actions view) with the bean config
     * selected; false if no view shows it.
     */
    public boolean selectBeanConfig(BeanConfig beanConfig) {
        for (ViewSection section : viewRegistry.getSections()) {
            for (AbstractStepView view : section.getViews()) {
                if (view instanceof BeanSelectionTarget target && target.selectBeanConfig(beanConfig)) {
                    sectionList.setSelectedValue(section, true);
                    section.showView(view);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks the entries of the view and writes them to the project; false if they are refused.
     */
    public boolean leaveView(AbstractStepView view) {
        if (view == null) {
            return true;
        }
        if (!view.validateInput()) {
            return false;
        }
        view.saveToConfig();
        return true;
    }

    /**
     * Opens a project of the recent list.
     */
    public void openRecent(String path) {
        openFile(path);
    }

    private void openFile(String path) {
        try {
            Install4JApplication.getInstance().openProject(path);
        } catch (IllegalStateException e) {
            IconLoader.showMessage(this, e.getMessage(), JOptionPane.ERROR_MESSAGE);
        }
    }

    private JFileChooser createProjectChooser() {
        JFileChooser chooser = new JFileChooser(lastDirectory);
        chooser.setFileFilter(new FileNameExtensionFilter("Project files (*." + PROJECT_EXTENSION + ", *.xml)", PROJECT_EXTENSION, "xml"));
        return chooser;
    }

    private void openProject() {
        JFileChooser chooser = createProjectChooser();
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            lastDirectory = chooser.getSelectedFile().getParentFile();
            openFile(chooser.getSelectedFile().getPath());
        }
    }

    /**
     * Asks where the new project is kept, writes it there and opens it in a new window.
     */
    private void newProject() {
        File file = chooseSaveFile("New Project");
        if (file == null) {
            return;
        }
        try {
            new ProjectConfig(file).save();
        } catch (IOException e) {
            IconLoader.showMessage(this, "Could not create the project: " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        openFile(file.getPath());
    }

    /**
     * A file to write a project to, with the project extension if none is given; null if the user
     * cancels or declines to overwrite.
     */
    private File chooseSaveFile(String title) {
        JFileChooser chooser = createProjectChooser();
        chooser.setDialogTitle(title);
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File file = chooser.getSelectedFile();
        if (!file.getName().contains(".")) {
            file = new File(file.getParentFile(), file.getName() + "." + PROJECT_EXTENSION);
        }
        lastDirectory = file.getParentFile();
        if (file.exists() && JOptionPane.showConfirmDialog(this, "The file " + file.getPath() + " already exists. Overwrite it?", title,
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return null;
        }
        return file;
    }

    /**
     * Writes the project to its file, or asks for one for a new project. Returns false if the
     * entries of the current view are refused, the user cancels or the save fails.
     */
    public boolean save() {
        if (!leaveView(getCurrentView())) {
            return false;
        }
        if (config.getFile() == null) {
            return saveAs();
        }
        return writeProject(config.getFile());
    }

    public boolean saveAs() {
        if (!leaveView(getCurrentView())) {
            return false;
        }
        File file = chooseSaveFile("Save Project As");
        if (file == null || !writeProject(file)) {
            return false;
        }
        GlobalConfig.getInstance().addRecentProject(config.getFilePath());
        return true;
    }

    private boolean writeProject(File file) {
        try {
            config.setIdeVersion(Install4JApplication.getInstance().getProductVersion());
            config.saveAs(file);
            updateTitle();
            return true;
        } catch (IOException e) {
            IconLoader.showMessage(this, "Could not save the project: " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    /**
     * Builds the project with the compiler and shows the build's messages in a log window.
     */
    public void build() {
        build(null);
    }

    /**
     * Builds the media files, or with null the project's build selection.
     */
    public void build(List<MediaFile> mediaFiles) {
        if (!leaveView(getCurrentView())) {
            return;
        }
        JTextArea log = new JTextArea(25, 80);
        log.setEditable(false);
        JDialog dialog = new JDialog(this, "Build - " + getTitle(), false);
        dialog.setName("buildLog");
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel();
        buttons.add(closeButton);
        dialog.getContentPane().add(new JScrollPane(log), BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);

        Install4JApplication application = Install4JApplication.getInstance();
        Compiler compiler = new Compiler(config, application, new CompilerOptions(CompilationMode.BUILD, false, null, false, false, false, false, false),
            mediaFiles, application.getFrameSettings(config.getFile()));
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                compiler.cancel();
            }
        });
        statusBar.setState(ProgressPanel.STATE_BUSY);
        statusBar.setMessage("Building " + getTitle());
        new SwingWorker<String, Void>() {
            @Override
            protected String doInBackground() {
                // Messages are appended in order, before the result that done appends.
                synchronized (BUILD_LOCK) {
                    application.setMessageListener(message -> SwingUtilities.invokeLater(() -> log.append(message + "\n")));
                    try {
                        compiler.compile();
                        return "Build finished.";
                    } catch (CompilerException e) {
                        return "Build failed: " + e.getMessage();
                    } catch (InterruptedException | CancelledException e) {
                        return "Build cancelled.";
                    } finally {
                        application.setMessageListener(null);
                    }
                }
            }

            @Override
            protected void done() {
                String result;
                try {
                    result = get();
                } catch (InterruptedException | ExecutionException e) {
                    result = "Build failed: " + e.getCause();
                }
                log.append(result + "\n");
                statusBar.setState(ProgressPanel.STATE_IDLE);
                statusBar.setMessage(result);
            }
        }.execute();
    }

    /**
     * Asks the update feed for a newer version of the IDE and tells the result.
     */
    public void checkForUpdates() {
        Install4JApplication application = Install4JApplication.getInstance();
        String productName = Install4JApplication.PRODUCT_ID;
        new SwingWorker<String, Void>() {
            @Override
            protected String doInBackground() throws IOException {
                return UpdateCheck.findNewerVersion(application.getUpdatesUrl(), application.getProductVersion(), GlobalConfig.getInstance().isBetaUpdates());
            }

            @Override
            protected void done() {
                try {
                    String version = get();
                    IconLoader.showMessage(ConfigFrame.this, version == null ? "There is no newer version of " + productName + "."
                        : "A newer version " + version + " of " + productName + " is available.", JOptionPane.INFORMATION_MESSAGE);
                } catch (InterruptedException | ExecutionException e) {
                    IconLoader.showMessage(ConfigFrame.this, "Could not check for updates: " + e.getCause().getMessage(), JOptionPane.ERROR_MESSAGE);
                }
            }
        }.execute();
    }

    /**
     * Writes the current view's entries to the project, then asks whether a modified project is
     * saved first. Returns false when the entries are refused, the user cancels or the save fails.
     */
    public boolean canClose() {
        if (!leaveView(getCurrentView())) {
            return false;
        }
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
        for (ViewSection section : viewRegistry.getSections()) {
            section.removeViews();
        }
        WindowManager.removeWindow(this);
        dispose();
        Install4JApplication.getInstance().onFrameClosed(this);
    }

    public void closeWindow() {
        close(false, true);
    }
}
