/*
 * Holds the project-level settings as fields with defaults. Each setter hands the key, the old
 * value and the new value to an inherited property helper, then stores the new value. The getters
 * that take an expand flag pass the raw text through resolveValue. writeSettings and readSettings
 * persist the scalar values under the key constants and delegate to three models, each with its
 * own child element. Through the ConfigHandler interface, the JDK name is the choice that the JDK
 * selection panel shows and applies.
 */
package com.install4j.config;

import com.common.config.ConfigObject;
import com.core.model.localization.LocalizationModel;
import com.framework.config.selection.api.ConfigHandler;
import com.framework.config.selection.api.ConfigProvider;
import com.install4j.config.model.ConfigEntry;
import com.install4j.config.variables.VariableSettings;
import org.jdom.Element;

import java.beans.PropertyChangeListener;

/**
 * The application's info and Java version settings, the project's compiler variables, its
 * languages, the JRE search sequence, the chosen JDK and the project options.
 */
public class AppContext extends ConfigObject implements ConfigHandler<ConfigEntry> {
    /**
     * Each constant serves as the property key for the setters and as the name used by both
     * writeSettings and readSettings, so renaming one changes how that value is stored and read.
     */
    public static final String NAME_KEY = "name";
    public static final String SHORT_NAME_KEY = "shortName";
    public static final String VERSION_KEY = "version";
    public static final String PUBLISHER_KEY = "publisher";
    public static final String PUBLISHER_URL_KEY = "publisherUrl";
    public static final String APPLICATION_ID_KEY = "applicationId";
    public static final String JAVA_MIN_VERSION_KEY = "javaMinVersion";
    public static final String JAVA_MAX_VERSION_KEY = "javaMaxVersion";
    public static final String ALLOW_BETA_KEY = "allowBeta";
    public static final String JDK_NAME_KEY = "jdkName";
    public static final String RELATIVE_PATHS_KEY = "relativePaths";
    public static final String CREATE_BACKUPS_KEY = "createBackups";
    public static final String AUTO_SAVE_KEY = "autoSave";

    /**
     * These are the defaults for a new project. readSettings passes each field's current value as
     * the last argument to readString, readBoolean or readOptionalString.
     */
    private String fullName = "";
    private String shortName = "";
    private String version = "1.0";
    private String publisher = "";
    private String publisherUrl = "";
    private String applicationId = "";
    private String javaMinVersion = "1.8";
    private String javaMaxVersion = "";
    private boolean allowBeta;
    /**
     * An empty string means that no JDK is chosen.
     */
    private String jdkName = "";
    private boolean relativePaths = true;
    private boolean createBackups;
    private boolean autoSave;
    private ConfigProvider<ConfigEntry> configOwner;
    /**
     * Both models are built with this object as their owner during field initialization. The
     * localization model, by contrast, is created in the constructor and is tied to the project.
     */
    private final SearchSequence searchSequence = new SearchSequence(this);
    private final VariableSettings variables = new VariableSettings(this);
    private final LocalizationModel localization;

    public AppContext(ProjectConfig project) {
        super(project);
        localization = new LocalizationModel(project);
    }

    /**
     * Registers the listener through the inherited addPropertyChangeListener.
     */
    public void addListener(PropertyChangeListener listener) {
        addPropertyChangeListener(listener);
    }

    /**
     * Every getter that takes an expand flag hands the stored text and the flag to resolveValue,
     * so what expansion does is decided there.
     */
    public String getFullName(boolean expand) {
        return resolveValue(fullName, expand);
    }

    public void setFullName(String fullName) {
        // The old value is passed before the field is overwritten, so the helper receives both
        // values; every setter in this class keeps this order.
        setStringProperty(NAME_KEY, this.fullName, fullName);
        this.fullName = fullName;
    }

    public String getShortName(boolean expand) {
        return resolveValue(shortName, expand);
    }

    public void setShortName(String shortName) {
        setStringProperty(SHORT_NAME_KEY, this.shortName, shortName);
        this.shortName = shortName;
    }

    public String getVersion(boolean expand) {
        return resolveValue(version, expand);
    }

    public void setVersion(String version) {
        setStringProperty(VERSION_KEY, this.version, version);
        this.version = version;
    }

    public String getPublisher(boolean expand) {
        return resolveValue(publisher, expand);
    }

    public void setPublisher(String publisher) {
        setStringProperty(PUBLISHER_KEY, this.publisher, publisher);
        this.publisher = publisher;
    }

    public String getPublisherUrl(boolean expand) {
        return resolveValue(publisherUrl, expand);
    }

    public void setPublisherUrl(String publisherUrl) {
        setStringProperty(PUBLISHER_URL_KEY, this.publisherUrl, publisherUrl);
        this.publisherUrl = publisherUrl;
    }

    public String getApplicationId(boolean expand) {
        return resolveValue(applicationId, expand);
    }

    public void setApplicationId(String applicationId) {
        setStringProperty(APPLICATION_ID_KEY, this.applicationId, applicationId);
        this.applicationId = applicationId;
    }

    public String getJavaMinVersion(boolean expand) {
        return resolveValue(javaMinVersion, expand);
    }

    public void setJavaMinVersion(String javaMinVersion) {
        setStringProperty(JAVA_MIN_VERSION_KEY, this.javaMinVersion, javaMinVersion);
        this.javaMinVersion = javaMinVersion;
    }

    public String getJavaMaxVersion(boolean expand) {
        return resolveValue(javaMaxVersion, expand);
    }

