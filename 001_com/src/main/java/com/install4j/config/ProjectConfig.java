/*
 * Models one project as a tree of configuration objects rooted here, and maps it to and from a
 * single XML document. load parses the file, builds a new instance and lets readSettings rebuild
 * each list and sub-object from its child element; it then attaches the variable overrides and
 * clears the modified flag. saveAs runs writeSettings and writes the result. While saveAs runs,
 * saveDir is set so that savedPath can turn absolute paths into paths relative to the project
 * file; the script class path is read back through resolveFile. Changes call markModified, which
 * sets the flag and reports it as a property change.
 */
package com.install4j.config;

import com.common.config.ConfigObject;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.GroupConfig;
import com.install4j.config.beans.Installer;
import com.install4j.config.beans.ScreenConfig;
import com.install4j.config.beans.Styles;
import com.install4j.config.components.ComponentEntry;
import com.install4j.config.components.InstallationComponent;
import com.install4j.config.components.ComponentFolder;
import com.install4j.config.files.FileSet;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.config.media.MediaFile;
import com.install4j.config.media.MediaType;
import com.install4j.config.model.CustomCodeConfig;
import com.install4j.config.settings.JavaSettings;
import com.install4j.config.variables.VariableValue;
import com.install4j.framework.config.ProjectBase;
import com.shared.editor.code.jdk.EditorTarget;
import com.shared.editor.code.jdk.JavaType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.jdom2.JDOMException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A project: the root of the configuration model, stored as one XML file. Every change to the
 * model marks the project modified, which fires the property "modified".
 */
public class ProjectConfig extends ConfigObject implements ProjectBase, EditorTarget<JavaSettings> {
    public static final String MODIFIED_PROPERTY = "modified";
    private static final String ROOT_ELEMENT = "project";

    private File file;
    private String ideVersion = "";
    /**
     * Counter behind nextId. It is written to and read from the file, so ids keep growing across
     * sessions instead of restarting at 1.
     */
    private int nextId = 1;
    private String mediaDir = "media";
    private boolean modified;
    private final AppContext appContext;
    private final List<FileSet> fileSets = new ArrayList<>();
    private final List<LauncherConfig> launchers = new ArrayList<>();
    private final List<ComponentEntry> components = new ArrayList<>();
    private final List<Installer> installers = new ArrayList<>();
    private final List<MergedProject> mergedProjects = new ArrayList<>();
    private final MediaRegistry mediaRegistry = new MediaRegistry();
    private final BuildSelection buildSelection = new BuildSelection(this);
    private final UpdateOptions updateOptions = new UpdateOptions(this);
    private final Styles styles = new Styles();
    private final CustomCodeConfig customCode = new CustomCodeConfig();
    private final JavaSettings jdkSettings = new JavaSettings();
    /**
     * Set by load after reading. The resolver takes this reference when it is first created.
     */
    private Map<String, Map<String, VariableValue>> contextVariables;
    private VariableResolver variableResolver;
    /**
     * Non-null only while saveAs runs writeSettings with relative paths on; whenever it is null,
     * savedPath returns paths unchanged.
     */
    private Path saveDir;

    public ProjectConfig(File file) {
        // The root object has no owner.
        super(null);
        this.file = file;
        appContext = new AppContext(this);
    }

    public static ProjectConfig load(String path) throws IOException, JDOMException {
        return load(path, null, null);
    }

    /**
     * Reads a project file. The variable overrides (keyed by media file id, or null for all media
     * files) reach the variable resolver; a version override replaces the application version.
     */
    public static ProjectConfig load(String path, Map<String, Map<String, VariableValue>> variableOverrides, String versionOverride) throws IOException, JDOMException {
        // Made absolute so that resolveFile always has a parent directory: new
        // File("p.xml").getParentFile() would be null.
        File file = new File(path).getAbsoluteFile();
        Document document;
        try {
            document = new SAXBuilder().build(file);
        } catch (org.jdom.JDOMException e) {
            // Parse failures from the JDOM 1 builder are rethrown as the declared org.jdom2
            // exception, with the file named in the message.
            throw new JDOMException("Could not read " + file + ": " + e.getMessage(), e);
        }
        ProjectConfig project = new ProjectConfig(file);
        project.readSettings(document.getRootElement());
        // Set after readSettings. getVariableResolver reads this field only when it first builds
        // the resolver.
        project.contextVariables = variableOverrides;
        if (versionOverride != null) {
            project.appContext.setVersion(versionOverride);
        }
        // Sets the field directly, without firing a property change, so a project that was only
        // read counts as unchanged.
        project.modified = false;
        return project;
    }

    public void save() throws IOException {
        saveAs(file);
    }

