/*
 * Shows a bean configuration's properties in a JIDE property table, optionally next to a
 * customizer tab and a comments tab. loadConfig wraps the configuration through the subclass hook
 * wrapConfig. It then refills this panel's pending converter, renderer and editor lists and
 * introspects the bean into Property rows, nesting children and categories. Finally it swaps the
 * pending registrations into the global JIDE managers and installs a fresh table model. Edits
 * return through propertyChange, which recomputes child visibility, runs any descriptor-declared
 * listener and notifies the installer context. Category expansion state and the last selected tab
 * per bean are kept across loads, and the static registration lists are shared by every instance.
 */
package com.install4j.gui.views.installer.propertyeditors;

import com.common.gui.support.GuiOptions;
import com.commons.gui.swing.WindowIcons;
import com.common.gui.util.tree.RowPaths;
import com.install4j.IconLoader;
import com.install4j.api.beaninfo.CustomizerCallback;
import com.install4j.api.beaninfo.CustomizerPlacement;
import com.install4j.api.beaninfo.EnumerationMapEntry;
import com.install4j.api.beaninfo.EnumerationMapper;
import com.install4j.api.beaninfo.FileContentType;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.PropertyConverter;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.VisibilityDiscriminator;
import com.install4j.api.beans.Anchor;
import com.install4j.api.beans.Bean;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.beans.LocalizedExternalFile;
import com.install4j.api.beans.ScriptProperty;
import com.ejt.internal.util.BeanDescriptorUtil;
import com.install4j.config.GlobalConfig;
import com.install4j.config.NamedConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.BeanConfigAware;
import com.install4j.config.beans.ExtendedBeanConfig;
import com.install4j.config.components.InstallationComponent;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.gui.views.editors.FileChooserPanel;
import com.install4j.gui.views.editors.FileEditorField;
import com.install4j.gui.views.installer.beaninfos.mapeditor.table.MapEditorPanel;
import com.install4j.gui.views.installer.editors.BooleanCheckBoxPanelEditor;
import com.install4j.gui.views.installer.editors.BooleanCheckBoxPanelRenderer;
import com.install4j.gui.views.installer.editors.ConverterDialogCellEditor;
import com.install4j.gui.views.installer.editors.DialogFileCellEditor;
import com.install4j.gui.views.installer.editors.EnumIconCellRenderer;
import com.install4j.gui.views.installer.editors.ExtendedStepInfoCache;
import com.install4j.gui.views.installer.editors.ExternalFileConverter;
import com.install4j.gui.views.installer.editors.FileCellEditor;
import com.install4j.gui.views.installer.editors.FileChooserMode;
import com.install4j.gui.views.installer.editors.FileChooserProvider;
import com.install4j.gui.views.installer.editors.FileContentEditorContext;
import com.install4j.gui.views.installer.editors.FileConverter;
import com.install4j.gui.views.installer.editors.IconEnumCellEditor;
import com.install4j.gui.views.installer.editors.InstallerPropertyPane;
import com.install4j.gui.views.installer.editors.InstallerPropertyTableModel;
import com.install4j.gui.views.installer.editors.InsetsCellRenderer;
import com.install4j.gui.views.installer.editors.JavaCodeEditorCache;
import com.install4j.gui.views.installer.editors.MultilineStringRenderer;
import com.install4j.gui.views.installer.editors.NullableFontCellEditor;
import com.install4j.gui.views.installer.editors.PropertyConverterAdapter;
import com.install4j.gui.views.installer.editors.InstallerPropertyTable;
import com.install4j.gui.views.installer.editors.ScriptEditorContext;
import com.install4j.gui.views.installer.editors.StepInfoCache;
import com.install4j.gui.views.installer.editors.ValueEditorCellEditor;
import com.install4j.gui.views.installer.editors.ValuedProperty;
import com.install4j.gui.views.installer.editors.VariableFieldConfigurer;
import com.install4j.gui.views.installer.editors.VariableTextFieldCellEditor;
import com.install4j.gui.views.installer.editors.filearray.FileArrayCellEditor;
import com.install4j.gui.views.installer.editors.filearray.FileArrayConverter;
import com.install4j.gui.views.installer.editors.localized.LocalizedFileCellEditor;
import com.install4j.gui.views.installer.editors.localized.LocalizedFileConverter;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.DateConverter;
import com.jidesoft.converter.EnumConverter;
import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.BooleanCheckBoxCellEditor;
import com.jidesoft.grid.BooleanCheckBoxCellRenderer;
import com.jidesoft.grid.CellEditorFactory;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.CellRendererManager;
import com.jidesoft.grid.DateCellEditor;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.ExpandableRow;
import com.jidesoft.grid.MultilineStringCellRenderer;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTableModel;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.TextFieldCellEditor;
import com.jidesoft.introspector.BeanIntrospector;
import com.common.config.ConfigType;
import com.install4j.runtime.beans.mappers.DefaultEnumerationMapper;
import com.install4j.runtime.beans.mappers.MapPropertyConverter;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.beans.BeanInfo;
import java.beans.Customizer;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.CellEditor;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.TableCellRenderer;

/**
 * Panel base class whose subclasses decide, through wrapConfig, which configuration wrapper T is
 * shown. It registers itself as listener on both the table model and any customizer.
 */
public abstract class BeanPropertyPanel<T extends BeanConfig> extends JPanel implements PropertyChangeListener {
    protected static final String prefix = "__install4j$";

    /**
     * A property's descriptor "context" string becomes a new EditorContext of the same name in
     * configureProperty. The registrations below, keyed on these shared instances, therefore reach
     * the properties whose context names match, since JIDE compares contexts by name.
     */
    protected  static final EditorContext multilineContext = new EditorContext("multiline");
    protected  static final EditorContext htmlContext = new EditorContext("html");
    protected  static final EditorContext scriptEditorContext = new ScriptEditorContext();
    protected  static final EditorContext variableNameContext = new EditorContext("variableName");
    protected  static final EditorContext noInstallerVariablesContext = new EditorContext("noInstallerVariables");
    protected  static final EditorContext formComponentContext = new EditorContext("formComponent");
    protected  static final EditorContext filesetContext = new EditorContext("fileset");
    protected static final EditorContext stringToStringMapContext = new EditorContext("stringToStringMap");
    protected static final ConverterContext stringToStringMapConverterContext = new ConverterContext("stringToStringMap");
    /**
     * Shared empty default for the "collapsedPropertyCategories" lookup, so that expandCategories
     * can loop without a null check.
     */
    private static final String[] noStrings = new String[0];
    /**
     * Set as converter context on ExternalFile and LocalizedExternalFile properties, so that
     * ExternalFileConverter, rather than the default FileConverter, converts them.
     */
    private static final ConverterContext externalFileConverterContext = new ConverterContext("externalFile");

    private static final Icon propertiesIcon = IconLoader.loadIcon("tab_properties_24.png");
    private static final Icon customizerIcon = IconLoader.loadIcon("tab_customizer_24.png");
    private static final Icon commentsIcon = IconLoader.loadIcon("comment_24.png");

    private static final String commentsTitle = "Comments";

    static {
        // JIDE's default converters, editors and renderers are installed once per class load,
        // before any panel registers its own.
        ObjectConverterManager.initDefaultConverter();

        // Removes JIDE's stock File converter from the default context, so that the FileConverter
        // added by registerFileEditors is the one in effect once registrations are applied.
        ObjectConverterManager.unregisterConverter(File.class, ConverterContext.DEFAULT_CONTEXT);

        CellEditorManager.initDefaultEditor();
        CellRendererManager.initDefaultRenderer();
    }

    /**
     * Icon maps for the Anchor choosers. Each map keeps insertion order (corners, then
     * north/south, then west/east, then center). For example, the full map has nine entries, the
     * corner map four, and the horizontal map holds WEST, EAST and CENTER.
     */
    private static final Map<Object, Icon> allAnchorIcons = anchorIcons(true, true, true, true);
    private static final Map<Object, Icon> horizontalAnchorIcons = anchorIcons(true, false, false, true);
    private static final Map<Object, Icon> verticalAnchorIcons = anchorIcons(false, true, false, true);
    private static final Map<Object, Icon> cornerAnchorIcons = anchorIcons(false, false, true, false);
    private static final Map<Object, Icon> sideAnchorIcons = anchorIcons(true, true, false, false);

