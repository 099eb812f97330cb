package com.install4j.gui.views.editors.nodes;

import com.common.config.ConfigContext;
import com.install4j.config.NamedConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.config.files.FileFolder;
import com.install4j.config.files.FileSet;
import com.install4j.gui.views.tree.editing.FolderNode;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.StringReader;

/**
 * A file set or folder of the distribution tree; the node's children stand for the folder's
 * children. A transferred node carries its folder as XML and makes it again when it is inserted.
 */
public class ConfigFolderNode extends FolderNode {
    private transient FileFolder folder;
    private final boolean fileSet;
    private String transferXml;

    public ConfigFolderNode(FileFolder folder) {
        super(folder.getName(false));
        this.folder = folder;
        fileSet = folder instanceof FileSet;
    }

    /**
     * Known also while a transferred node has no folder yet.
     */
    public boolean isFileSet() {
        return fileSet;
    }

    public FileFolder getFolder() {
        return folder;
    }

    /**
     * The folder's name; a transferred node keeps it before it has a folder again.
     */
    @Override
    public String getName() {
        return folder == null ? super.getName() : folder.getName(false);
    }

    @Override
    public void setName(String name) {
        super.setName(name);
        if (folder != null) {
            folder.setName(name);
        }
    }

    @Override
    public void initialize(ProjectConfig context, boolean copy) {
        if (transferXml != null) {
            folder = fromXml(transferXml, context, copy);
            folder.getChildren().clear();
            folder.setName(super.getName());
            transferXml = null;
        }
        super.initialize(context, copy);
    }

    /**
     * The node's own name is brought up to date before it is written.
     */
    private Object writeReplace() {
        super.setName(folder.getName(false));
        return this;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        transferXml = toXml(folder);
        out.defaultWriteObject();
        transferXml = null;
    }

    /**
     * The config's class and settings as XML.
     */
    static String toXml(NamedConfig config) {
        Element element = new Element("config").setAttribute("class", config.getClass().getName());
        config.writeSettings(element);
        return new XMLOutputter().outputString(new Document(element));
    }

    /**
     * The config again, owned by the project; a copy gets a new id and no custom id.
     */
    @SuppressWarnings("unchecked")
    static <T extends NamedConfig> T fromXml(String xml, ProjectConfig project, boolean copy) {
        try {
            Element element = new SAXBuilder().build(new StringReader(xml)).getRootElement();
            String id = element.getAttributeValue(NamedConfig.ID_KEY);
            if (copy) {
                id = project.nextId();
                element.removeAttribute(NamedConfig.ID_KEY);
                element.removeAttribute(NamedConfig.CUSTOM_ID_KEY);
            }
            T config = (T)Class.forName(element.getAttributeValue("class")).getConstructor(ConfigContext.class, String.class).newInstance(project, id);
            config.readSettings(element);
            return config;
        } catch (JDOMException | IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
