package com.install4j.config;

import com.common.config.ConfigObject;
import com.core.model.localization.LocalizationModel;
import com.install4j.config.variables.VariableSettings;
import org.jdom.Element;

import java.beans.PropertyChangeListener;

/**
 * The application's info and Java version settings, the project's compiler variables and its
 * languages.
 */
public class AppContext extends ConfigObject {
    public static final String NAME_KEY = "name";
    public static final String SHORT_NAME_KEY = "shortName";
    public static final String VERSION_KEY = "version";
    public static final String PUBLISHER_KEY = "publisher";
    public static final String PUBLISHER_URL_KEY = "publisherUrl";
    public static final String APPLICATION_ID_KEY = "applicationId";
    public static final String JAVA_MIN_VERSION_KEY = "javaMinVersion";
    public static final String JAVA_MAX_VERSION_KEY = "javaMaxVersion";

    private String fullName = "";
    private String shortName = "";
    private String version = "1.0";
    private String publisher = "";
    private String publisherUrl = "";
    private String applicationId = "";
    private String javaMinVersion = "1.8";
    private String javaMaxVersion = "";
    private final VariableSettings variables = new VariableSettings(this);
    private final LocalizationModel localization;

    public AppContext(ProjectConfig project) {
        super(project);
        localization = new LocalizationModel(project);
    }

    public void addListener(PropertyChangeListener listener) {
        addPropertyChangeListener(listener);
    }

    public String getFullName(boolean expand) {
        return resolveValue(fullName, expand);
    }

    public void setFullName(String fullName) {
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
     * The project's compiler variables.
     */
    public VariableSettings getProject() {
        return variables;
    }

    public LocalizationModel getLocalization() {
        return localization;
    }

    @Override
    public void writeSettings(Element parent) {
        writeString(parent, NAME_KEY, fullName);
        writeString(parent, SHORT_NAME_KEY, shortName);
        writeString(parent, VERSION_KEY, version);
        writeString(parent, PUBLISHER_KEY, publisher);
        writeString(parent, PUBLISHER_URL_KEY, publisherUrl);
        writeString(parent, APPLICATION_ID_KEY, applicationId);
        writeString(parent, JAVA_MIN_VERSION_KEY, javaMinVersion);
        writeString(parent, JAVA_MAX_VERSION_KEY, javaMaxVersion);
        Element variablesElement = new Element("variables");
        variables.writeSettings(variablesElement);
        parent.addContent(variablesElement);
        Element languages = new Element("languages");
        localization.writeSettings(languages);
        parent.addContent(languages);
    }

    @Override
    public void readSettings(Element parent) {
        fullName = readString(parent, NAME_KEY, fullName);
        shortName = readString(parent, SHORT_NAME_KEY, shortName);
        version = readString(parent, VERSION_KEY, version);
        publisher = readString(parent, PUBLISHER_KEY, publisher);
        publisherUrl = readString(parent, PUBLISHER_URL_KEY, publisherUrl);
        applicationId = readString(parent, APPLICATION_ID_KEY, applicationId);
        javaMinVersion = readString(parent, JAVA_MIN_VERSION_KEY, javaMinVersion);
        javaMaxVersion = readString(parent, JAVA_MAX_VERSION_KEY, javaMaxVersion);
        Element variablesElement = parent.getChild("variables");
        if (variablesElement != null) {
            variables.readSettings(variablesElement);
        }
        Element languages = parent.getChild("languages");
        if (languages != null) {
            localization.readSettings(languages);
        }
    }
}