    /**
     * Builds an ordered anchor-to-icon map from the four inclusion flags. Passing false for every
     * flag yields an empty map.
     */
    private static Map<Object, Icon> anchorIcons(boolean includeHorizontal, boolean includeVertical, boolean includeCorners, boolean includeCenter) {
        Map<Object, Icon> result = new LinkedHashMap<Object, Icon>();

        if (includeCorners) {
            result.put(Anchor.NORTHWEST, IconLoader.loadIcon("layout_northwest_16.png"));
            result.put(Anchor.NORTHEAST, IconLoader.loadIcon("layout_northeast_16.png"));
            result.put(Anchor.SOUTHWEST, IconLoader.loadIcon("layout_southwest_16.png"));
            result.put(Anchor.SOUTHEAST, IconLoader.loadIcon("layout_southeast_16.png"));
        }

        if (includeVertical) {
            result.put(Anchor.NORTH, IconLoader.loadIcon("layout_north_16.png"));
            result.put(Anchor.SOUTH, IconLoader.loadIcon("layout_south_16.png"));
        }

        if (includeHorizontal) {
            result.put(Anchor.WEST, IconLoader.loadIcon("layout_west_16.png"));
            result.put(Anchor.EAST, IconLoader.loadIcon("layout_east_16.png"));
        }

        if (includeCenter) {
            result.put(Anchor.CENTER, IconLoader.loadIcon("layout_center_16.png"));
        }
        return result;
    }

    /**
     * Renderer instances shared across all panels and registrations, because renderers here are
     * registered as objects rather than created by factories.
     */
    private static final MultilineStringCellRenderer multilineRenderer = new MultilineStringCellRenderer();

    private static final MultilineStringRenderer externalFileRenderer = new MultilineStringRenderer();

    /**
     * Predicate used by filterLaunchers to build the launcher lists offered in the "launcher",
     * "nonServiceLauncher" and "serviceLauncher" choice editors.
     */
    private interface LauncherFilter {
        public boolean accepts(LauncherConfig launcher);
    }

    private static final LauncherFilter acceptAllFilter = new LauncherFilter() {
        @Override
        public boolean accepts(LauncherConfig launcher) {
            return true;
        }
    };

    /**
     * Accepts only launchers whose executable type is SERVICE.
     */
    private static final LauncherFilter serviceLauncherFilter = new LauncherFilter() {
        @Override
        public boolean accepts(LauncherConfig launcher) {
            return launcher.getExecutable().getOptions().getType() == ConfigType.SERVICE;
        }
    };

    /**
     * Accepts non-service launchers and also dual-mode launchers. A dual-mode service launcher
     * therefore appears in both the service and the non-service lists.
     */
    private static final LauncherFilter nonServiceLauncherFilter = new LauncherFilter() {
        @Override
        public boolean accepts(LauncherConfig launcher) {
            return launcher.isDualMode() || launcher.getExecutable().getOptions().getType() != ConfigType.SERVICE;
        }
    };

    /**
     * Predicate used by filterComponents to pick which installation components the component
     * choice editors offer.
     */
    private interface ComponentFilter {
        public boolean accepts(InstallationComponent component);
    }

    private static final ComponentFilter allComponentsFilter = new ComponentFilter() {
        @Override
        public boolean accepts(InstallationComponent component) {
            return true;
        }
    };

    private static final ComponentFilter downloadableComponentFilter = new ComponentFilter() {
        @Override
        public boolean accepts(InstallationComponent component) {
            return component.isDownloadable();
        }
    };

    /**
     * The registrations currently installed in the global JIDE managers, shared by all panels.
     * applyRegistrations unregisters exactly these before installing a panel's pending set.
     */
    protected static List<ConverterRegistration> converterRegistrations = new ArrayList<ConverterRegistration>();
    protected static List<RendererRegistration> rendererRegistrations = new ArrayList<RendererRegistration>();
    protected static List<EditorRegistration> editorRegistrations = new ArrayList<EditorRegistration>();

    /**
     * Fallback discriminator for children of a primitive boolean property: a child is shown only
     * while the parent's value is true. It casts the parent value, so it expects a non-null
     * Boolean.
     */
    private static final VisibilityDiscriminator booleanVisibility = new VisibilityDiscriminator() {
        public boolean isVisible(Bean bean, Object fieldValue) {
            return ((Boolean)fieldValue).booleanValue();
        }
    };

    private PropertyEditorContext installerContext;
    private T config;

    /**
     * Per-load registrations collected by registerEditors and introspect. They reach the global
     * managers only when applyRegistrations copies them into the static lists.
     */
    protected List<ConverterRegistration> pendingConverters = new ArrayList<ConverterRegistration>();
    protected List<RendererRegistration> pendingRenderers = new ArrayList<RendererRegistration>();
    protected List<EditorRegistration> pendingEditors = new ArrayList<EditorRegistration>();

    private PropertyTabbedPane tabs;
    private Customizer customizer;
    private InstallerPropertyPane propertiesPanel;
    private InstallerPropertyTable propertyTree;
    private PropertyTableModel<Property> propertyModel;
    private CommentsPanel commentsPanel;
    /**
     * Expanded flag per category key: a plain category's name, or the slash-separated path key for
     * nested ValuedProperty categories. It is not cleared on load, so expansion state carries over
     * between beans.
     */
    private Map<String, Boolean> categoryExpanded = new HashMap<String, Boolean>();
    /**
     * Last selected tab title per bean. The weak keys let a discarded bean's entry disappear.
     */
    private Map<Bean, String> tabTitles = new WeakHashMap<Bean, String>();
    /**
     * For each parent property name, the children currently hidden by a visibility discriminator.
     * updateVisibility draws them back in when they become visible again. Cleared on every load.
     */
    private Map<String, List<Property>> childrenByName = new HashMap<String, List<Property>>();


    /**
     * Looks up a descriptor by the segment after the last dot, so "a.b.title" matches the
     * descriptor named "title". Returns the first match, or null when none matches.
     */
    public static PropertyDescriptor findDescriptor(String fieldName, PropertyDescriptor[] properties) {
        String name = baseName(fieldName);
        for (int i = 0; i < properties.length; i++) {
            PropertyDescriptor descriptor = properties[i];
            if (descriptor.getName().equals(name)) {
                return descriptor;
            }
        }
        return null;
    }

    /**
     * Returns the text after the last '.', or the whole name when there is no dot.
     */
    private static String baseName(String fieldName) {
        int index = fieldName.lastIndexOf('.');
        if (index > -1) {
            return fieldName.substring(index + 1);
        }
        return fieldName;
    }

    /**
     * The order matters: initLayout and addTreeListener both use propertyTree, which
     * initComponents creates.
     */
    protected BeanPropertyPanel(PropertyEditorContext installerContext) {
        this.installerContext = installerContext;
        initComponents();
        initLayout();
        addTreeListener();
    }

    /**
     * Subclass hook that turns the generic configuration into T. A null result makes loadConfig
     * return before touching registrations or tabs.
     */
    protected abstract T wrapConfig(BeanConfig config);

