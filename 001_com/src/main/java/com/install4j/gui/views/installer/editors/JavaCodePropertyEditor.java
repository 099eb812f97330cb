/*
 * Dialog for editing a Java script property, used as a property editor. setProperty reads the
 * ScriptEditorContext from the property and builds the completion context from the phase, the
 * component type and the script parameters. That context includes an HTML help string and the type
 * names listed for the class loader. compile sends the code to the shared ScriptCompiler, using
 * the project's custom code class loader, the class path and the JDK settings.
 * createClassPathEntries adds the main JAR with its API sources, then the custom code JARs, then
 * the JARs in the library directory. Values enter as text through setEditorValue and leave wrapped
 * in a ScriptProperty.
 */
package com.install4j.gui.views.installer.editors;

import com.common.editor.code.CodeEditorDialog;
import com.common.editor.code.classpath.ClassPathEntry;
import com.common.editor.compile.CompilationException;
import com.common.editor.panel.CodeEditorPanel;
import com.ejt.internal.util.BeanDescriptorUtil;
import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.framework.editing.config.ConfigProvider;
import com.common.gui.dialogs.ProgressExecutor;
import com.install4j.IconLoader;
import com.install4j.Install4JApplication;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beans.ScriptProperty;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.config.GlobalConfig;
import com.install4j.config.model.BeanNode;
import com.install4j.config.model.ContentType;
import com.install4j.config.model.CustomCodeConfig;
import com.install4j.config.model.GroupNode;
import com.install4j.config.model.Phase;
import com.install4j.gui.views.installer.editor.JavaEditorSettingsDialog;
import com.install4j.gui.views.installer.editor.KeyMapEditor;
import com.install4j.gui.views.installer.propertyeditors.BeanPropertyPanel;
import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;
import com.install4j.gui.views.installer.properties.ScriptCodeProperty;
import com.install4j.script.compiler.ScriptCompiler;
import com.install4j.script.compiler.ScriptDescriptor;
import com.jidesoft.grid.Property;
import com.shared.gui.swing.actions.ActionCollector;

import java.awt.Dimension;
import java.awt.Window;
import java.beans.BeanInfo;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

public class JavaCodePropertyEditor extends CodeEditorDialog implements PropertyEditorHandler {

    /**
     * Used both as the help id and as the key passed to the settings panel.
     */
    private static final String JAVA_CODE_KEY = "install4j.steps.installer.dialogs.javaCode";
    /**
     * Default when a property descriptor declares no codeGalleryTags.
     */
    private static final String[] EMPTY_TAGS = new String[0];
    /**
     * Resolved in the main JAR's directory and attached as the main JAR's source entry.
     */
    private static final String API_SOURCE_JAR = "apisrc.jar";

    private Property property;
    private PropertyEditorContext stepContext;
    /**
     * Set in setProperty; supplies the script class and parameters that completion and compile
     * use, so setProperty must run before them.
     */
    private ScriptEditorContext editorContext;

    public static JavaCodePropertyEditor create(PropertyEditorContext context) {
        Window relativeTo = context.getWindow();

        // Runs on every create, before construction, with the global editor config and the user
        // settings.
        configureEditor(relativeTo, GlobalConfig.getInstance().getEditorConfig(), Install4JApplication.getInstance().getUserSettings());

        // The window must be either a ConfigEditorDelegate or a ConfigEditorContext; any other
        // window fails the cast.
        if (relativeTo instanceof ConfigEditorDelegate) {
            return new JavaCodePropertyEditor((ConfigEditorDelegate) relativeTo, context);
        } else {
            return new JavaCodePropertyEditor((ConfigEditorContext) relativeTo, context);
        }
    }

    protected JavaCodePropertyEditor(ConfigEditorDelegate delegate, PropertyEditorContext stepContext) {
        super(delegate);
        init(stepContext);
    }

    protected JavaCodePropertyEditor(ConfigEditorContext context, PropertyEditorContext stepContext) {
        super(context);
        init(stepContext);
    }

    private void init(PropertyEditorContext stepContext) {
        // Assigned before setupComponents; createCodePanel and the other overrides read
        // stepContext.
        this.stepContext = stepContext;
        setupComponents();
    }

    @Override
    public void setEditorValue(Object o) {
        // Any non-null value is shown as its toString text; null is passed on as null code.
        setCode(o == null ? null : o.toString());
    }

    @Override
    public Object getEditorValue() {
        // A new ScriptProperty is built from the current code on each call.
        return new ScriptProperty(getCode());
    }