    public void setJavaMaxVersion(String javaMaxVersion) {
        setStringProperty(JAVA_MAX_VERSION_KEY, this.javaMaxVersion, javaMaxVersion);
        this.javaMaxVersion = javaMaxVersion;
    }

    /**
     * Boolean settings take no expand flag and return the field as it is.
     */
    public boolean isAllowBeta() {
        return allowBeta;
    }

    public void setAllowBeta(boolean allowBeta) {
        setBooleanProperty(ALLOW_BETA_KEY, this.allowBeta, allowBeta);
        this.allowBeta = allowBeta;
    }

    public SearchSequence getSearchSequence() {
        return searchSequence;
    }

    /**
     * The name of the JDK the IDE knows that the project uses, empty for none.
     */
    @Override
    public String getSelectedConfig() {
        // The JDK selection panel's refresh compares this name with each config's toString to pick
        // the entry to select.
        return jdkName;
    }

    @Override
    public void setSelectedConfig(String jdkName) {
        // The panel's apply passes an empty string for "(none)", and that string is stored as it
        // is.
        setStringProperty(JDK_NAME_KEY, this.jdkName, jdkName);
        this.jdkName = jdkName;
    }

    @Override
    public void setOwner(ConfigProvider<ConfigEntry> owner) {
        configOwner = owner;
    }

    public boolean isRelativePaths() {
        return relativePaths;
    }

    public void setRelativePaths(boolean relativePaths) {
        setBooleanProperty(RELATIVE_PATHS_KEY, this.relativePaths, relativePaths);
        this.relativePaths = relativePaths;
    }

    public boolean isCreateBackups() {
        return createBackups;
    }

    public void setCreateBackups(boolean createBackups) {
        setBooleanProperty(CREATE_BACKUPS_KEY, this.createBackups, createBackups);
        this.createBackups = createBackups;
    }

    public boolean isAutoSave() {
        return autoSave;
    }

    public void setAutoSave(boolean autoSave) {
        setBooleanProperty(AUTO_SAVE_KEY, this.autoSave, autoSave);
        this.autoSave = autoSave;
    }

    /**
     * The project's compiler variables.
     */
    public VariableSettings getVariableSettings() {
        return variables;
    }

    public LocalizationModel getLocalization() {
        return localization;
    }

    @Override
    public void writeSettings(Element parent) {
        // The scalar values are written first. Then three child elements are each created empty,
        // filled by their model and attached to the parent.
        writeString(parent, NAME_KEY, fullName);
        writeString(parent, SHORT_NAME_KEY, shortName);
        writeString(parent, VERSION_KEY, version);
        writeString(parent, PUBLISHER_KEY, publisher);
        writeString(parent, PUBLISHER_URL_KEY, publisherUrl);
        writeString(parent, APPLICATION_ID_KEY, applicationId);
        writeString(parent, JAVA_MIN_VERSION_KEY, javaMinVersion);
        writeString(parent, JAVA_MAX_VERSION_KEY, javaMaxVersion);
        writeBoolean(parent, ALLOW_BETA_KEY, allowBeta);
        // Only the JDK name uses the optional writer, matched by readOptionalString in
        // readSettings.
        writeOptionalString(parent, JDK_NAME_KEY, jdkName);
        writeBoolean(parent, RELATIVE_PATHS_KEY, relativePaths);
        writeBoolean(parent, CREATE_BACKUPS_KEY, createBackups);
        writeBoolean(parent, AUTO_SAVE_KEY, autoSave);
        Element variablesElement = new Element("variables");
        variables.writeSettings(variablesElement);
        parent.addContent(variablesElement);
        Element languages = new Element("languages");
        localization.writeSettings(languages);
        parent.addContent(languages);
        Element searchSequenceElement = new Element("searchSequence");
        searchSequence.writeSettings(searchSequenceElement);
        parent.addContent(searchSequenceElement);
    }

    @Override
    public void readSettings(Element parent) {
        // Values are read under the same keys they were written with, and each read receives the
        // field's current value.
        fullName = readString(parent, NAME_KEY, fullName);
        shortName = readString(parent, SHORT_NAME_KEY, shortName);
        version = readString(parent, VERSION_KEY, version);
        publisher = readString(parent, PUBLISHER_KEY, publisher);
        publisherUrl = readString(parent, PUBLISHER_URL_KEY, publisherUrl);
        applicationId = readString(parent, APPLICATION_ID_KEY, applicationId);
        javaMinVersion = readString(parent, JAVA_MIN_VERSION_KEY, javaMinVersion);
        javaMaxVersion = readString(parent, JAVA_MAX_VERSION_KEY, javaMaxVersion);
        allowBeta = readBoolean(parent, ALLOW_BETA_KEY, allowBeta);
        jdkName = readOptionalString(parent, JDK_NAME_KEY, jdkName);
        relativePaths = readBoolean(parent, RELATIVE_PATHS_KEY, relativePaths);
        createBackups = readBoolean(parent, CREATE_BACKUPS_KEY, createBackups);
        autoSave = readBoolean(parent, AUTO_SAVE_KEY, autoSave);
        // When a child element is absent, its model is not read and keeps its current state.
        Element variablesElement = parent.getChild("variables");
        if (variablesElement != null) {
            variables.readSettings(variablesElement);
        }
        Element languages = parent.getChild("languages");
        if (languages != null) {
            localization.readSettings(languages);
        }
        Element searchSequenceElement = parent.getChild("searchSequence");
        if (searchSequenceElement != null) {
            searchSequence.readSettings(searchSequenceElement);
        }
    }
}