    /**
     * Rebuilds the whole panel for a configuration. The order is: save old state, collect pending
     * registrations, rebuild tabs, introspect and customize properties, then apply registrations
     * before creating the model so the table finds its editors.
     */
    public void loadConfig(BeanConfig configuration) {
        if (config != null) {
            // The outgoing bean's selected tab title is only remembered when there is a real tab
            // strip, that is, more than one tab.
            if (tabs.getTabCount() > 1) {
                String title = tabs.getTitleAt(tabs.getSelectedIndex());
                tabTitles.put(config.getBean(), title);
            }

            // Commits any open cell, customizer or comment edit into the outgoing configuration
            // before it is replaced.
            stopEditing();
        }

        this.config = wrapConfig(configuration);

        if (this.config == null) {
            return;
        }

        // Drops the previous load's pending registrations. registerEditors then rebuilds the
        // project-wide ones from the current project, and introspect adds the bean-specific ones.
        clearPending();

        registerEditors();

        childrenByName.clear();

        // Both the panel and the tab pane are emptied, so the properties tab is re-added first.
        // attachCustomizer may remove it again and re-add it after its own tabs.
        removeAll();
        tabs.removeAll();

        addPropertiesTab();

        // The old customizer stops reporting to this panel, so its later events cannot mark the
        // new configuration as changed.
        if (customizer != null) {
            customizer.removePropertyChangeListener(this);
            customizer = null;
        }

        Bean bean = this.config.getBean();
        BeanInfo beanInfo = null;

        List<Property> properties = new ArrayList<Property>();
        // With no bean the property list stays empty: no customizer, comments tab or content
        // component is added, and only an empty, disabled model is installed.
        if (bean != null) {
            beanInfo = introspect(bean, bean.getClass(), properties);

            attachCustomizer(beanInfo);

            customizeProperties(properties);

            for (Property property : properties) {
                // Visibility is computed straight on the Property objects (applyToModel false)
                // because the table model for this load does not exist yet.
                updateVisibility(property, beanInfo, false);
            }

            addCommentsTab();

            // With only the properties tab, the properties panel is added directly. Adding it to
            // this panel takes it out of the tab pane, which selectProperty detects through
            // getParent.
            if (tabs.getTabCount() == 1) {
                add(propertiesPanel, BorderLayout.CENTER);
            } else {
                add(tabs, BorderLayout.CENTER);
                // Restores the tab the user last had open for this bean. An unknown bean yields
                // null, and nothing changes.
                selectTabByTitle(tabTitles.get(bean));
            }

            // A descriptor-supplied "noticePanel" takes precedence. Otherwise a NoticePanel
            // appears only when there are several tabs and notices are enabled globally.
            JComponent noticePanel = BeanDescriptorUtil.getValue(beanInfo.getBeanDescriptor(), "noticePanel", null, JComponent.class);
            if (noticePanel == null && tabs.getTabCount() > 1) {
                if (GlobalConfig.getInstance().isShowNotices()) {
                    noticePanel = new NoticePanel(configuration.getNoticeText(), configuration instanceof ExtendedBeanConfig);
                }
            }
            if (noticePanel != null) {
                WindowIcons.applyTo(noticePanel);
                add(noticePanel, BorderLayout.NORTH);
            }

            invalidate();
            validate();
            repaint();

            // Orders the top-level properties with a PropertyComparator built from this bean's
            // info, just before they go into the model.
            Collections.sort(properties, new PropertyComparator(beanInfo));
        }

        WindowIcons.applyToTabs(tabs);

        // Must run before the model is set, so the table's editor and renderer lookups see this
        // bean's converters and contexts.
        applyRegistrations();

        propertyModel = new InstallerPropertyTableModel(properties, this);
        propertyTree.setModel(propertyModel);

        // An empty property list disables the properties panel.
        propertiesPanel.setEnabled(properties.size() > 0);
        propertiesPanel.resetDescription();

        // The listener is attached after setModel, so building the model does not fire change
        // notifications.
        propertyModel.addPropertyChangeListener(this);

        if (customizer != null) {
            // The customizer receives its bean only after its tabs are in place and its listener
            // is attached.
            customizer.setObject(bean);
        }

        expandCategories(beanInfo);
    }

    /**
     * Empties the three per-load pending lists.
     */
    private void clearPending() {
        pendingConverters.clear();
        pendingRenderers.clear();
        pendingEditors.clear();
    }

    /**
     * Replaces the global JIDE registrations in three phases: unregister whatever the shared
     * static lists hold, copy this panel's pending lists into them, then register each entry.
     * Another panel's earlier registrations are removed this way too.
     */
    private void applyRegistrations() {
        for (ConverterRegistration converterRegistration : converterRegistrations) {
            ObjectConverterManager.unregisterConverter(converterRegistration.propertyClass, converterRegistration.context);
        }
        for (RendererRegistration rendererRegistration : rendererRegistrations) {
            CellRendererManager.unregisterRenderer(rendererRegistration.propertyClass, rendererRegistration.context);
        }
        for (EditorRegistration editorRegistration : editorRegistrations) {
            CellEditorManager.unregisterEditor(editorRegistration.propertyClass, editorRegistration.context);
        }

        converterRegistrations.clear();
        // addAll copies the entries, so later clearPending calls on this panel leave the installed
        // set intact.
        converterRegistrations.addAll(pendingConverters);
        rendererRegistrations.clear();
        rendererRegistrations.addAll(pendingRenderers);
        editorRegistrations.clear();
        editorRegistrations.addAll(pendingEditors);


        for (ConverterRegistration converterRegistration : converterRegistrations) {
            ObjectConverterManager.registerConverter(converterRegistration.propertyClass, converterRegistration.converter, converterRegistration.context);
        }
        for (RendererRegistration rendererRegistration : rendererRegistrations) {
            CellRendererManager.registerRenderer(rendererRegistration.propertyClass, rendererRegistration.renderer, rendererRegistration.context);
        }
        for (EditorRegistration editorRegistration : editorRegistrations) {
            CellEditorManager.registerEditor(editorRegistration.propertyClass, editorRegistration.factory, editorRegistration.context);
        }
    }

    /**
     * The comments tab is only shown for configurations that support comments. It is loaded before
     * being added, so it opens with the current text.
     */
    private void addCommentsTab() {
        if (config.supportsComments()) {
            commentsPanel.loadConfig(this.config);
            tabs.addTab(commentsTitle, commentsIcon, commentsPanel);
        }
    }

    /**
     * Commits edits in the property table, in a customizer that implements CustomizerCallback, and
     * in the comments panel when comments are supported. It reads config, so it needs a loaded
     * configuration.
     */
    public void stopEditing() {
        propertiesPanel.stopEditing();
        if (customizer instanceof CustomizerCallback) {
            ((CustomizerCallback)customizer).stopEditing();
        }
        if (config.supportsComments()) {
            commentsPanel.stopEditing();
        }
    }

    /**
     * After this, the next loadConfig skips saving the tab title and stopping edits, because there
     * is no previous configuration.
     */
    public void clearConfig() {
        this.config = null;
    }

    public JComponent getPropertiesPanel() {
        return propertiesPanel;
    }

    /**
     * Selects a property found by base name among the model's rows. The properties tab is brought
     * to the front only when the panel actually sits inside the tab pane. An unknown name does
     * nothing.
     */
    public void selectProperty(String propertyName) {
        Property property = findProperty(propertyName);
        if (property != null) {
            if (propertiesPanel.getParent() == tabs) {
                tabs.setSelectedComponent(propertiesPanel);
            }

            propertyTree.setSelectedProperty(property);
        }
    }

    public T getConfig() {
        return this.config;
    }

    /**
     * Replaces the configuration reference without rebuilding the table or registrations.
     */
    public void setConfig(T config) {
        this.config = config;
    }

    /**
     * Forwards table-model and customizer edits to the installer context as a project change.
     */
    private void fireChange() {
        installerContext.notifyChanged();
    }

    protected JTabbedPane getTabbedPane() {
        return tabs;
    }

    protected PropertyEditorContext getInstallerContext() {
        return installerContext;
    }

    /**
     * Creates the long-lived components reused by every load. The properties panel wraps the
     * property tree with its toolbar hidden.
     */
    protected void initComponents() {
        tabs = new PropertyTabbedPane();

        propertyTree = new InstallerPropertyTable(this, isTreeVisible());
        propertiesPanel = new InstallerPropertyPane(propertyTree);
        propertiesPanel.setShowToolBar(false);
        WindowIcons.applyTo(propertiesPanel);

        commentsPanel = new CommentsPanel(installerContext);

        addPropertiesTab();
    }

    /**
     * Subclass hook passed to the InstallerPropertyTable constructor.
     */
    protected boolean isTreeVisible() {
        return true;
    }

    private void addPropertiesTab() {
        tabs.addTab("Properties", propertiesIcon, propertiesPanel);
    }

    /**
     * The tree is made non-opaque so the background of the surrounding panel shows through.
     */
    protected void initLayout() {
        setLayout(new BorderLayout());

        propertyTree.setOpaque(false);
    }

    /**
     * Records every expand and collapse so that expandCategories can restore them on the next
     * load.
     */
    private void addTreeListener() {
        propertyTree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent event) {
                onTreeExpansion(event, Boolean.TRUE);
            }