    @Override
    public void setProperty(Property property) {
        this.property = property;
        stepContext.prepareForEditing();
        // The caption is the display name followed by a colon.
        setCaption(property.getDisplayName() + ':');
        // Must come before the append calls below, since appendParameterClasses reads
        // editorContext.
        editorContext = (ScriptEditorContext) property.getEditorContext();

        ArrayList<String> classLoaderTypes = new ArrayList<String>();
        StringBuilder additionalInfo = new StringBuilder("<html>");
        // Order of entries: the context variable, then the screen, action or component variable,
        // then the script parameters, then the script class info.
        appendContextClass(additionalInfo, classLoaderTypes);
        appendActionClass(additionalInfo, classLoaderTypes);
        appendParameterClasses(additionalInfo, classLoaderTypes);
        appendScriptClassInfo(additionalInfo, editorContext.getScriptClass());

        Class superClass = editorContext.getScriptClass();
        ScriptParameter[] parameters = editorContext.getParameters();
        setCompletionContext(new ScriptDescriptor("Completion", getComponentType(), getPhase(), superClass, parameters), classLoaderTypes, additionalInfo.toString());

        // Relies on the code panel being the JavaEditorSettingsDialog that createCodePanel
        // returns.
        JavaEditorSettingsDialog diag = (JavaEditorSettingsDialog) getCodePanel();
        diag.setGalleryFilter(getGalleryTags(), property.getDisplayName());
        diag.setComponentId(stepContext.getComponentId());
    }

    private void appendContextClass(StringBuilder additionalInfo, List<String> classLoaderTypes) {
        Class contextClass;
        Phase phase = getPhase();
        // CUSTOM and INSTALL both map to InstallerContext; any phase other than these three fails
        // with an AssertionError.
        switch (phase) {
            case CUSTOM:
            case INSTALL:
                contextClass = InstallerContext.class;
                break;
            case UNINSTALL:
                contextClass = UninstallerContext.class;
                break;
            default:
                throw new AssertionError(phase);
        }
        appendParameterInfo(additionalInfo, contextClass, "context", classLoaderTypes);
    }

    private void appendActionClass(StringBuilder additionalInfo, List<String> classLoaderTypes) {
        Class actionClass;
        String variableName;
        Phase phase = getPhase();
        ContentType componentType = getComponentType();
        // APPLICATION and GROUP add no variable. For example, an ACTION in the UNINSTALL phase
        // gives UninstallAction as "action", while FORM_COMPONENT gives FormComponent as
        // "component" in every phase.
        switch (componentType) {
            case APPLICATION:
                return;
            case GROUP:
                return;
            case SCREEN:
                switch (phase) {
                    case CUSTOM:
                    case INSTALL:
                        actionClass = InstallerScreen.class;
                        break;
                    case UNINSTALL:
                        actionClass = UninstallerScreen.class;
                        break;
                    default:
                        throw new AssertionError(phase);
                }
                variableName = "screen";
                break;
            case ACTION:
                switch (phase) {
                    case CUSTOM:
                    case INSTALL:
                        actionClass = InstallAction.class;
                        break;
                    case UNINSTALL:
                        actionClass = UninstallAction.class;
                        break;
                    default:
                        throw new AssertionError(phase);
                }
                variableName = "action";
                break;
            case FORM_COMPONENT:
                actionClass = FormComponent.class;
                variableName = "component";
                break;
            default:
                throw new AssertionError(componentType);
        }
        appendParameterInfo(additionalInfo, actionClass, variableName, classLoaderTypes);
    }

    protected void appendParameterClasses(StringBuilder additionalInfo, List<String> classLoaderTypes) {
        ScriptParameter[] parameters = editorContext.getParameters();
        // No parameters means nothing is added; otherwise each one is added in array order under
        // its own name and type.
        if (parameters == null) {
            return;
        }
        for (ScriptParameter parameter : parameters) {
            appendParameterInfo(additionalInfo, parameter.getType(), parameter.getName(), classLoaderTypes);
        }
    }

