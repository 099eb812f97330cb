package com.install4j.config.beans;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import com.install4j.config.NamedConfig;
import com.install4j.config.ProjectConfig;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A configured installer bean (application, screen, action, ...): the bean object with its property
 * values, whether it is enabled, and the user's comment. The bean's properties are stored in the
 * long-term persistence form of java.beans.XMLEncoder.
 */
public class BeanConfig extends NamedConfig {
    public static final String ENABLED_KEY = "enabled";
    public static final String COMMENT_KEY = "comment";
    private static final String BEAN_ELEMENT = "bean";

    private Object bean;
    private boolean enabled = true;
    private String comment = "";

    public BeanConfig(ConfigContext owner, String id, Object bean) {
        super(owner, id);
        this.bean = bean;
    }

    public Object getBean() {
        return bean;
    }

    /**
     * The project this config belongs to, found through its owners; null while it is not attached.
     */
    public ProjectConfig getProjectConfig() {
        ConfigContext context = getOwner();
        while (context instanceof ConfigObject && !(context instanceof ProjectConfig)) {
            context = ((ConfigObject)context).getOwner();
        }
        return context instanceof ProjectConfig ? (ProjectConfig)context : null;
    }

    public BeanInfo getBeanInfo() {
        try {
            return Introspector.getBeanInfo(bean.getClass());
        } catch (IntrospectionException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        setBooleanProperty(ENABLED_KEY, this.enabled, enabled);
        this.enabled = enabled;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        setStringProperty(COMMENT_KEY, this.comment, comment);
        this.comment = comment;
    }

    @Override
    public void writeSettings(Element parent) {
        super.writeSettings(parent);
        writeBoolean(parent, ENABLED_KEY, enabled);
        writeOptionalString(parent, COMMENT_KEY, comment);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XMLEncoder encoder = new XMLEncoder(out, StandardCharsets.UTF_8.name(), true, 0)) {
            encoder.setExceptionListener(e -> {
                throw new IllegalStateException("Could not save the bean " + bean.getClass().getName() + ": " + e, e);
            });
            encoder.writeObject(bean);
        }
        Element beanElement = new Element(BEAN_ELEMENT);
        try {
            Element java = new SAXBuilder().build(new ByteArrayInputStream(out.toByteArray())).getRootElement();
            beanElement.addContent(java.removeContent());
        } catch (JDOMException | IOException e) {
            throw new IllegalStateException(e);
        }
        parent.addContent(beanElement);
    }

    @Override
    public void readSettings(Element parent) {
        super.readSettings(parent);
        enabled = readBoolean(parent, ENABLED_KEY, enabled);
        comment = readOptionalString(parent, COMMENT_KEY, comment);
        Element beanElement = parent.getChild(BEAN_ELEMENT);
        if (beanElement != null) {
            Element java = new Element("java").setAttribute("class", XMLDecoder.class.getName());
            for (Object child : beanElement.getChildren()) {
                java.addContent((Element)((Element)child).clone());
            }
            byte[] xml = new XMLOutputter().outputString(java).getBytes(StandardCharsets.UTF_8);
            try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(xml), null, e -> {
                throw new IllegalStateException("Could not read a bean: " + e, e);
            }, getClass().getClassLoader())) {
                bean = decoder.readObject();
            }
        }
    }

    /**
     * Writes the configs as child elements named elementName of a new element containerName.
     */
    protected static void writeChildren(Element parent, String containerName, String elementName, List<? extends BeanConfig> configs) {
        Element container = new Element(containerName);
        for (BeanConfig config : configs) {
            Element element = new Element(elementName);
            config.writeSettings(element);
            container.addContent(element);
        }
        parent.addContent(container);
    }

    /**
     * Reads the bean configs that writeChildren wrote.
     */
    protected List<BeanConfig> readChildren(Element parent, String containerName, String elementName) {
        List<BeanConfig> result = new ArrayList<>();
        Element container = parent.getChild(containerName);
        if (container != null) {
            for (Object child : container.getChildren(elementName)) {
                BeanConfig config = new BeanConfig(this, "", null);
                config.readSettings((Element)child);
                result.add(config);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        String name = getName(false);
        return name.isEmpty() && bean != null ? bean.getClass().getSimpleName() : name;
    }
}