            public void treeCollapsed(TreeExpansionEvent event) {
                onTreeExpansion(event, Boolean.FALSE);
            }
        });
    }

    /**
     * Maps the expanded path back to its model row. Only category rows and nested ValuedProperty
     * categories are remembered, and an empty key is not stored.
     */
    private void onTreeExpansion(TreeExpansionEvent event, Boolean expanded) {
        int rowIndex = propertyTree.getRowIndex((Row)event.getPath().getLastPathComponent());
        Property property = (Property)propertyModel.getRowAt(rowIndex);
        if (property.isCategoryRow() || property instanceof ValuedProperty) {
            String name = categoryKey(property);
            if (name.length() > 0) {
                categoryExpanded.put(name, expanded);
            }
        }
    }

    /**
     * Plain category rows are keyed by their own name. Nested ValuedProperty categories are keyed
     * by the names of every Property row on their path, each followed by '/'.
     */
    private String categoryKey(Property property) {
        if (property instanceof ValuedProperty) {
            // nested categories are keyed by the names along their path, e.g. "parent/category/"
            StringBuilder result = new StringBuilder();
            for (ExpandableRow row : RowPaths.forRow(property).getRows()) {
                if (row instanceof Property) {
                    result.append(((Property)row).getName()).append('/');
                }
            }
            return result.toString();
        }
        return property.getName();
    }

    /**
     * Model edits are matched to a descriptor by base name and then propagated. Both model edits
     * and customizer edits mark the project as changed, while other event sources are ignored.
     */
    public void propertyChange(PropertyChangeEvent event) {
        Object src = event.getSource();
        if (src == propertyModel) {
            propagateChange(event, findDescriptor(event.getPropertyName(), config.getBeanInfo().getPropertyDescriptors()));
        }
        if (src == propertyModel || customizer != null && src == customizer) {
            fireChange();
        }
    }

    /**
     * A "propertyChangeListener" attribute on the descriptor gets the event re-sourced to the
     * bean, and the bean's config if it is BeanConfigAware. The tree is repainted because the listener may change other values.
     */
    protected void propagateChange(PropertyChangeEvent event, PropertyDescriptor descriptor) {
        String propertyName = event.getPropertyName();

        // The changed property is looked up among the model rows, so its children's visibility can
        // be re-evaluated against the new value.
        Property property = findProperty(propertyName);
        BeanInfo beanInfo = config.getBeanInfo();

        // applyToModel is true here, so children are swapped through the model and the open table
        // refreshes.
        updateVisibility(property, beanInfo, true);

        PropertyChangeListener listener = BeanDescriptorUtil.getValue(descriptor, "propertyChangeListener", null, PropertyChangeListener.class);
        if (listener != null) {
            // A BeanConfigAware listener first gets the current configuration, so it can reach
            // more than the bean.
            if (listener instanceof BeanConfigAware) {
                ((BeanConfigAware)listener).setBeanConfig(config);
            }
            listener.propertyChange(new PropertyChangeEvent(config.getBean(), propertyName, event.getOldValue(), event.getNewValue()));
            propertyTree.repaint();
        }
    }

    /**
     * Pools the property's current children with those previously hidden under its name, then
     * empties the property. Each pooled child whose discriminator accepts the parent's value is
     * moved back, sorted, and the rest stay pooled. It recurses into the visible children. For
     * example, a boolean "useProxy" with undiscriminated children "host" and "port" shows neither
     * while false, and both once it becomes true.
     */
    private void updateVisibility(Property property, BeanInfo beanInfo, boolean applyToModel) {
        String propertyName = property.getName();
        List<Property> props = childrenByName.get(propertyName);
        if (property.hasChildren() || props != null) {

            if (props == null) {
                props = new ArrayList<Property>();
                childrenByName.put(propertyName, props);
            }
            props.addAll(copyChildren(property));
            property.removeAllChildren();

            // children hidden by their discriminator stay cached in childrenByName
            List<Property> visible = new ArrayList<Property>();
            for (Iterator it = props.iterator(); it.hasNext();) {
                Property prop = (Property)it.next();
                VisibilityDiscriminator discriminator = findVisibilityDiscriminator(prop, beanInfo.getPropertyDescriptors());
                // The fallback applies only when the parent's type is primitive boolean. A child
                // without a discriminator under any other parent type is always visible.
                if (discriminator == null && property.getType() == boolean.class) {
                    discriminator = booleanVisibility;
                }

                // The child's discriminator is evaluated against the parent's value, not the
                // child's own.
                if (discriminator != null && !discriminator.isVisible(config.getBean(), property.getValue())) {
                    continue;
                }
                visible.add(prop);
                it.remove();
            }

            // With no visible children nothing is added. The hidden ones stay in childrenByName
            // until a later value shows them.
            if (visible.size() > 0) {
                Collections.sort(visible, new PropertyComparator(beanInfo));
                if (applyToModel) {
                    propertyModel.setChildren(property, visible);
                } else {
                    property.addChildren(-1, visible);
                }
            }

            for (Property visibleChild : visible) {
                updateVisibility(visibleChild, beanInfo, applyToModel);
            }
        }

    }

    /**
     * A DiscriminatedProperty carries its own discriminator. Other properties use the
     * "visibilityDiscriminator" attribute of their descriptor, matched by base name, defaulting to
     * null.
     */
    private VisibilityDiscriminator findVisibilityDiscriminator(Property prop, PropertyDescriptor[] descriptors) {
        if (prop instanceof DiscriminatedProperty) {
            return ((DiscriminatedProperty)prop).getVisibilityDiscriminator();
        } else {
            return BeanDescriptorUtil.getValue(findDescriptor(prop.getName(), descriptors), "visibilityDiscriminator", null, VisibilityDiscriminator.class);
        }
    }

    /**
     * Takes a copy because the caller clears the property's children right after reading them.
     */
    private List<Property> copyChildren(Property property) {
        return new ArrayList<Property>((List<Property>)(List)property.getChildren());
    }

    /**
     * Fills the pending lists with editors that depend on the current project and installer
     * context, such as launcher and component choices and file choosers. The Font editor is the
     * one exception: it is registered directly and globally, in the default context, on every
     * load.
     */
    protected void registerEditors() {
        registerStringEditors();

        registerFileEditors();

        registerBooleanEditors();

        registerAnchorEditors();

        // The launcher and component lists are taken from the project at load time. Launchers or
        // components added later only appear after the next loadConfig.
        addLauncherEditor("launcher", filterLaunchers(acceptAllFilter), null);
        addLauncherEditor("nonServiceLauncher", filterLaunchers(nonServiceLauncherFilter), null);
        addLauncherEditor("serviceLauncher", filterLaunchers(serviceLauncherFilter), "[Other service executable]");
        addComponentEditor("component", filterComponents(allComponentsFilter));
        addComponentEditor("downloadableComponent", filterComponents(downloadableComponentFilter));

        addFileSetEditor();

        CellEditorManager.registerEditor(Font.class, new CellEditorFactory() {
            public CellEditor create() {
                return new NullableFontCellEditor();
            }
        });

    }

    /**
     * Returns, in project order, the launchers the filter accepts.
     */
    private List<LauncherConfig> filterLaunchers(LauncherFilter filter) {
        List<LauncherConfig> launchers = config.getProjectConfig().getLaunchers();
        List<LauncherConfig> result = new ArrayList<LauncherConfig>();
        for (LauncherConfig launcher : launchers) {
            if (filter.accepts(launcher)) {
                result.add(launcher);
            }
        }
        return result;
    }

    /**
     * "[Select a launcher]" is the first, empty-id entry. A non-null nullLabel adds a second entry
     * with a null id at the end.
     */
    private void addLauncherEditor(String contextName, List<LauncherConfig> launchers, String nullLabel) {
        addConfigChoiceEditor(contextName, launchers, "[Select a launcher]", nullLabel);
    }

    /**
     * Returns, in project order, the installation components the filter accepts.
     */
    private List<InstallationComponent> filterComponents(ComponentFilter filter) {
        List<InstallationComponent> components = config.getProjectConfig().getInstallationComponents();
        List<InstallationComponent> result = new ArrayList<InstallationComponent>();
        for (InstallationComponent component : components) {
            if (filter.accepts(component)) {
                result.add(component);
            }
        }
        return result;
    }

    private void addComponentEditor(String contextName, List<InstallationComponent> components) {
        addChoiceEditor(contextName, components, "[Select an installation component]");
    }

    /**
     * File set choices use the "fileset" context, with "Default file set" as the empty-id entry.
     */
    private void addFileSetEditor() {
        List fileSets = getConfig().getProjectConfig().getFileSets();
        addChoiceEditor(filesetContext.getName(), fileSets, "Default file set");
    }

    protected void addChoiceEditor(String contextName, final List<? extends NamedConfig> objects, String nullLabel) {
        addConfigChoiceEditor(contextName, objects, nullLabel, null);
    }

    /**
     * Builds parallel id and name arrays for a String-valued choice. For two launchers plus
     * nullLabel2 the arrays have four slots: ids are "", id1, id2 and null, and names are
     * nullLabel1, name1, name2 and nullLabel2. BeanConfig entries show their toString, other
     * configs their non-qualified display name.
     */
    protected void addConfigChoiceEditor(String contextName, final List<? extends NamedConfig> objects, String nullLabel1, String nullLabel2) {
        int length = objects.size();

        int nullCount = nullLabel2 == null ? 1 : 2;
        String[] ids = new String[length + nullCount];
        String[] names = new String[length + nullCount];
        ids[0] = "";
        names[0] = nullLabel1;
        for (int i = 0; i < length; i++) {
            NamedConfig object = objects.get(i);
            ids[i + 1] = object.getId();
            String name;
            if (object instanceof BeanConfig) {
                name = object.toString();
            } else {
                name = object.getDisplayName(false);
            }
            names[i + 1] = name;
        }


        if (nullLabel2 != null) {
            ids[ids.length - 1] = null;
            names[names.length - 1] = nullLabel2;
        }

        // The converter is named after contextName. Its converter context and the editor context
        // built from its name both match properties whose descriptor context is, for example,
        // "launcher".
        final EnumConverter converter = new EnumConverter(contextName, String.class, ids, names);

        EditorContext editorContext = new EditorContext(converter.getName());
        EnumIconCellRenderer renderer = new EnumIconCellRenderer(converter);

        // All three registrations share one EnumConverter, so the stored id, the rendered label
        // and the editor's choices stay consistent.
        pendingConverters.add(new ConverterRegistration(String.class, converter, new ConverterContext(contextName)));
        pendingRenderers.add(new RendererRegistration(converter.getType(), renderer, editorContext));
        pendingEditors.add(new EditorRegistration(converter.getType(), new CellEditorFactory() {
            public CellEditor create() {
                return new IconEnumCellEditor(converter);
            }
        }, editorContext));
    }

    /**
     * Registers an Insets renderer for form components and five Anchor choosers: one with all nine
     * anchors plus four restricted subsets. For example, the corners set offers four anchors and
     * the vertical set offers NORTH, SOUTH and CENTER. Each goes through
     * registerEnumerationMapper.
     */
    private void registerAnchorEditors() {
        pendingRenderers.add(new RendererRegistration(Insets.class, new InsetsCellRenderer(), formComponentContext));
        
        registerEnumerationMapper(new DefaultEnumerationMapper(Anchor.class, allAnchorIcons));
        registerEnumerationMapper(new DefaultEnumerationMapper(Anchor.class, cornerAnchorIcons, cornerAnchorIcons.keySet(), "corners"));
        registerEnumerationMapper(new DefaultEnumerationMapper(Anchor.class, sideAnchorIcons, sideAnchorIcons.keySet(), "sides"));
        registerEnumerationMapper(new DefaultEnumerationMapper(Anchor.class, horizontalAnchorIcons, horizontalAnchorIcons.keySet(), "horizontal"));
        registerEnumerationMapper(new DefaultEnumerationMapper(Anchor.class, verticalAnchorIcons, verticalAnchorIcons.keySet(), "vertical"));
    }

    private void registerBooleanEditors() {
        addBooleanEditor(boolean.class);
        addBooleanEditor(Boolean.class);
    }

    /**
     * Registers the editor and renderer for both boolean and Boolean in the default context. The
     * global option picks JIDE checkboxes or the panel-based variant, once for the renderer and on
     * each create for the editor.
     */
    private void addBooleanEditor(Class booleanClass) {
        pendingEditors.add(new EditorRegistration(booleanClass, new CellEditorFactory() {
            public CellEditor create() {
                return GuiOptions.useJideCheckBoxes() ? new BooleanCheckBoxCellEditor() : new BooleanCheckBoxPanelEditor();
            }
        }, EditorContext.DEFAULT_CONTEXT));
        pendingRenderers.add(new RendererRegistration(booleanClass, GuiOptions.useJideCheckBoxes() ? new BooleanCheckBoxCellRenderer() : new BooleanCheckBoxPanelRenderer(), EditorContext.DEFAULT_CONTEXT));
    }

    /**
     * File gets FileConverter by default and ExternalFileConverter under the externalFile context.
     * Editors are chosen by content-type context: a plain chooser for other content, or a dialog
     * editor of the text or HTML kind. LocalizedExternalFile and File[] get their own converter
     * and editor.
     */
    private void registerFileEditors() {
        pendingConverters.add(new ConverterRegistration(File.class, new FileConverter(), ConverterContext.DEFAULT_CONTEXT));
        pendingConverters.add(new ConverterRegistration(File.class, new ExternalFileConverter(), externalFileConverterContext));

        pendingEditors.add(new EditorRegistration(File.class, new CellEditorFactory() {
            public CellEditor create() {
                // Each created editor gets a fresh FileChooserProvider tied to the installer
                // application and parent window.
                return new FileCellEditor(installerContext, new FileChooserProvider(installerContext.getApplication(), installerContext.getParentWindow()));
            }
        }, FileContentEditorContext.OTHER));
        pendingEditors.add(new EditorRegistration(File.class, new CellEditorFactory() {
            public CellEditor create() {
                return new DialogFileCellEditor(installerContext, new FileChooserProvider(installerContext.getApplication(), installerContext.getParentWindow()), installerContext.getApplication(), installerContext, FileEditorField.EditorKind.TEXT);
            }
        }, FileContentEditorContext.TEXT));
        pendingEditors.add(new EditorRegistration(File.class, new CellEditorFactory() {
            public CellEditor create() {
                return new DialogFileCellEditor(installerContext, new FileChooserProvider(installerContext.getApplication(), installerContext.getParentWindow()), installerContext.getApplication(), installerContext, FileEditorField.EditorKind.HTML);
            }
        }, FileContentEditorContext.HTML));

        pendingConverters.add(new ConverterRegistration(LocalizedExternalFile.class, new LocalizedFileConverter(), ConverterContext.DEFAULT_CONTEXT));
        pendingRenderers.add(new RendererRegistration(LocalizedExternalFile.class, externalFileRenderer, EditorContext.DEFAULT_CONTEXT));
        pendingEditors.add(new EditorRegistration(LocalizedExternalFile.class, new CellEditorFactory() {
            public CellEditor create() {
                return new LocalizedFileCellEditor(installerContext);
            }
        }, EditorContext.DEFAULT_CONTEXT));

        pendingConverters.add(new ConverterRegistration(File[].class, new FileArrayConverter(), ConverterContext.DEFAULT_CONTEXT));
        pendingEditors.add(new EditorRegistration(File[].class, new CellEditorFactory() {
            public CellEditor create() {
                return new FileArrayCellEditor(installerContext);
            }
        }, FileContentEditorContext.OTHER));
    }

    /**
     * String properties pick their editor through the descriptor context. With no context they get
     * a variable-aware text field. Contexts such as "multiline", "html" and the script context get
     * the multiline renderer and a dialog-style editor, and "variableName" gets the variable field
     * configurer.
     */
    private void registerStringEditors() {
        pendingEditors.add(new EditorRegistration(String.class, new CellEditorFactory() {
            public CellEditor create() {
                return new VariableTextFieldCellEditor(installerContext);
            }
        }, EditorContext.DEFAULT_CONTEXT));

        pendingEditors.add(new EditorRegistration(String.class, new CellEditorFactory() {
            public CellEditor create() {
                return new VariableTextFieldCellEditor(String.class, installerContext, false, true);
            }
        }, noInstallerVariablesContext));

        pendingRenderers.add(new RendererRegistration(String.class, multilineRenderer, multilineContext));
        pendingEditors.add(new EditorRegistration(String.class, new CellEditorFactory() {
            public CellEditor create() {
                return new ValueEditorCellEditor(installerContext);
            }
        }, multilineContext));

        pendingRenderers.add(new RendererRegistration(String.class, multilineRenderer, htmlContext));
        pendingEditors.add(new EditorRegistration(String.class, new CellEditorFactory() {
            public CellEditor create() {
                return new StepInfoCache(installerContext);
            }
        }, htmlContext));

        pendingRenderers.add(new RendererRegistration(String.class, multilineRenderer, scriptEditorContext));
        pendingEditors.add(new EditorRegistration(String.class, new CellEditorFactory() {
            public CellEditor create() {
                return new JavaCodeEditorCache(installerContext);
            }
        }, scriptEditorContext));

        // Script properties reuse the same multiline renderer and Java code editor as
        // script-context strings, under the script editor context that configureProperty assigns
        // to every ScriptProperty.
        pendingRenderers.add(new RendererRegistration(ScriptProperty.class, multilineRenderer, scriptEditorContext));
        pendingEditors.add(new EditorRegistration(ScriptProperty.class, new CellEditorFactory() {
            public CellEditor create() {
                return new JavaCodeEditorCache(installerContext);
            }
        }, scriptEditorContext));

        pendingEditors.add(new EditorRegistration(String.class, new CellEditorFactory() {
            public CellEditor create() {
                return new VariableFieldConfigurer(installerContext);
            }
        }, variableNameContext));

        // One map converter is shared by the converter adapter and the dialog editor, so the text
        // shown in the cell and the dialog edit the same representation.
        final MapPropertyConverter mapConverter = new MapPropertyConverter("defaultConverterContext", MapEditorPanel.class);

        pendingConverters.add(new ConverterRegistration(LinkedHashMap.class, new PropertyConverterAdapter(mapConverter), stringToStringMapConverterContext));
        pendingEditors.add(new EditorRegistration(LinkedHashMap.class, new CellEditorFactory() {
            public CellEditor create() {
                return new ConverterDialogCellEditor(installerContext, mapConverter);
            }
        }, stringToStringMapContext));

        // String[] properties without a context use this editor. configureProperty gives them no
        // converter context even when they have an editor context.
        pendingEditors.add(new EditorRegistration(String[].class, new CellEditorFactory() {
            public CellEditor create() {
                return new ExtendedStepInfoCache(installerContext);
            }
        }, EditorContext.DEFAULT_CONTEXT));
    }

    /**
     * Registers a choice editor for an enum class, using each constant's toString as its label.
     * All share the "defaultEnumContext" name that resolveContext gives enum properties. Returns
     * the editor context, so callers can assign it to a property.
     */
    protected EditorContext registerEnumEditor(Class propertyClass) {
        Object[] values = propertyClass.getEnumConstants();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            Object object = values[i];
            names[i] = object.toString();
        }

        final EnumConverter converter = new EnumConverter("defaultEnumContext", propertyClass, values, names);

        pendingConverters.add(new ConverterRegistration(converter.getType(), converter, converter.getContext()));
        EditorContext editorContext = new EditorContext(converter.getName());
        EnumIconCellRenderer renderer = new EnumIconCellRenderer(converter);

        pendingRenderers.add(new RendererRegistration(converter.getType(), renderer, editorContext));
        pendingEditors.add(new EditorRegistration(converter.getType(), new CellEditorFactory() {
            public CellEditor create() {
                return new IconEnumCellEditor(converter);
            }
        }, editorContext));

        return editorContext;
    }

    /**
     * Skipped when no project is open. Otherwise it instantiates the descriptor's customizer with
     * its no-arg constructor; the customizer must also be a JComponent.
     */
    private void attachCustomizer(BeanInfo beanInfo) {
        if (installerContext.getProject() == null) {
            return;
        }
        Class customizerClass = beanInfo.getBeanDescriptor().getCustomizerClass();
        if (customizerClass != null) {
            try {
                customizer = (Customizer)customizerClass.newInstance();
                if (customizer instanceof CustomizerCallback) {
                    ((CustomizerCallback)customizer).setParentWindow(installerContext.getParentWindow());
                }
                JComponent component = (JComponent)customizer;

                CustomizerPlacement placement = BeanDescriptorUtil.getValue(beanInfo.getBeanDescriptor(), "customizerPlacement", CustomizerPlacement.BEFORE_PROPERTIES, CustomizerPlacement.class);
                // For BEFORE_PROPERTIES, the default placement, the tabs are cleared here and the
                // properties tab is re-added after the customizer's tabs. Otherwise the
                // customizer's tabs follow the properties tab.
                if (placement == CustomizerPlacement.BEFORE_PROPERTIES) {
                    tabs.removeAll();
                }

                Icon icon = BeanDescriptorUtil.getValue(beanInfo.getBeanDescriptor(), "customizerIcon", customizerIcon, Icon.class);

                // A tabbed-pane customizer has its tabs moved one by one. Adding tab 0 to our pane
                // removes it from the inner pane, which is what lets the loop end. Inner tabs
                // without an icon use the descriptor's or the default customizer icon.
                if (component instanceof JTabbedPane) {
                    JTabbedPane innerTabs = (JTabbedPane)component;
                    while (innerTabs.getTabCount() > 0) {
                        JComponent tab = (JComponent)innerTabs.getComponentAt(0);
                        IconLoader.prepareComponent(tab);
                        Icon tabIcon = innerTabs.getIconAt(0);
                        if (tabIcon == null) {
                            tabIcon = icon;
                        }
                        tabs.addTab(innerTabs.getTitleAt(0), tabIcon, tab);
                    }
                } else {
                    IconLoader.prepareComponent(component);
                    tabs.addTab(component.getName(), icon, component);
                }

                if (placement == CustomizerPlacement.BEFORE_PROPERTIES) {
                    addPropertiesTab();
                }

                // The listener is attached last, so the setup above does not fire changes.
                customizer.addPropertyChangeListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Introspects the class, builds JIDE properties for the bean, assigns categories and contexts,
     * and registers the bean's mappers, converters and enum editors. It then adds to the list the
     * editable top-level properties that are not excluded and not nested. A same-named entry
     * already in the list is removed first, so the new raw property replaces it.
     */
    protected BeanInfo introspect(Bean object, Class clazz, List<Property> properties) {
        BeanInfo beanInfo = null;
        try {
            beanInfo = Introspector.getBeanInfo(clazz);
            List<Property> rawProperties = new BeanIntrospector(object.getClass(), beanInfo).createPropertyList(object);
            assignCategories(rawProperties, beanInfo);
            registerEnumerationMappers(beanInfo);
            registerConverters(beanInfo);

            for (Property rawProperty : rawProperties) {
                // Enum editors are registered for every enum-typed property, including excluded
                // and nested ones.
                if (rawProperty.getType().isEnum()) {
                    registerEnumEditor(rawProperty.getType());
                }

                String name = rawProperty.getName();

                if (isExcludedProperty(name)) {
                    continue;
                }

                for (Iterator it = properties.iterator(); it.hasNext();) {
                    Property p = (Property)it.next();
                    if (p.getName().equals(name)) {
                        it.remove();
                        break;
                    }
                }

                // A property nested under its parent is not added at the top level, but it still
                // removed any same-named top-level entry above.
                if (nestUnderParent(rawProperty, rawProperties, beanInfo)) {
                    continue;
                }

                if (rawProperty.isEditable()) {
                    properties.add(rawProperty);
                }
            }
        } catch (IntrospectionException e) {
            // On failure the exception is printed and null is returned as the bean info.
            e.printStackTrace();
        }
        return beanInfo;
    }

    /**
     * Nests a property whose descriptor names a "parentProperty" under that parent. If the
     * descriptor also gives a "propertyCategory", the property goes into a sub-category node
     * inside the parent. Returns false when there is no parent attribute or no raw property has
     * that name, so the property stays top-level.
     */
    private boolean nestUnderParent(Property rawProperty, List rawProperties, BeanInfo beanInfo) {
        PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();
        String propertyName = rawProperty.getName();
        String parentName = BeanDescriptorUtil.getValue(findDescriptor(propertyName, descriptors), "parentProperty", null, String.class);
        if (parentName == null) {
            return false;
        }

        for (Object rp : rawProperties) {
            Property parent = (Property)rp;
            if (parent.getName().equals(parentName)) {
                String category = BeanDescriptorUtil.getValue(findDescriptor(propertyName, descriptors), "propertyCategory", null, String.class);
                getOrCreateCategory(parent, category).addChild(rawProperty);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the parent itself when there is no category. Otherwise it reuses a ValuedProperty
     * child with that name or creates one, so two children both in "Advanced" share one node.
     */
    private Property getOrCreateCategory(Property parent, String category) {
        if (category == null) {
            return parent;
        }
        List children = parent.getChildren();
        if (children != null) {
            for (Object child : children) {
                Property p = (Property)child;
                if (p instanceof ValuedProperty && p.getName().equals(category)) {
                    return p;
                }
            }
        }
        ValuedProperty p = new ValuedProperty(category);
        parent.addChild(p);
        return p;
    }

    /**
     * Subclass hook for hiding properties by name. The default hides none.
     */
    protected boolean isExcludedProperty(String name) {
        return false;
    }

    /**
     * Subclass hook that runs after the customizer is attached and before visibility is computed,
     * so it can reshape the top-level list.
     */
    protected void customizeProperties(List<Property> properties) {

    }

    /**
     * Only the rows present before any expansion are scanned. For top-level categories a
     * remembered state wins. Otherwise a category is expanded unless isCollapsedByDefault or the
     * descriptor's "collapsedPropertyCategories" lists it. Deeper rows get their flag through
     * applyExpansion.
     */
    private void expandCategories(BeanInfo beanInfo) {
        int rowCount = propertyTree.getRowCount();

        String[] collapsedCategories;
        if (beanInfo == null) {
            collapsedCategories = noStrings;
        } else {
            collapsedCategories = BeanDescriptorUtil.getValue(beanInfo.getBeanDescriptor(), "collapsedPropertyCategories", noStrings, String[].class);
        }
        List<Row> expandRows = new ArrayList<Row>();

        for (int i = 0; i < rowCount; i++) {
            Property property = (Property)propertyModel.getRowAt(i);
            if (property.isCategoryRow()) {
                String name = property.getName();

                Boolean expanded = categoryExpanded.get(name);
                if (expanded != null) {
                    if (expanded.booleanValue()) {
                        expandRows.add(property);
                    }
                } else {
                    if (!isCollapsedByDefault(name) && !containsString(collapsedCategories, name)) {
                        expandRows.add(property);
                    }
                }
                expandChildren(property);
            } else {
                applyExpansion(property);
            }
        }

        // Rows are expanded after the scan, and each index is looked up again, because expanding a
        // row shifts the indices of the rows below it.
        for (Row expandRow : expandRows) {
            propertyTree.expandRow(propertyTree.getRowIndex(expandRow), true);
        }

        propertyTree.clearSelection();

    }

    /**
     * Sets the expansion of both visible children and those hidden in childrenByName, so hidden
     * ones come back in their remembered state.
     */
    private void expandChildren(Property property) {
        if (property.hasChildren()) {
            for (Property child : (List<Property>)(List)property.getChildren()) {
                applyExpansion(child);
            }
        }
        List children = childrenByName.get(property.getName());
        if (children != null) {
            for (Object child : children) {
                applyExpansion((Property)child);
            }
        }
    }

    /**
     * A nested category takes its remembered state under its path key and defaults to expanded.
     * Every other property is simply expanded. It recurses through expandChildren.
     */
    private void applyExpansion(Property property) {
        if (property instanceof ValuedProperty) {
            String categoryName = categoryKey(property);
            Boolean expanded = categoryExpanded.get(categoryName);
            if (expanded != null) {
                property.setExpanded(expanded);
            } else {
                property.setExpanded(true);
            }
        } else {
            property.setExpanded(true);
        }
        expandChildren(property);
    }

    /**
     * Subclass hook for categories that start collapsed when no state has been remembered.
     */
    protected boolean isCollapsedByDefault(String category) {
        return false;
    }

    /**
     * Null entries in the array simply do not match.
     */
    private boolean containsString(String[] array, String s) {
        for (String string : array) {
            if (s.equals(string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Properties that have no descriptor of the same base name keep JIDE's default category and
     * contexts.
     */
    private void assignCategories(List<Property> properties, BeanInfo beanInfo) {
        PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();

        for (Property property : properties) {
            PropertyDescriptor descriptor = findDescriptor(property.getName(), descriptors);

            if (descriptor != null) {
                configureProperty(property, descriptor, beanInfo);
            }
        }
    }

    /**
     * Sets the category, defaulting to "Configuration", and chooses contexts by type. File types
     * get a FileContentEditorContext: ExternalFile and LocalizedExternalFile use EXTERNAL mode, or
     * INTERNAL_OR_EXTERNAL under the "externalOrInternal" context, and other file types use
     * INTERNAL. Scripts get a ScriptEditorContext, and any other type with a context gets a
     * matching editor and converter context.
     */
    private void configureProperty(Property property, PropertyDescriptor descriptor, BeanInfo beanInfo) {
        String propertyCategory = BeanDescriptorUtil.getString(descriptor, "propertyCategory", null);
        if (propertyCategory == null) {
            propertyCategory = "Configuration";
        }
        property.setCategory(propertyCategory);

        String contextName = BeanDescriptorUtil.getString(descriptor, "context", null);
        Class type = property.getType();

        contextName = resolveContext(contextName, type, beanInfo);

        if (File.class.isAssignableFrom(type) || LocalizedExternalFile.class.isAssignableFrom(type) || File[].class.isAssignableFrom(type)) {
            // Defaults when the descriptor is silent: files only, "All files", wildcard suffixes
            // and the OTHER content type.
            FileSelectionMode fileSelectionMode = BeanDescriptorUtil.getValue(descriptor, "selectionMode", FileSelectionMode.FILES_ONLY, FileSelectionMode.class);
            String filterName = BeanDescriptorUtil.getString(descriptor, "filterName", "All files");
            String[] suffixes = BeanDescriptorUtil.getValue(descriptor, "suffixes", FileChooserPanel.WILDCARD_FILTERS, String[].class);

            boolean isExternalFile = type == ExternalFile.class || type == LocalizedExternalFile.class;
            FileChooserMode mode = isExternalFile ? ("externalOrInternal".equals(contextName) ? FileChooserMode.INTERNAL_OR_EXTERNAL : FileChooserMode.EXTERNAL) : FileChooserMode.INTERNAL;
            FileContentType fileContentType = BeanDescriptorUtil.getValue(descriptor, "fileContentType", FileContentType.OTHER, FileContentType.class);
            property.setEditorContext(new FileContentEditorContext(mode, fileSelectionMode.getJFileChooserMode(), filterName, suffixes, fileContentType));
            if (isExternalFile) {
                property.setConverterContext(externalFileConverterContext);
            }
        } else if (ScriptProperty.class.isAssignableFrom(type)) {
            // Both values stay null when the descriptor omits them.
            Class returnType = BeanDescriptorUtil.getValue(descriptor, "returnType", null, Class.class);
            ScriptParameter[] scriptParameters = BeanDescriptorUtil.getValue(descriptor, "scriptParameters", null, ScriptParameter[].class);
            property.setEditorContext(new ScriptEditorContext(returnType, scriptParameters));
        } else if (contextName != null) {
            // Date properties with the "dateTime" context use JIDE's date-time converter and
            // editor, instead of a context built from the name.
            if (type == Date.class && contextName.equals("dateTime")) {
                property.setConverterContext(DateConverter.DATETIME_CONTEXT);
                property.setEditorContext(DateCellEditor.DATETIME_CONTEXT);
            } else {
                property.setEditorContext(new EditorContext(contextName));
                // String[] gets only an editor context. Its conversion then stays with the
                // converter in the default context.
                if (type != String[].class) {
                    property.setConverterContext(new ConverterContext(contextName));
                }
            }
        }
    }

    /**
     * Enums and Anchor with no context get "defaultEnumContext". So does any type that has an
     * DefaultEnumerationMapper among the bean's mappers, and this overrides an explicit context.
     * Otherwise the given context, possibly null, is kept.
     */
    private String resolveContext(String contextName, Class type, BeanInfo beanInfo) {
        if ((type.isEnum() || type == Anchor.class) && contextName == null) {
            return "defaultEnumContext";
        }

        EnumerationMapper[] mappers = getEnumerationMappers(beanInfo);
        if (mappers == null) {
            return contextName;
        }

        for (EnumerationMapper mapper : mappers) {
            Class enClass = mapper.getEnumerationClass();
            if (mapper instanceof DefaultEnumerationMapper && enClass == type) {
                return "defaultEnumContext";
            }
        }

        return contextName;
    }

    /**
     * Registers a chooser for each mapper in the bean's "enumerationMapper" attribute. Beans
     * without the attribute register none.
     */
    private void registerEnumerationMappers(BeanInfo beanInfo) {
        EnumerationMapper[] mappers = getEnumerationMappers(beanInfo);
        if (mappers == null) {
            return;
        }
        for (EnumerationMapper mapper : mappers) {
            registerEnumerationMapper(mapper);
        }
    }

    /**
     * Returns null when the bean descriptor has no "enumerationMapper" attribute.
     */
    private EnumerationMapper[] getEnumerationMappers(BeanInfo beanInfo) {
        return BeanDescriptorUtil.getValue(beanInfo.getBeanDescriptor(), "enumerationMapper", null, EnumerationMapper[].class);
    }

    /**
     * Turns a mapper's entries into parallel object and label arrays for an EnumConverter named by
     * the mapper's context. A mapper with null entries registers nothing.
     */
    private void registerEnumerationMapper(EnumerationMapper mapper) {
        EnumerationMapEntry[] entries = mapper.getEnumerationMapEntries();
        if (entries == null) {
            return;
        }
        Object[] objects = new Object[entries.length];
        String[] names = new String[entries.length];
        for (int i = 0; i < objects.length; i++) {
            EnumerationMapEntry entry = entries[i];
            objects[i] = entry.getObject();
            names[i] = entry.getName();
        }

        final EnumConverter converter = new EnumConverter(mapper.getContext(), mapper.getEnumerationClass(), objects, names);

        pendingConverters.add(new ConverterRegistration(converter.getType(), converter, converter.getContext()));

        EditorContext editorContext = new EditorContext(converter.getName());

        // Only entries with an icon are put in the map. The renderer and the editor share it, so a
        // choice looks the same in the cell and in the editor.
        final Map<Object, Icon> iconMap = new HashMap<Object, Icon>();
        for (EnumerationMapEntry entry : mapper.getEnumerationMapEntries()) {
            Icon icon = entry.getIcon();
            if (icon != null) {
                iconMap.put(entry.getObject(), icon);
            }
        }

        EnumIconCellRenderer renderer = new EnumIconCellRenderer(converter, iconMap);
        pendingRenderers.add(new RendererRegistration(converter.getType(), renderer, editorContext));
        pendingEditors.add(new EditorRegistration(converter.getType(), new CellEditorFactory() {
            public CellEditor create() {
                return new IconEnumCellEditor(converter, iconMap);
            }
        }, editorContext));
    }

    /**
     * Registers each converter in the bean's "propertyConverters" attribute. Beans without the
     * attribute register none.
     */
    private void registerConverters(BeanInfo beanInfo) {
        PropertyConverter[] propertyConverters = getPropertyConverters(beanInfo);
        if (propertyConverters == null) {
            return;
        }
        for (PropertyConverter converter : propertyConverters) {
            registerPropertyConverter(converter);
        }
    }

    private PropertyConverter[] getPropertyConverters(BeanInfo beanInfo) {
        return BeanDescriptorUtil.getValue(beanInfo.getBeanDescriptor(), "propertyConverters", null, PropertyConverter[].class);
    }

    /**
     * Adapts a bean-supplied converter for JIDE. The context name "defaultConverterContext" maps
     * to JIDE's default contexts, so the converter covers every property of its class that has no
     * explicit context; any other name creates matching named contexts.
     */
    protected void registerPropertyConverter(final PropertyConverter converter) {
        final PropertyConverterAdapter converterAdapter = new PropertyConverterAdapter(converter);
        String contextName = converter.getContext();

        ConverterContext converterContext;
        EditorContext editorContext;
        if (contextName.equals("defaultConverterContext")) {
            converterContext = ConverterContext.DEFAULT_CONTEXT;
            editorContext = EditorContext.DEFAULT_CONTEXT;
        } else {
            converterContext = new ConverterContext(contextName);
            editorContext = new EditorContext(contextName);
        }

        pendingConverters.add(new ConverterRegistration(converter.getPropertyClass(), converterAdapter, converterContext));
        // A customizer class yields a dialog editor. Failing that, string parsing support yields a
        // plain text field. With neither, only the converter is registered.
        if (converter.getPropertyCustomizerClass() != null) {
            pendingEditors.add(new EditorRegistration(converter.getPropertyClass(), new CellEditorFactory() {
                public CellEditor create() {
                    return new ConverterDialogCellEditor(installerContext, converter);
                }
            }, editorContext));
        } else if (converter.supportsFromString()) {
            pendingEditors.add(new EditorRegistration(converter.getPropertyClass(), new CellEditorFactory() {
                public CellEditor create() {
                    return new TextFieldCellEditor(converter.getPropertyClass());
                }
            }, editorContext));
        }
    }

    /**
     * Scans the model rows for the first property whose name equals the base name, for example
     * "title" for "x.title". Returns null when nothing matches.
     */
    private Property findProperty(String name) {
        name = baseName(name);
        int rowCount = propertyModel.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            Property p = propertyModel.getPropertyAt(i);
            if (p != null) {
                if (p.getName().equals(name)) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * A null or unknown title leaves the current tab selected.
     */
    public void selectTabByTitle(String title) {
        if (title != null) {
            int tabCount = tabs.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                if (tabs.getTitleAt(i).equals(title)) {
                    tabs.setSelectedIndex(i);
                    return;
                }
            }
        }
    }

    /**
     * Subclass hook for reacting to a property selection. Empty by default.
     */
    public void onPropertySelected(Property currentProperty) {
    }

    public int getSelectedTabIndex() {
        return tabs.getSelectedIndex();
    }
    
    /**
     * Out-of-range indices at or above the tab count are ignored.
     */
    public void setSelectedTab(int index) {
        if (tabs.getComponentCount() > index) {
            tabs.setSelectedIndex(index);
        }
    }

    /**
     * Converts a value to text with the converter JIDE holds for the property's type and converter
     * context. For example, a launcher id under the "launcher" context becomes the launcher's
     * label. Only exact names among the model's top-level properties match, and the result is null
     * when the name is null or unknown, there is no converter, or the converter cannot format the
     * value.
     */
    public String toPropertyString(String propertyName, Object value) {
        if (propertyName == null) {
            return null;
        }

        for (Property property : (List<Property>)(List)propertyModel.getProperties()) {
            if (propertyName.equals(property.getName())) {
                ConverterContext context = property.getConverterContext();
                ObjectConverter converter = ObjectConverterManager.getConverter(property.getType(), context);
                if (converter == null) {
                    return null;
                }
                if (!converter.supportToString(value, context)) {
                    return null;
                }
                return converter.toString(value, context);
            }
        }

        return null;
    }

    /**
     * Exact-name lookup among the top-level properties; requires a non-null name and returns null
     * for an unknown one.
     */
    public String getDisplayName(String propertyName) {
        for (Property property : (List<Property>)(List)propertyModel.getProperties()) {
            if (propertyName.equals(property.getName())) {
                return property.getDisplayName();
            }
        }
        return null;
    }

    /**
     * Returns the declared type, or the runtime class of the current value when no type is
     * declared. Returns null when neither is available or the name is unknown.
     */
    public Class getPropertyType(String propertyName) {
        if (propertyName == null) {
            return null;
        }

        for (Property property : (List<Property>)(List)propertyModel.getProperties()) {
            if (propertyName.equals(property.getName())) {
                Class type = property.getType();
                if (type == null) {
                    Object value = property.getValue();
                    if (value != null) {
                        return value.getClass();
                    }
                }
                return type;
            }
        }

        return null;
    }

    /**
     * When there is no comments tab, the selection stays as it is, but scrolling still happens
     * when requested.
     */
    public void showComments(boolean scrollToBottom) {
        selectTabByTitle(commentsTitle);
        if (scrollToBottom) {
            commentsPanel.scrollToBottom();
        }
    }

    /**
     * Subclass hook for activation. Empty by default.
     */
    public void onActivated() {

    }

    /**
     * Points the user at the named property only when the given list is empty.
     */
    public void selectIfEmpty(List<BeanConfig> list, String name) {
        if (list.isEmpty()) {
            selectProperty(name);
        }
    }

    /**
     * Re-applies this panel's pending registrations when the shared installed lists differ from
     * them, for example after another panel applied its own set. The registration classes do not
     * override equals, so lists are compared by element identity and order.
     */
    public void refreshIfChanged() {
        boolean changed = !converterRegistrations.equals(pendingConverters) || !editorRegistrations.equals(pendingEditors) || !rendererRegistrations.equals(pendingRenderers);
        if (changed) {
            applyRegistrations();
        }
    }

    /**
     * Holds one renderer registration. Its fields are read directly by applyRegistrations.
     */
    protected static class RendererRegistration {
        private Class propertyClass;
        private TableCellRenderer renderer;
        private EditorContext context;

        public RendererRegistration(Class propertyClass, TableCellRenderer renderer, EditorContext context) {
            this.propertyClass = propertyClass;
            this.renderer = renderer;
            this.context = context;
        }
    }

    /**
     * Holds one editor-factory registration keyed by property class and editor context.
     */
    public static class EditorRegistration {
        private Class propertyClass;
        private CellEditorFactory factory;
        private EditorContext context;

        public EditorRegistration(Class propertyClass, CellEditorFactory factory, EditorContext context) {
            this.propertyClass = propertyClass;
            this.factory = factory;
            this.context = context;
        }
    }

    /**
     * Holds one converter registration keyed by property class and converter context.
     */
    protected static class ConverterRegistration {
        private Class propertyClass;
        private ObjectConverter converter;
        private ConverterContext context;

        public ConverterRegistration(Class propertyClass, ObjectConverter converter, ConverterContext context) {
            this.propertyClass = propertyClass;
            this.converter = converter;
            this.context = context;
        }
    }
}
