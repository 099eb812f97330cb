/*
 * Shows the project's installer applications as an editable tree of screens, actions, groups and
 * form components, with the selected bean's properties beside it. Every change to the structure
 * edits the config lists directly. findParent finds those lists by walking each installer's child
 * configs and its prelude screen's actions. After the edit the project is marked modified and
 * refreshTree rebuilds the tree, restoring what was expanded and reselecting a config. Tree
 * selection drives showSelection, which loads the last selected bean into the property panel and
 * runs its explicit BeanInfo's validator, showing any message below. createComponents must run
 * before layoutComponents, addListeners and createMenu, since they use the fields it sets.
 */
package com.install4j.ide.gui.views.beans;

import com.install4j.gui.views.BeanSelectionTarget;
import com.common.config.ConfigContext;
import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.AbstractFormComponent;
import com.install4j.api.screens.FormPanelContainer;
import com.install4j.api.screens.Screen;
import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.ActionConfig;
import com.install4j.config.beans.ActionsInitializer;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.BeanConfigAware;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.beans.GroupConfig;
import com.install4j.config.beans.Installer;
import com.install4j.config.beans.ScreenConfig;
import com.install4j.config.model.BeanNode;
import com.install4j.config.model.ContentType;
import com.install4j.config.model.Phase;
import com.install4j.framework.undo.UndoSupport;
import com.install4j.gui.views.AbstractStepView;
import com.install4j.gui.views.ConfigView;
import com.install4j.gui.views.ViewContainer;
import com.install4j.gui.views.editors.tree.ConfigNode;
import com.install4j.gui.views.editors.tree.ConfigTree;
import com.install4j.gui.views.editors.tree.ConfigTreeModel;
import com.install4j.gui.views.installer.comments.AddCommentsAction;
import com.install4j.gui.views.installer.comments.CreateGroupAction;
import com.install4j.gui.views.installer.comments.DisableSelectedAction;
import com.install4j.gui.views.installer.comments.DissolveGroupAction;
import com.install4j.gui.views.installer.comments.EnableSelectedAction;
import com.install4j.gui.views.installer.comments.RemoveCommentsAction;
import com.install4j.gui.views.installer.comments.ShowNextCommentAction;
import com.install4j.gui.views.installer.comments.ShowPreviousCommentAction;
import com.install4j.gui.views.installer.propertyeditors.BeanPropertyPanel;
import com.install4j.gui.views.installer.propertyeditors.CommentsView;
import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;
import com.install4j.ide.ConfigFrame;
import com.install4j.runtime.beans.applications.Application;
import com.install4j.runtime.beans.applications.CustomApplication;
import com.install4j.runtime.beans.applications.InstallerApplication;
import com.install4j.runtime.beans.applications.UninstallerApplication;
import com.install4j.runtime.beans.groups.ActionGroup;
import com.install4j.runtime.beans.groups.FormComponentGroup;
import com.install4j.runtime.beans.groups.HorizontalFormComponentGroup;
import com.install4j.runtime.beans.groups.ScreenGroup;
import com.install4j.runtime.beans.groups.TabbedPaneGroup;
import com.install4j.runtime.beans.groups.VerticalFormComponentGroup;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The view of the installer applications with their screens, actions, groups and form components.
 * Beans are added from palettes by category, removed, moved, grouped, commented and disabled in
 * the tree; the selected bean's properties are edited in the property panel beside it, and the
 * message of its validator is shown below the panel. Edits in its customizers go into its undo
 * history.
 */
public class BeansView extends AbstractStepView implements CommentsView, PropertyEditorContext, ConfigView, BeanSelectionTarget {
    /**
     * Card names in propertyCards: a blank panel when no bean is shown, the property panel
     * otherwise.
     */
    private static final String EMPTY_CARD = "empty";
    private static final String BEAN_CARD = "bean";

    private final UndoSupport undoSupport = new UndoSupport();
    private InstallerTreeModel treeModel;
    private InstallerTree tree;
    private BeanPanel propertyPanel;
    private JPanel propertyCards;
    private JLabel messageLabel;
    /**
     * The config whose properties are shown, or null: the bottom-most selected bean in tree order.
     * showSelection compares against it to skip reloading, and removeSelection clears it before
     * rebuilding so that no removed config is reselected.
     */
    private BeanConfig currentConfig;
    /**
     * Order matters here: createMenu leaves out index 0, the "Add ..." action, because the menu
     * gets an Add submenu instead.
     */
    private List<javax.swing.Action> treeActions;
    private List<javax.swing.Action> commentActions;

    public BeansView(ViewContainer container) {
        super(container);
    }

    @Override
    public String getTitle() {
        return "Screens & Actions";
    }

    @Override
    public String getDescription() {
        return "The installer applications with their screens, actions and form components. Add them from the palettes of the add button, " +
            "select one to edit its properties.";
    }

    @Override
    protected String getStepKey() {
        return "install4j.steps.installer.screensAndActions";
    }

    public UndoSupport getUndoSupport() {
        return undoSupport;
    }