    /**
     * Writes the project to file, which becomes the project's file, and clears the modified flag.
     * With backups on, a file that is there is kept first as "name~"; with relative paths on, the
     * absolute paths are written relative to the file's directory.
     */
    public void saveAs(File file) throws IOException {
        // The backup is taken before anything is written and replaces an older backup of the same
        // name; a new file has nothing to back up.
        if (appContext.isCreateBackups() && file.isFile()) {
            Files.copy(file.toPath(), Path.of(file.getPath() + "~"), StandardCopyOption.REPLACE_EXISTING);
        }
        Element root = new Element(ROOT_ELEMENT);
        // Relative mode uses the target file's directory, not the current file's, so saving to
        // another folder gives paths relative to the new location. The finally block clears
        // saveDir even if writing throws, so later savedPath calls pass paths through.
        saveDir = appContext.isRelativePaths() ? file.getAbsoluteFile().getParentFile().toPath() : null;
        try {
            writeSettings(root);
        } finally {
            saveDir = null;
        }
        // Pretty-printed with \n line ends on every platform, so the output does not depend on the
        // OS that saved it.
        Format format = Format.getPrettyFormat().setLineSeparator("\n");
        try (OutputStream out = new FileOutputStream(file)) {
            new XMLOutputter(format).output(new Document(root), out);
        }
        // The project takes the new file and clears modified only after writing succeeded; an
        // exception before this point leaves both as they were.
        this.file = file.getAbsoluteFile();
        setModified(false);
    }

    @Override
    public File getFile() {
        return file;
    }

    /**
     * The file's path, or null for a project that has no file yet.
     */
    public String getFilePath() {
        return file == null ? null : file.getPath();
    }

    /**
     * A path of the project, relative to the project file's directory unless absolute.
     */
    public File resolveFile(String path) {
        File result = new File(path);
        // A relative path is resolved against the project file's directory: with the file
        // /p/app.xml, lib/x.jar becomes /p/lib/x.jar. Without a file, the relative path is
        // returned as it is.
        return result.isAbsolute() || file == null ? result : new File(file.getParentFile(), path);
    }

    /**
     * While the project is saved with relative paths, an absolute path on the drive of the
     * project file relative to the file's directory; otherwise the path as it is.
     */
    @Override
    protected String savedPath(String path) {
        // Relative paths, and any path outside a relative save, pass through unchanged. With
        // saveDir /p, the path /p/media/out gives media/out and /lib/x.jar gives ../lib/x.jar. A
        // path with another root, such as a different Windows drive, stays absolute because
        // relativize cannot cross roots.
        if (saveDir == null || !new File(path).isAbsolute()) {
            return path;
        }
        Path target = Path.of(path);
        return saveDir.getRoot().equals(target.getRoot()) ? saveDir.relativize(target).toString() : path;
    }

    /**
     * Where the media files are written, relative to the project file unless absolute.
     */
    public String getMediaDir(boolean expand) {
        return resolveValue(mediaDir, expand);
    }

    public void setMediaDir(String mediaDir) {
        setStringProperty("mediaDir", this.mediaDir, mediaDir);
        this.mediaDir = mediaDir;
    }

    /**
     * The version of the IDE that last saved the project.
     */
    public String getIdeVersion() {
        return ideVersion;
    }

    public void setIdeVersion(String ideVersion) {
        this.ideVersion = ideVersion;
    }

    /**
     * A new id, unique in this project.
     */
    public String nextId() {
        // The counter change must be saved, hence markModified. The increment comes after the
        // read: with nextId 5 the call returns "5" and leaves 6.
        markModified();
        return String.valueOf(nextId++);
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        boolean oldValue = this.modified;
        this.modified = modified;
        firePropertyChange(MODIFIED_PROPERTY, oldValue, modified);
    }

    @Override
    public void markModified() {
        setModified(true);
    }

    @Override
    public String expandValue(String value) {
        return getVariableResolver().resolve(value);
    }

    public VariableResolver getVariableResolver() {
        // Built on first use and then cached. It takes contextVariables as they are at that
        // moment, so the field has to be set before the first expansion, as load does.
        if (variableResolver == null) {
            variableResolver = new VariableResolver(this);
            variableResolver.setContextVariables(contextVariables);
        }
        return variableResolver;
    }

    /**
     * The variable overrides given at load time, keyed by media file id (null for all).
     */
    public Map<String, Map<String, VariableValue>> getContextVariables() {
        return contextVariables;
    }

    public AppContext getAppContext() {
        return appContext;
    }

    /**
     * Live lists of the project's parts.
     */
    public List<FileSet> getFileSets() {
        return fileSets;
    }