    @Override
    public void rescanCustomCode() {
        final CustomCodeConfig scanConfig = stepContext.getApplication().getProject().getCustomCode();
        // Without directory or single-file entries, this only shows an explanation and scans
        // nothing.
        if (!scanConfig.hasDirectoryEntries()) {
            IconLoader.showMessage(this, "<html>Directory and single file entries in your custom code are packed into a JAR file for code completion analysis.<br><br>When you recompile these classes while the project is opened in install4j, the changed class files<br>will not be picked up automatically.<br><br>You <b>do not</b> have any directory and single file entries in your custom code, so triggering this action<br><b>has no effect and is not required</b>.", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        ProgressExecutor.runWithProgress(new Callable<Object>() {
            @Override
            public Object call() {
                // Rescans before refreshing, so completion sees the newly scanned classes; both
                // run under a progress display owned by this dialog.
                scanConfig.rescanDirectoryEntries();
                refreshCompletion();
                return null;
            }
        }, "Scanning directory and single class file entries ...", this);
    }

    private Set<String> getGalleryTags() {
        Set<String> result = new HashSet<String>();
        // The empty tag is always present; a Set drops duplicates. For example, descriptor tags
        // {"a", "b"} give {"", "a", "b"}.
        result.add("");
        BeanInfo beanInfo = stepContext.getBeanNode().getBeanInfo();
        String[] localResult;
        if (property instanceof ScriptCodeProperty) {
            // A ScriptCodeProperty is tagged by its own name rather than by descriptor tags.
            localResult = new String[]{property.getName()};
        } else {
            localResult = BeanDescriptorUtil.getValue(BeanPropertyPanel.findDescriptor(property.getName(), beanInfo.getPropertyDescriptors()),
                    "codeGalleryTags", EMPTY_TAGS, String[].class);
        }
        result.addAll(Arrays.asList(localResult));
        return result;
    }

    @Override
    protected String getHelpId() {
        return JAVA_CODE_KEY;
    }

    @Override
    protected CodeEditorPanel createCodePanel() {
        return new JavaEditorSettingsDialog(this, stepContext.getApplication(), this, JAVA_CODE_KEY);
    }

    private Phase getPhase() {
        return stepContext.getPhase();
    }

    private ContentType getComponentType() {
        BeanNode node = stepContext.getBeanNode();
        // Group nodes always count as GROUP, whatever getType would return.
        if (node instanceof GroupNode) {
            return ContentType.GROUP;
        } else {
            return node.getType();
        }
    }

    @Override
    protected void compile(String javaCode) throws CompilationException, IOException {
        try {
            Class superClass = editorContext.getScriptClass();
            ScriptParameter[] parameters = editorContext.getParameters();

            ScriptCompiler compiler = ScriptCompiler.getInstance();
            // Sets the class loader on a compiler singleton that other callers share.
            compiler.setClassLoader(stepContext.getApplication().getProject().getCustomCode().getCompileClassLoader());
            compiler.setClassPath(getClassPathEntries(), Install4JApplication.getInstance().getMainJar());
            compiler.compile(javaCode, null, null, getComponentType(), null, null, getPhase(), superClass, parameters, stepContext.getApplication().getProject().getJdkSettings());
        } finally {
            // Resets in finally, so the shared compiler does not keep the project's loader after a
            // failed compile.
            ScriptCompiler.getInstance().setClassLoader(null);
        }
    }

    @Override
    protected List<ClassPathEntry> createClassPathEntries() throws IOException {
        File mainJar = Install4JApplication.getInstance().getMainJar();

        List<ClassPathEntry> entries = new ArrayList<ClassPathEntry>();

        // main JAR with its API sources
        entries.add(new ClassPathEntry(mainJar, new File(mainJar.getParentFile(), API_SOURCE_JAR)));

        // custom code JARs
        Set<File> addedElements = new HashSet<File>();
        for (URL url : stepContext.getApplication().getProject().getCustomCode().getUrlClassLoader().getURLs()) {
            String f = url.getFile();
            // URLDecoder.decode would convert + to space
            f = f.replaceAll("\\+", "%2B");
            // The canonical form makes the same file reached by different paths compare equal in
            // addedElements.
            File file = new File(URLDecoder.decode(f, "UTF-8")).getCanonicalFile();
            // Only existing regular files are added; directories and missing files are skipped.
            if (file.exists() && file.isFile()) {
                // A file already added is skipped, so each custom JAR appears once.
                if (!addedElements.add(file)) {
                    continue;
                }
                entries.add(new ClassPathEntry(file, null));
            }
        }

        // JAR files in the library directory
        File[] libFiles = Install4JApplication.getInstance().getLibDirectory().listFiles();
        // listFiles returns null when the directory is missing or cannot be read; then no library
        // JARs are added.
        if (libFiles != null) {
            for (File libFile : libFiles) {
                // The match ignores case, so "X.JAR" is included; these files are not checked
                // against the custom code JARs.
                if (libFile.getName().toLowerCase().endsWith(".jar")) {
                    entries.add(new ClassPathEntry(libFile, null));
                }
            }
        }

        return entries;
    }

    @Override
    protected JavaEditorSettingsDialog getCodeEditorPanel() {
        return (JavaEditorSettingsDialog) super.getCodeEditorPanel();
    }

    @Override
    protected void setupMenu(ActionCollector menuController) {
        super.setupMenu(menuController);

        JavaEditorSettingsDialog dialog = getCodeEditorPanel();
        // The key map editor's actions are registered first, then the insert-id and insert-gallery
        // actions are added to the default group.
        dialog.getKeyMapEditor().getActionSupport().registerActions(menuController);

        KeyMapEditor keyMapEditor = dialog.getKeyMapEditor();
        menuController.addAction(keyMapEditor.getInsertIdAction(), ActionCollector.DEFAULT);
        menuController.addAction(keyMapEditor.getInsertGalleryAction(), ActionCollector.DEFAULT);
    }

    @Override
    protected Dimension getInitialSize() {
        // Small screens get the fixed SMALL_SCREEN_SIZE instead of the inherited size.
        return Install4JApplication.isSmallScreen() ? SMALL_SCREEN_SIZE : super.getInitialSize();
    }

    @Override
    protected ConfigProvider getEnvironment() {
        return ConfigBridge.getInstance();
    }
}