    @Override
    protected void createComponents() {
        // The model stays empty until loadFromConfig calls refreshTree, which hands it the
        // project.
        treeModel = new InstallerTreeModel();
        tree = new InstallerTree(treeModel);
        tree.setName("beanTree");
        propertyPanel = new BeanPanel(this);
        messageLabel = new JLabel(" ");
        messageLabel.setName("validationMessage");
        // Validation messages are shown in a darker red.
        messageLabel.setForeground(Color.RED.darker());
        propertyCards = new JPanel(new CardLayout());
        // Each action calls a method of this view. layoutComponents binds the accelerators for the
        // whole view. Keep "Add ..." first, since createMenu skips the first entry.
        treeActions = List.of(
            createAction("Add ...", KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), this::showAddMenu),
            createAction("Remove", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), this::removeSelection),
            createAction("Move Up", KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_DOWN_MASK), () -> moveSelection(-1)),
            createAction("Move Down", KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_DOWN_MASK), () -> moveSelection(1)));
        // These actions get this view as their CommentsView and call back into addComments,
        // createGroup, dissolveGroup, setSelectionEnabled and the comment navigation below.
        commentActions = List.of(new AddCommentsAction(this), new RemoveCommentsAction(this), new ShowNextCommentAction(this), new ShowPreviousCommentAction(this),
            new CreateGroupAction(this), new DissolveGroupAction(this), new EnableSelectedAction(this), new DisableSelectedAction(this));
    }

    /**
     * Wraps the runnable in a named Action without an icon; the event itself is ignored.
     */
    private static javax.swing.Action createAction(String name, KeyStroke key, Runnable runnable) {
        javax.swing.Action action = new AbstractAction(name) {
            @Override
            public void actionPerformed(ActionEvent e) {
                runnable.run();
            }
        };
        // layoutComponents reads the accelerator back to register the key binding, and menu items
        // built from the action show it.
        action.putValue(javax.swing.Action.ACCELERATOR_KEY, key);
        return action;
    }

    @Override
    protected void layoutComponents() {
        setLayout(new BorderLayout());
        // Two rows with one toolbar each: the tree actions on top, the comment and group actions
        // below.
        JPanel toolBars = new JPanel(new java.awt.GridLayout(2, 1, 0, 2));
        for (List<javax.swing.Action> actions : List.of(treeActions, commentActions)) {
            JToolBar toolBar = new JToolBar();
            toolBar.setFloatable(false);
            for (javax.swing.Action action : actions) {
                // JToolBar.add returns a button that hides the action's name, so the name is set
                // as the text by hand. The icon is dropped, and the margin and font (one point
                // smaller) are reduced to keep both bars compact.
                JButton button = toolBar.add(action);
                button.setText((String)action.getValue(javax.swing.Action.NAME));
                button.setIcon(null);
                button.setMargin(new java.awt.Insets(1, 2, 1, 2));
                button.setFont(button.getFont().deriveFont(button.getFont().getSize2D() - 1));
            }
            toolBars.add(toolBar);
        }
        JPanel propertyArea = new JPanel(new BorderLayout(0, 5));
        // The blank card is added first, so CardLayout shows it until a bean is selected.
        propertyCards.add(new JPanel(), EMPTY_CARD);
        propertyCards.add(propertyPanel, BEAN_CARD);
        propertyArea.add(propertyCards, BorderLayout.CENTER);
        propertyArea.add(messageLabel, BorderLayout.SOUTH);
        // The tree scrolls on the left; the property cards and the message label share the right
        // side. The divider starts 300 pixels in.
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), propertyArea);
        splitPane.setDividerLocation(300);
        add(toolBars, BorderLayout.NORTH);
        add(splitPane, BorderLayout.CENTER);
        // The bindings use WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Insert, Delete, Alt+Up and
        // Alt+Down reach these actions while focus is in the tree or another component of this
        // view.
        for (javax.swing.Action action : treeActions) {
            getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put((KeyStroke)action.getValue(javax.swing.Action.ACCELERATOR_KEY), action);
            // The action object itself serves as its key in the action map.
            getActionMap().put(action, action);
        }
    }

    @Override
    protected void addListeners() {
        // Every change of the tree selection goes through showSelection, which loads the panel and
        // revalidates.
        tree.addTreeSelectionListener(e -> showSelection());
    }

    /**
     * The view's menu: adding, removing and moving beans, and the comment, group and enable
     * actions with their keys.
     */
    public JMenu createMenu() {
        JMenu menu = new JMenu("Installer");
        menu.setMnemonic('I');
        JMenu addMenu = new JMenu("Add");
        for (JMenuItem item : createAddItems()) {
            addMenu.add(item);
        }
        menu.add(addMenu);
        // Starts at 1, leaving out "Add ...": its popup is replaced here by an Add submenu built
        // from the same palette items.
        for (javax.swing.Action action : treeActions.subList(1, treeActions.size())) {
            menu.add(action);
        }
        menu.addSeparator();
        for (javax.swing.Action action : commentActions) {
            menu.add(action);
        }
        return menu;
    }

    private void showAddMenu() {
        JPopupMenu popup = new JPopupMenu();
        for (JMenuItem item : createAddItems()) {
            popup.add(item);
        }
        // The popup opens at the tree's top-left corner, whatever row is selected.
        popup.show(tree, 0, 0);
    }

    /**
     * The palettes: applications, screens, actions and form components by category, and groups.
     */
    private List<JMenuItem> createAddItems() {
        // The palettes are built on every call, so BeanPalette.load reads the manifests again each
        // time the menu or the popup is created.
        List<JMenuItem> items = new ArrayList<>();
        // Only custom applications are offered; loadFromConfig creates the installer and the
        // uninstaller itself.
        items.add(createPaletteMenu("Application", BeanPalette.of("Applications", CustomApplication.class)));
        items.add(createPaletteMenu("Screen", BeanPalette.load("screens.mf")));
        items.add(createPaletteMenu("Action", BeanPalette.load("actions.mf")));
        items.add(createPaletteMenu("Form Component", BeanPalette.load("formcomponents.mf")));
        items.add(createPaletteMenu("Group", BeanPalette.of("Groups", ScreenGroup.class, ActionGroup.class, VerticalFormComponentGroup.class,
            HorizontalFormComponentGroup.class, TabbedPaneGroup.class)));
        return items;
    }

    /**
     * One submenu per palette category, in the palette's order. Each item calls addBean with its
     * class, placing the new bean relative to the selection at the time of the click.
     */
    private JMenu createPaletteMenu(String title, BeanPalette palette) {
        JMenu menu = new JMenu(title);
        for (Map.Entry<String, List<Class<?>>> category : palette.getCategories().entrySet()) {
            JMenu categoryMenu = new JMenu(category.getKey());
            for (Class<?> beanClass : category.getValue()) {
                JMenuItem item = new JMenuItem(BeanPalette.getDisplayName(beanClass));
                item.addActionListener(e -> addBean(beanClass));
                categoryMenu.add(item);
            }
            menu.add(categoryMenu);
        }
        return menu;
    }

    @Override
    public void loadFromConfig(boolean mayBeNew) {
        ProjectConfig project = getProjectConfig();
        // The defaults are added only to an empty installer list; a project that already has any
        // application gets none.
        if (project.getInstallers().isEmpty()) {
            // Every project has an installer and an uninstaller; adding them does not modify it.
            boolean modified = project.isModified();
            project.getInstallers().add(new Installer(project, project.nextId(), new InstallerApplication()));
            project.getInstallers().add(new Installer(project, project.nextId(), new UninstallerApplication()));
            // Restores the modified flag that was read before adding the defaults.
            project.setModified(modified);
        }
        // Passing null keeps the previously shown config selected, if there is one.
        refreshTree(null);
        // getRowCount grows as rows expand, so the loop also reaches rows revealed by earlier
        // expansions and ends with the whole tree expanded.
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
    }

    @Override
    public void saveToConfig() {
        // stopEditing commits an open cell editor's value into the shown config. With no config
        // shown there is nothing to commit.
        if (currentConfig != null) {
            propertyPanel.stopEditing();
        }
    }

    /**
     * The shown bean's properties must pass its validator.
     */
    @Override
    public boolean validateInput() {
        // Commits first, so the validator sees the value still being typed.
        saveToConfig();
        String message = validateCurrent();
        if (message != null) {
            showError(message, null);
            return false;
        }
        return true;
    }

    @Override
    protected void onRemove() {
        // Drops the shown bean so the panel keeps no config after the view is removed.
        currentConfig = null;
        propertyPanel.clearConfig();
    }

    private ProjectConfig getProjectConfig() {
        return getContext().getProject();
    }

    /**
     * Shows the bean config in the tree and its properties beside it; false if the tree doesn't
     * hold it.
     */
    @Override
    public boolean selectBeanConfig(BeanConfig config) {
        // findNode matches by identity, so only the exact config object from the project is found.
        DefaultMutableTreeNode node = findNode(config);
        if (node != null) {
            TreePath path = new TreePath(node.getPath());
            // Expands the parent so the node's row exists. setSelectionPath then fires the
            // selection listener, which loads the properties.
            tree.expandPath(path.getParentPath());
            tree.setSelectionPath(path);
            tree.scrollPathToVisible(path);
        }
        return node != null;
    }

    public BeanConfig getSelectedBeanConfig() {
        return currentConfig;
    }

    public BeanPropertyPanel<BeanConfig> getPropertyPanel() {
        return propertyPanel;
    }

    /**
     * Walks the model's nodes in depth-first (postorder) order and compares configs with ==. Nodes
     * that aren't ConfigNodes are passed over.
     */
    private DefaultMutableTreeNode findNode(BeanConfig config) {
        Enumeration<?> nodes = treeModel.getRootNode().depthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            Object node = nodes.nextElement();
            if (node instanceof ConfigNode configNode && configNode.getConfig() == config) {
                return configNode;
            }
        }
        return null;
    }

    private void showSelection() {
        List<BeanConfig> selection = getSelection();
        // With several rows selected, the last in tree order is shown, because getSelection sorts
        // rows. For example, with rows 7 and 3 selected, the config at row 7 is shown.
        BeanConfig config = selection.isEmpty() ? null : selection.get(selection.size() - 1);
        // Skips reloading and validating when the shown bean stays the same, for example when a
        // row above it is added to the selection.
        if (config == currentConfig) {
            return;
        }
        currentConfig = config;
        // A config without a bean has nothing to edit and gets the blank card.
        if (config == null || config.getBean() == null) {
            ((CardLayout)propertyCards.getLayout()).show(propertyCards, EMPTY_CARD);
        } else {
            // A form component gets its screen as form environment before its properties load.
            // findScreen finds that screen through any groups around the component.
            if (config.getBean() instanceof AbstractFormComponent component) {
                component.setFormEnvironment(new ScreenFormEnvironment(findScreen(config)));
            }
            propertyPanel.loadConfig(config);
            ((CardLayout)propertyCards.getLayout()).show(propertyCards, BEAN_CARD);
        }
        showValidation();
    }

    /**
     * The selected bean configs in tree order.
     */
    private List<BeanConfig> getSelection() {
        List<BeanConfig> selection = new ArrayList<>();
        // getSelectionRows is null when nothing is selected. Rows come in the order they were
        // selected, and sorting puts them in tree order.
        int[] rows = tree.getSelectionRows();
        if (rows != null) {
            java.util.Arrays.sort(rows);
            for (int row : rows) {
                Object node = tree.getPathForRow(row).getLastPathComponent();
                // Only nodes whose config is a BeanConfig count; other nodes in a selection are
                // dropped.
                if (node instanceof ConfigNode configNode && configNode.getConfig() instanceof BeanConfig config) {
                    selection.add(config);
                }
            }
        }
        return selection;
    }

    private Object getSelectedNode() {
        // The lead path is the row last selected; findLocation places new beans relative to it.
        TreePath path = tree.getLeadSelectionPath();
        return path == null ? null : path.getLastPathComponent();
    }

    /**
     * The validator's message for the shown bean, or null.
     */
    private String validateCurrent() {
        if (currentConfig == null || currentConfig.getBean() == null) {
            return null;
        }
        // The explicit BeanInfo is asked, not Introspector's merged one, because only it carries
        // the validator.
        BeanInfo beanInfo = BeanPalette.getExplicitBeanInfo(currentConfig.getBean().getClass());
        if (beanInfo instanceof BeanValidator validator) {
            // getExplicitBeanInfo caches one BeanInfo per bean class, so the config is set again
            // before each validation to point it at the shown bean.
            if (beanInfo instanceof BeanConfigAware aware) {
                aware.setBeanConfig(currentConfig);
            }
            try {
                validator.validateBean(currentConfig.getBean());
            } catch (BeanValidationException e) {
                // The property named by the exception is selected in the panel, pointing the user
                // to the field at fault.
                if (e.getPropertyName() != null) {
                    propertyPanel.selectProperty(e.getPropertyName());
                }
                // Only the first failure the validator throws is reported.
                return e.getMessage();
            }
        }
        return null;
    }

    private void showValidation() {
        String message = validateCurrent();
        // A single space keeps the label one line high when there is no message.
        messageLabel.setText(message == null ? " " : message);
    }

    // ======================================================================
    // Adding, removing and moving
    // ======================================================================

    /**
     * Where a new bean goes: the list and the index in it, and the config that owns the list.
     */
    private record Location(ConfigContext owner, List<BeanConfig> list, int index) {
    }

    /**
     * Adds a new bean of the class next to the selection, or into the selected screen, group or
     * application. Returns its config, or null if the selection has no place for such a bean.
     */
    public BeanConfig addBean(Class<?> beanClass) {
        // Commits pending edits of the shown bean before the tree is rebuilt around the new one.
        saveToConfig();
        Bean bean;
        try {
            // The bean class needs a no-argument constructor. A reflective failure is rethrown
            // unchecked, not reported to the user.
            bean = (Bean)beanClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The merged BeanInfo is kept for initializeScreen; the explicit one supplies a
        // BeanInitializer, if it implements one.
        BeanInfo beanInfo = BeanPalette.getBeanInfo(beanClass);
        if (BeanPalette.getExplicitBeanInfo(beanClass) instanceof BeanInitializer initializer) {
            initializer.initializeBean(bean);
        }
        ProjectConfig project = getProjectConfig();
        BeanConfig config;
        // An application always becomes a new top-level installer appended at the end, whatever is
        // selected.
        if (bean instanceof Application) {
            Installer installer = new Installer(project, project.nextId(), bean);
            project.getInstallers().add(installer);
            config = installer;
        } else {
            ContentType kind = getKind(bean);
            Location location = findLocation(kind);
            // For example, adding an action with nothing selected gives no location, and the user
            // is asked to select "a screen or an action".
            if (location == null) {
                showError("Select " + (kind == ContentType.SCREEN ? "an application or a screen" : kind == ContentType.ACTION ? "a screen or an action"
                    : "a form screen or a form component") + " to add this to.", null);
                return null;
            }
            config = createConfig(location.owner(), bean, kind);
            // A screen gets its default actions and form components before it is put into the
            // tree.
            if (config instanceof ScreenConfig screen) {
                initializeScreen(screen, beanInfo, project);
            }
            // The index from findLocation is either the end of a list or the position just after
            // the selected sibling.
            location.list().add(location.index(), config);
        }
        getContext().setModified(true);
        // Selects the new config, so its properties are shown at once.
        refreshTree(config);
        return config;
    }

    /**
     * Groups count as the kind they hold. Anything that isn't a screen, action, ScreenGroup or
     * ActionGroup, including form component groups, is a form component.
     */
    private static ContentType getKind(Bean bean) {
        if (bean instanceof Screen || bean instanceof ScreenGroup) {
            return ContentType.SCREEN;
        } else if (bean instanceof Action || bean instanceof ActionGroup) {
            return ContentType.ACTION;
        }
        return ContentType.FORM_COMPONENT;
    }

    private static BeanConfig createConfig(ConfigContext owner, Bean bean, ContentType kind) {
        // The owner is either a bean config or the project itself; either way the id comes from
        // the project's nextId.
        ProjectConfig project = owner instanceof BeanConfig ownerConfig ? ownerConfig.getProjectConfig() : (ProjectConfig)owner;
        String id = project.nextId();
        // Groups are checked before kind, so a ScreenGroup gets a GroupConfig rather than a
        // ScreenConfig.
        if (bean instanceof com.install4j.runtime.beans.groups.Group) {
            return new GroupConfig(owner, id, bean);
        }
        return switch (kind) {
            case SCREEN -> new ScreenConfig(owner, id, bean);
            case ACTION -> new ActionConfig(owner, id, bean);
            default -> new FormComponentConfig(owner, id, bean);
        };
    }

    /**
     * A new screen gets the default actions and form components its BeanInfo names.
     */
    private static void initializeScreen(ScreenConfig screen, BeanInfo beanInfo, ProjectConfig project) {
        // The initializer is either the BeanInfo itself or the descriptor's "actionsInitializer"
        // value. A value of any other type is ignored.
        Object actionsInitializer = beanInfo instanceof ActionsInitializer ? beanInfo : beanInfo.getBeanDescriptor().getValue("actionsInitializer");
        if (actionsInitializer instanceof ActionsInitializer initializer) {
            // The initializer is handed the screen's existing action list. Each config it creates
            // is owned by the screen and appended.
            for (BeanConfig action : initializer.createActionConfigs(project, screen.getActionConfigs())) {
                action.setOwner(screen);
                screen.getActionConfigs().add(action);
            }
        }
        // The same lookup as for actions, with the "formComponentsInitializer" attribute.
        Object formInitializer = beanInfo instanceof FormComponentsInitializer ? beanInfo : beanInfo.getBeanDescriptor().getValue("formComponentsInitializer");
        if (formInitializer instanceof FormComponentsInitializer initializer) {
            for (BeanConfig component : initializer.createFormComponentConfigs(project, screen.getFormComponentConfigs())) {
                component.setOwner(screen);
                screen.getFormComponentConfigs().add(component);
            }
        }
    }

    /**
     * Into a selected group or screen of the kind, after a selected bean of the kind, or into the
     * screen or application above the selection.
     */
    private Location findLocation(ContentType kind) {
        // Only the lead selection decides, not the rest of a multiple selection.
        Object node = getSelectedNode();
        BeanConfig selected = node instanceof ConfigNode configNode && configNode.getConfig() instanceof BeanConfig config ? config : null;
        // A selected group of the same kind takes the bean at its end. For example, an action
        // added while an ActionGroup is selected becomes the group's last entry.
        if (selected instanceof GroupConfig group && getKind(group.getBean()) == kind) {
            return new Location(group, group.getBeanConfigs(), group.getBeanConfigs().size());
        }
        // A selected sibling of the same kind, other than an application or a startup screen, gets
        // the new bean directly after it. findParent gives null if the sibling is in no list, and
        // then no location is returned.
        if (selected != null && !(selected instanceof Installer) && getKind(selected.getBean()) == kind && !isPrelude(selected)) {
            Location location = findParent(selected);
            return location == null ? null : new Location(location.owner(), location.list(), location.index() + 1);
        }
        // the screen or application the selection is in
        for (Object current = node; current instanceof DefaultMutableTreeNode treeNode; current = treeNode.getParent()) {
            if (current instanceof ConfigNode configNode) {
                Object config = configNode.getConfig();
                if (config instanceof ScreenConfig screen && kind == ContentType.ACTION) {
                    return new Location(screen, screen.getActionConfigs(), screen.getActionConfigs().size());
                } else if (config instanceof ScreenConfig screen && kind == ContentType.FORM_COMPONENT && screen.getBean() instanceof FormPanelContainer) {
                    return new Location(screen, screen.getFormComponentConfigs(), screen.getFormComponentConfigs().size());
                } else if (config instanceof Installer installer && kind == ContentType.SCREEN) {
                    return new Location(installer, installer.getChildConfigs(), installer.getChildConfigs().size());
                } else if (config instanceof Installer installer && kind == ContentType.ACTION) {
                    // Actions added directly under an application go into its startup (prelude)
                    // screen's actions.
                    ScreenConfig prelude = installer.getPreludeScreen();
                    return new Location(prelude, prelude.getActionConfigs(), prelude.getActionConfigs().size());
                }
            }
        }
        return null;
    }

    /**
     * Compares by identity with each installer's prelude screen.
     */
    private boolean isPrelude(BeanConfig config) {
        for (Installer installer : getProjectConfig().getInstallers()) {
            if (installer.getPreludeScreen() == config) {
                return true;
            }
        }
        return false;
    }

    /**
     * The list that holds the config, with its owner and the config's index; null for an
     * application or a startup screen.
     */
    private Location findParent(BeanConfig config) {
        // For each installer, searches its screen tree first, then its prelude screen's actions.
        // Applications and prelude screens are in none of these lists, so they yield null.
        for (Installer installer : getProjectConfig().getInstallers()) {
            Location location = findParent(installer, installer.getChildConfigs(), config);
            if (location == null) {
                ScreenConfig prelude = installer.getPreludeScreen();
                location = findParent(prelude, prelude.getActionConfigs(), config);
            }
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    /**
     * A recursive depth-first search by identity. Screens are searched through their actions, then
     * their form components; groups through their beans. The returned owner is the direct owner of
     * the list that holds the config.
     */
    private static Location findParent(ConfigContext owner, List<BeanConfig> list, BeanConfig config) {
        for (int i = 0; i < list.size(); i++) {
            BeanConfig child = list.get(i);
            if (child == config) {
                return new Location(owner, list, i);
            }
            Location location = null;
            if (child instanceof ScreenConfig screen) {
                location = findParent(screen, screen.getActionConfigs(), config);
                if (location == null) {
                    location = findParent(screen, screen.getFormComponentConfigs(), config);
                }
            } else if (child instanceof GroupConfig group) {
                location = findParent(group, group.getBeanConfigs(), config);
            }
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    /**
     * The screen that holds the form component.
     */
    private ScreenConfig findScreen(BeanConfig config) {
        // Walks up through nested groups to the first owner that is not a group, then casts it to
        // a screen.
        ConfigContext owner = findParent(config).owner();
        while (owner instanceof GroupConfig group) {
            owner = findParent(group).owner();
        }
        return (ScreenConfig)owner;
    }

    private void removeSelection() {
        List<BeanConfig> selection = getSelection();
        if (selection.isEmpty()) {
            return;
        }
        // Each config is looked up again before it is removed, since earlier removals shift
        // indexes. Selection is in tree order, so a removed screen comes before its own actions.
        // Those actions are then unreachable, findParent gives null, and they are skipped.
        for (BeanConfig config : selection) {
            if (config instanceof Installer) {
                getProjectConfig().getInstallers().remove(config);
            } else {
                Location location = findParent(config);
                if (location != null) {
                    location.list().remove(location.index());
                }
            }
        }
        // Cleared before rebuilding, so refreshTree has nothing to reselect.
        currentConfig = null;
        getContext().setModified(true);
        refreshTree(null);
        // When the rebuilt tree has nothing selected, showSelection returns early because
        // currentConfig is already null, so the panel and label are emptied here.
        if (currentConfig == null) {
            propertyPanel.clearConfig();
            ((CardLayout)propertyCards.getLayout()).show(propertyCards, EMPTY_CARD);
            showValidation();
        }
    }

    /**
     * Moves the selected bean up (-1) or down (1) among its siblings.
     */
    private void moveSelection(int offset) {
        List<BeanConfig> selection = getSelection();
        // Moving works only on a single selected bean.
        if (selection.size() != 1) {
            return;
        }
        BeanConfig config = selection.get(0);
        List<? extends BeanConfig> list;
        int index;
        // An application moves within the project's installer list; any other bean moves within
        // the list that holds it.
        if (config instanceof Installer) {
            list = getProjectConfig().getInstallers();
            index = list.indexOf(config);
        } else {
            Location location = findParent(config);
            // A startup screen has no containing list and stays where it is.
            if (location == null) {
                return;
            }
            list = location.list();
            index = location.index();
        }
        int newIndex = index + offset;
        // Nothing moves past either end. For example, moving the first action up gives index -1
        // and is ignored.
        if (newIndex >= 0 && newIndex < list.size()) {
            // The bean swaps with its neighbour, so a move never crosses into another screen or
            // group.
            java.util.Collections.swap(list, index, newIndex);
            getContext().setModified(true);
            refreshTree(config);
        }
    }

    /**
     * Builds the tree again, keeping what was expanded, and selects the config if one is given.
     */
    private void refreshTree(BeanConfig select) {
        // Saved before rebuilding, because rebuilding can change the selection and, through the
        // listener, currentConfig.
        BeanConfig shown = currentConfig;
        // The expansion state is read before the model reloads and restored afterwards against the
        // new nodes.
        com.ui.swing.base.TreeSupport.TreeState state = tree.createTreeState();
        treeModel.setConfig(getProjectConfig());
        state.restore(tree, tree.createPathResolver());
        // An explicitly given config wins over the one shown before.
        if (select != null) {
            selectBeanConfig(select);
        } else if (shown != null) {
            selectBeanConfig(shown);
        }
        tree.repaint();
    }

    // ======================================================================
    // CommentsView
    // ======================================================================

    @Override
    public void addComments() {
        List<BeanConfig> selection = getSelection();
        // For one bean, the comment is edited in the property panel. For several beans, a single
        // comment from a dialog replaces each one's comment.
        if (selection.size() == 1) {
            propertyPanel.showComments(true);
        } else if (!selection.isEmpty()) {
            String comment = javax.swing.JOptionPane.showInputDialog(getContext(), "Comment:", "Add Comments", javax.swing.JOptionPane.QUESTION_MESSAGE);
            // The dialog returns null when cancelled, and nothing changes.
            if (comment != null) {
                // Commits open edits first, so they are neither lost nor written over the new
                // comments.
                saveToConfig();
                for (BeanConfig config : selection) {
                    config.setComment(comment);
                }
                // Reloads the shown bean so its panel shows the new comment, then rebuilds the
                // tree.
                showChangedComment();
                refreshTree(null);
            }
        }
    }

    @Override
    public void removeComments() {
        saveToConfig();
        for (BeanConfig config : getSelection()) {
            // An empty string means no comment, which showComment checks for with isEmpty.
            config.setComment("");
        }
        if (currentConfig != null) {
            showChangedComment();
        }
        tree.repaint();
    }

    /**
     * Loads the shown bean again on the same tab, so that its comments panel shows the changed
     * comment. The panel's editing was stopped before the change; stopping it on loading would
     * write the old comment back.
     */
    private void showChangedComment() {
        int tab = propertyPanel.getSelectedTabIndex();
        propertyPanel.clearConfig();
        propertyPanel.loadConfig(currentConfig);
        // Returns the user to the tab they were on before the reload.
        propertyPanel.setSelectedTab(tab);
    }

    /**
     * Puts the selected beans, which must be siblings of one kind, into a new group at the place of
     * the first.
     */
    @Override
    public void createGroup(Object selection) {
        List<BeanConfig> configs = getSelection();
        if (configs.isEmpty()) {
            return;
        }
        // The first selected config's list and kind set the rule. Every config must sit in that
        // same list instance and be of that kind. If the first has no list, its own check fails
        // and the error is shown.
        Location first = findParent(configs.get(0));
        ContentType kind = first == null ? null : getKind(configs.get(0).getBean());
        for (BeanConfig config : configs) {
            Location location = findParent(config);
            if (location == null || location.list() != first.list() || getKind(config.getBean()) != kind) {
                showError("Only screens, actions or form components next to each other can be grouped.", null);
                return;
            }
        }
        // Form components are grouped in a vertical group.
        Bean groupBean = kind == ContentType.SCREEN ? new ScreenGroup() : kind == ContentType.ACTION ? new ActionGroup() : new VerticalFormComponentGroup();
        GroupConfig group = (GroupConfig)createConfig(first.owner(), groupBean, kind);
        // Selection is in tree order, so every selected config sits at or after this index, and
        // removing them keeps it valid. For example, with siblings A B C D and B and D selected,
        // the index is 1, leaving A, then the group with B and D, then C.
        int index = first.list().indexOf(configs.get(0));
        for (BeanConfig config : configs) {
            first.list().remove(config);
            // Ownership of each moved config passes to the new group.
            config.setOwner(group);
            group.getBeanConfigs().add(config);
        }
        first.list().add(index, group);
        getContext().setModified(true);
        refreshTree(group);
    }

    /**
     * Puts the beans of the selected group in its place.
     */
    @Override
    public void dissolveGroup() {
        List<BeanConfig> configs = getSelection();
        if (configs.size() != 1 || !(configs.get(0) instanceof GroupConfig group)) {
            return;
        }
        Location location = findParent(group);
        if (location == null) {
            return;
        }
        // The group is removed and its beans are copied, re-owned by the group's owner and
        // inserted in order at the group's index. For example, A, then a group with B and C, then
        // D, becomes A B C D.
        location.list().remove(location.index());
        List<BeanConfig> children = new ArrayList<>(group.getBeanConfigs());
        for (BeanConfig child : children) {
            child.setOwner(location.owner());
        }
        location.list().addAll(location.index(), children);
        getContext().setModified(true);
        // An empty group simply disappears, and nothing is selected.
        refreshTree(children.isEmpty() ? null : children.get(0));
    }

    @Override
    public void setSelectionEnabled(boolean enabled) {
        for (BeanConfig config : getSelection()) {
            config.setEnabled(enabled);
        }
        // Only repaints, since the tree's structure is unchanged.
        tree.repaint();
    }

    @Override
    public void showNextComment() {
        showComment(1);
    }

    @Override
    public void showPreviousComment() {
        showComment(-1);
    }

    /**
     * Selects the next (1) or previous (-1) bean in the tree that has a comment, and shows it.
     */
    private void showComment(int direction) {
        // Collects the bean configs in preorder, which is their order in the tree from top to
        // bottom.
        List<BeanConfig> configs = new ArrayList<>();
        Enumeration<?> nodes = treeModel.getRootNode().preorderEnumeration();
        while (nodes.hasMoreElements()) {
            if (nodes.nextElement() instanceof ConfigNode node && node.getConfig() instanceof BeanConfig config) {
                configs.add(config);
            }
        }
        // -1 when no bean is shown or the shown one isn't in the tree.
        int start = configs.indexOf(currentConfig);
        for (int i = 1; i <= configs.size(); i++) {
            // floorMod wraps around the list, and the shown bean itself comes last. For example,
            // with 5 configs and start 3, forward visits 4, 0, 1, 2, 3 and backward visits 2, 1,
            // 0, 4, 3. With an empty list the loop doesn't run at all.
            int index = Math.floorMod(start + direction * i, configs.size());
            // With no bean shown, going backwards would start at size - 2 and skip the last bean,
            // so the indexes are set to size - 1 down to 0 instead.
            if (start < 0 && direction < 0) {
                index = configs.size() - i;
            }
            BeanConfig config = configs.get(index);
            // The first bean with a non-empty comment in that direction is selected; if none has
            // one, the selection stays as it is.
            if (!config.getComment().isEmpty()) {
                selectBeanConfig(config);
                propertyPanel.showComments(false);
                return;
            }
        }
    }

    // ======================================================================
    // PropertyEditorContext and ConfigView
    // ======================================================================

    @Override
    public ConfigFrame getProject() {
        // The context frame serves as the project, the window, the parent window and the
        // application.
        return getContext();
    }

    @Override
    public JComponent wrap(JTextField textField) {
        // The frame does the wrapping of the text field for property editors.
        return getContext().wrapTextField(textField);
    }

    /**
     * The shown bean, its id and phase are always current here, so there is nothing to prepare.
     */
    @Override
    public void prepareForEditing() {
    }

    @Override
    public Window getWindow() {
        return getContext();
    }

    @Override
    public Window getParentWindow() {
        return getContext();
    }

    @Override
    public ConfigFrame getApplication() {
        return getContext();
    }

    @Override
    public BeanNode getBeanNode() {
        // The shown BeanConfig is returned as the bean node.
        return currentConfig;
    }

    @Override
    public String getComponentId() {
        return currentConfig == null ? null : currentConfig.getId();
    }

    /**
     * The phase of the application the shown bean belongs to.
     */
    @Override
    public Phase getPhase() {
        // Finds the application that is the shown config, or that holds it among its screens or
        // its prelude screen's actions. An installer application gives INSTALL, an uninstaller
        // application gives UNINSTALL, and any other application gives CUSTOM. With no match,
        // CUSTOM is returned as well.
        for (Installer installer : getProjectConfig().getInstallers()) {
            if (installer == currentConfig || findParent(installer, installer.getChildConfigs(), currentConfig) != null
                || findParent(installer.getPreludeScreen(), installer.getPreludeScreen().getActionConfigs(), currentConfig) != null) {
                return installer.getBean() instanceof InstallerApplication ? Phase.INSTALL
                    : installer.getBean() instanceof UninstallerApplication ? Phase.UNINSTALL : Phase.CUSTOM;
            }
        }
        return Phase.CUSTOM;
    }

    @Override
    public void notifyChanged() {
        // After an edit, the validator runs again so the label matches the new values, and the
        // tree is repainted.
        getContext().setModified(true);
        showValidation();
        tree.repaint();
    }

    @Override
    public void markModified() {
        // Unlike notifyChanged, this neither revalidates nor repaints.
        getContext().setModified(true);
    }

    @Override
    public EditorPanel getEditorPanel() {
        return propertyPanel;
    }

    /**
     * The property panel of the view.
     */
    private static class BeanPanel extends BeanPropertyPanel<BeanConfig> implements ConfigView.EditorPanel {
        /**
         * Set through setRefreshRequired and consumed by the next onActivated.
         */
        private boolean refreshRequired;

        private BeanPanel(PropertyEditorContext context) {
            super(context);
        }

        @Override
        protected BeanConfig wrapConfig(BeanConfig config) {
            // The panel edits the config itself, not a wrapper.
            return config;
        }

        /**
         * Properties without a display name are edited elsewhere, in customizers.
         */
        @Override
        protected boolean isExcludedProperty(String name) {
            // The name is looked up in the merged BeanInfo's descriptors. A name with no
            // descriptor stays in the panel.
            PropertyDescriptor descriptor = findDescriptor(name, getConfig().getBeanInfo().getPropertyDescriptors());
            return descriptor != null && descriptor.getDisplayName().isEmpty();
        }

        @Override
        public void setRefreshRequired(boolean refreshRequired) {
            this.refreshRequired = refreshRequired;
        }

        @Override
        public void onActivated() {
            // A pending refresh reloads the config once and clears the flag; refreshIfChanged runs
            // in either case.
            if (refreshRequired && getConfig() != null) {
                refreshRequired = false;
                loadConfig(getConfig());
            }
            refreshIfChanged();
        }
    }

    /**
     * The installer applications of the project with their startup screens, screens, actions and
     * form components.
     */
    private static class InstallerTreeModel extends ConfigTreeModel<ProjectConfig> {
        @Override
        protected void loadConfig(ProjectConfig project) {
            addInstallationTypes(getRootNode(), project.getInstallers(), true);
        }
    }

    private static class InstallerTree extends ConfigTree {
        private InstallerTree(InstallerTreeModel model) {
            super(model, () -> false);
            // Discontiguous selection lets remove, group, comment and enable act on several rows
            // at once.
            getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        }

        private PathResolver createPathResolver() {
            // refreshTree uses this resolver, with no overrides, to restore the tree state.
            return new PathResolver() {
            };
        }
    }
}