    public List<LauncherConfig> getLaunchers() {
        return launchers;
    }

    /**
     * The top level of the installation components tree.
     */
    public List<ComponentEntry> getComponents() {
        return components;
    }

    /**
     * All installation components of the tree, in tree order; a new list.
     */
    public List<InstallationComponent> getInstallationComponents() {
        // Flattens the tree depth first, with each folder's children taking the folder's place:
        // [A, folder[B, C], D] gives [A, B, C, D].
        List<InstallationComponent> result = new ArrayList<>();
        collectComponents(components, result);
        return result;
    }

    private static void collectComponents(List<ComponentEntry> entries, List<InstallationComponent> result) {
        for (ComponentEntry entry : entries) {
            // Entries that are neither a component nor a folder are skipped.
            if (entry instanceof InstallationComponent component) {
                result.add(component);
            } else if (entry instanceof com.install4j.config.components.ComponentFolder folder) {
                collectComponents(folder.getChildren(), result);
            }
        }
    }

    public List<Installer> getInstallers() {
        return installers;
    }

    public List<MergedProject> getMergedProjects() {
        return mergedProjects;
    }

    public MediaRegistry getMediaRegistry() {
        return mediaRegistry;
    }

    public BuildSelection getBuildSelection() {
        return buildSelection;
    }

    public UpdateOptions getUpdateOptions() {
        return updateOptions;
    }

    public Styles getStyles() {
        return styles;
    }

    /**
     * The screen with the id in any installer application, or null.
     */
    public ScreenConfig getScreen(String id) {
        return findScreen(screen -> screen.getId().equals(id));
    }

    /**
     * The first screen whose bean is of the class, or null.
     */
    public ScreenConfig getScreenByClass(Class<?> beanClass) {
        return findScreen(screen -> beanClass.isInstance(screen.getBean()));
    }

    /**
     * Searches the installers in list order and returns the first hit, so with several matches the
     * earliest installer wins.
     */
    private ScreenConfig findScreen(java.util.function.Predicate<ScreenConfig> test) {
        for (Installer installer : installers) {
            ScreenConfig screen = findScreen(installer.getChildConfigs(), test);
            if (screen != null) {
                return screen;
            }
        }
        return null;
    }

    private static ScreenConfig findScreen(List<BeanConfig> configs, java.util.function.Predicate<ScreenConfig> test) {
        for (BeanConfig config : configs) {
            // Depth first in list order: each config is tested, then a group's contents are
            // searched before the configs that follow the group.
            if (config instanceof ScreenConfig screen && test.test(screen)) {
                return screen;
            }
            if (config instanceof GroupConfig group) {
                ScreenConfig screen = findScreen(group.getBeanConfigs(), test);
                if (screen != null) {
                    return screen;
                }
            }
        }
        return null;
    }

    /**
     * The class files and JARs the project's scripts compile against.
     */
    public CustomCodeConfig getCustomCode() {
        return customCode;
    }

    /**
     * The JDK the project's scripts are compiled with.
     */
    public JavaSettings getJdkSettings() {
        return jdkSettings;
    }

    @Override
    public JavaSettings getSettings() {
        return jdkSettings;
    }

    @Override
    public JavaType getType() {
        return JavaType.JDK;
    }

    @Override
    public void writeSettings(Element parent) {
        // readSettings looks up each element by name, so the order here only sets the layout of
        // the file.
        writeString(parent, "ideVersion", ideVersion);
        writeInt(parent, "nextId", nextId);
        // mediaDir and the script class path entries go through savedPath and can become relative;
        // jdkHome is written as it is.
        writeString(parent, "mediaDir", savedPath(mediaDir));
        Element application = new Element("application");
        appContext.writeSettings(application);
        parent.addContent(application);
        Element files = new Element("files");
        for (FileSet fileSet : fileSets) {
            Element element = new Element(FileSet.ELEMENT_NAME);
            fileSet.writeSettings(element);
            files.addContent(element);
        }
        parent.addContent(files);
        writeNamed(parent, "launchers", "launcher", launchers);
        Element componentsElement = new Element("components");
        // The component tree is nested, so folders and their children are written through
        // ComponentFolder.writeEntries.
        ComponentFolder.writeEntries(componentsElement, components);
        parent.addContent(componentsElement);
        writeNamed(parent, "installers", "installer", installers);
        writeNamed(parent, "mediaFiles", "mediaFile", mediaRegistry.getMediaFiles());
        Element merged = new Element("mergedProjects");
        for (MergedProject mergedProject : mergedProjects) {
            Element element = new Element("mergedProject");
            mergedProject.writeSettings(element);
            merged.addContent(element);
        }
        parent.addContent(merged);
        Element selection = new Element("buildSelection");
        for (String id : buildSelection.getMediaFileIds()) {
            // The build selection is stored as bare media file ids; BuildSelection.getMediaFiles
            // later skips ids with no matching media file.
            selection.addContent(new Element("mediaFile").setAttribute("id", id));
        }
        parent.addContent(selection);
        Element updates = new Element("updateOptions");
        updateOptions.writeSettings(updates);
        parent.addContent(updates);
        writeNamed(parent, "styles", "style", styles.getStyleConfigs());
        Element classPath = new Element("scriptClassPath");
        for (File entry : customCode.getEntries()) {
            classPath.addContent(new Element("entry").setAttribute("path", savedPath(entry.getPath())));
        }
        parent.addContent(classPath);
        writeString(parent, "jdkHome", jdkSettings.getJdkHome());
    }

    /**
     * Adds the container element even for an empty list, and writes each config into its own child
     * element.
     */
    private static void writeNamed(Element parent, String containerName, String elementName, List<? extends NamedConfig> configs) {
        Element container = new Element(containerName);
        for (NamedConfig config : configs) {
            Element element = new Element(elementName);
            config.writeSettings(element);
            container.addContent(element);
        }
        parent.addContent(container);
    }

    @Override
    public void readSettings(Element parent) {
        // Each of these keeps its current field value when its element is absent.
        ideVersion = readString(parent, "ideVersion", ideVersion);
        nextId = readInt(parent, "nextId", nextId);
        mediaDir = readString(parent, "mediaDir", mediaDir);
        Element application = parent.getChild("application");
        if (application != null) {
            appContext.readSettings(application);
        }
        // Each list is cleared before it is filled, so reading into a used project replaces its
        // content instead of appending. A missing container leaves the list empty.
        fileSets.clear();
        for (Element element : children(parent, "files", FileSet.ELEMENT_NAME)) {
            // Each object is built with an empty id argument and then filled from its element.
            FileSet fileSet = new FileSet(this, "");
            fileSet.readSettings(element);
            fileSets.add(fileSet);
        }
        launchers.clear();
        for (Element element : children(parent, "launchers", "launcher")) {
            LauncherConfig launcher = new LauncherConfig(this, "");
            launcher.readSettings(element);
            launchers.add(launcher);
        }
        components.clear();
        Element componentsElement = parent.getChild("components");
        if (componentsElement != null) {
            ComponentFolder.readEntries(componentsElement, this, components);
        }
        installers.clear();
        for (Element element : children(parent, "installers", "installer")) {
            Installer installer = new Installer(this, "", null);
            installer.readSettings(element);
            installers.add(installer);
        }
        mediaRegistry.getMediaFiles().clear();
        for (Element element : children(parent, "mediaFiles", "mediaFile")) {
            MediaFile mediaFile = new MediaFile(this, "", MediaType.UNIX_ARCHIVE);
            mediaFile.readSettings(element);
            mediaRegistry.getMediaFiles().add(mediaFile);
        }
        mergedProjects.clear();
        for (Element element : children(parent, "mergedProjects", "mergedProject")) {
            MergedProject mergedProject = new MergedProject(this);
            mergedProject.readSettings(element);
            mergedProjects.add(mergedProject);
        }
        buildSelection.getMediaFileIds().clear();
        for (Element element : children(parent, "buildSelection", "mediaFile")) {
            buildSelection.getMediaFileIds().add(element.getAttributeValue("id"));
        }
        Element updates = parent.getChild("updateOptions");
        if (updates != null) {
            updateOptions.readSettings(updates);
        }
        styles.getStyleConfigs().clear();
        for (Element element : children(parent, "styles", "style")) {
            BeanConfig style = new BeanConfig(this, "", null);
            style.readSettings(element);
            styles.getStyleConfigs().add(style);
        }
        customCode.getEntries().clear();
        for (Element element : children(parent, "scriptClassPath", "entry")) {
            // Stored entries may be relative to the project file, as savedPath writes them.
            // resolveFile makes them absolute again, which works because load sets the file before
            // readSettings runs.
            customCode.getEntries().add(resolveFile(element.getAttributeValue("path")));
        }
        // A missing jdkHome element sets an empty home instead of keeping the earlier one.
        jdkSettings.setJdkHome(readString(parent, "jdkHome", ""));
    }

    private static List<Element> children(Element parent, String containerName, String elementName) {
        List<Element> result = new ArrayList<>();
        Element container = parent.getChild(containerName);
        if (container != null) {
            // JDOM 1 returns a raw list here, so each child is cast.
            for (Object child : container.getChildren(elementName)) {
                result.add((Element)child);
            }
        }
        return result;
    }
}
