/*
 * Wraps one installer bean with an enabled flag and a comment, and stores all three in the project
 * XML. writeSettings serialises the bean with java.beans.XMLEncoder and keeps the children of the
 * encoder's root java element under a "bean" element. readSettings rebuilds a java document from
 * them and decodes it with XMLDecoder. Before decoding, every element is walked through
 * checkBeanXml, which throws on any class, method or target outside fixed lists. writeChildren and
 * readChildren store nested configs in a container element and choose the config class by element
 * name.
 */
package com.install4j.config.beans;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import com.ejt.internal.util.DelimitedListParser;
import com.install4j.api.actions.Action;
import com.install4j.api.beans.Bean;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.beans.LocalizedExternalFile;
import com.install4j.api.beans.ScriptProperty;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.screens.Screen;
import com.install4j.config.NamedConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.config.model.BeanNode;
import com.install4j.config.model.ContentType;
import com.install4j.runtime.beans.KeyValuePair;
import com.install4j.runtime.beans.actions.desktop.CreateDefaultStartMenuEntriesAction;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.beans.BeanInfo;
import java.beans.DefaultPersistenceDelegate;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PersistenceDelegate;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A configured installer bean (application, screen, action, ...): the bean object with its property
 * values, whether it is enabled, and the user's comment. The bean's properties are stored in the
 * long-term persistence form of java.beans.XMLEncoder.
 */
public class BeanConfig extends NamedConfig implements BeanNode {
    public static final String ENABLED_KEY = "enabled";
    public static final String COMMENT_KEY = "comment";
    private static final String BEAN_ELEMENT = "bean";
    // What XMLEncoder writes for the beans' property values, besides getter calls: reading a
    // project calls nothing else.
    private static final Set<String> BEAN_XML_ELEMENTS = Set.of("object", "void", "array", "class", "null", "string", "int", "long", "short", "byte", "char", "boolean", "float", "double");
    /**
     * Names allowed in a method attribute besides any name starting with get or is. They cover
     * list and map edits and the valueOf factories.
     */
    private static final Set<String> BEAN_XML_METHODS = Set.of("add", "put", "remove", "clear", "set", "get", "valueOf");
    /**
     * Classes an element may name besides Bean subclasses and enums. beanXmlClass tests exact
     * membership, so a subclass of a listed class is refused.
     */
    private static final Set<Class<?>> BEAN_XML_VALUES = Set.of(String.class, Integer.class, Long.class, Short.class, Byte.class, Character.class, Boolean.class,
            Float.class, Double.class, Enum.class, File.class, ExternalFile.class, LocalizedExternalFile.class, ScriptProperty.class, KeyValuePair.class,
            CreateDefaultStartMenuEntriesAction.ProgramGroupEntryConfig.class, InstallationTypeConfig.class, Color.class, Font.class, Insets.class, Date.class,
            ArrayList.class, LinkedList.class, HashMap.class, LinkedHashMap.class, TreeMap.class);

    /**
     * Not final, because readSettings replaces it with the decoded object. Configs made by
     * readChildren hold null here until readSettings fills it.
     */
    private Bean bean;
    private boolean enabled = true;
    private String comment = "";

    public BeanConfig(ConfigContext owner, String id, Bean bean) {
        super(owner, id);
        this.bean = bean;
    }

    public Bean getBean() {
        return bean;
    }

    /**
     * The project this config belongs to, found through its owners; null while it is not attached.
     */
    public ProjectConfig getProjectConfig() {
        ConfigContext context = getOwner();
        // Walks the owner chain until it reaches a ProjectConfig or an owner that is not a
        // ConfigObject. For example, an action owned by a group that a ProjectConfig owns returns
        // that project after two steps.
        while (context instanceof ConfigObject && !(context instanceof ProjectConfig)) {
            context = ((ConfigObject)context).getOwner();
        }
        return context instanceof ProjectConfig ? (ProjectConfig)context : null;
    }

    public BeanInfo getBeanInfo() {
        try {
            // Introspects the bean's runtime class, so the bean must be non-null.
            return Introspector.getBeanInfo(bean.getClass());
        } catch (IntrospectionException e) {
            // Turns the checked exception into an unchecked one, so callers need no handler.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The kind of bean: a group config is a group; otherwise by the bean's type.
     */
    @Override
    public ContentType getType() {
        // Tested before the bean's type, so a group config counts as a group whatever its bean is.
        // A bean that is neither a screen, an action nor a form component counts as an
        // application.
        if (this instanceof GroupConfig) {
            return ContentType.GROUP;
        } else if (bean instanceof Screen) {
            return ContentType.SCREEN;
        } else if (bean instanceof Action) {
            return ContentType.ACTION;
        } else if (bean instanceof FormComponent) {
            return ContentType.FORM_COMPONENT;
        }
        return ContentType.APPLICATION;
    }

    /**
     * Whether the config has a comment tab; every installer bean can be commented.
     */
    public boolean supportsComments() {
        return true;
    }

    /**
     * The notice above the tabs of the bean's property panel.
     */
    public String getNoticeText() {
        return "The tabs at the bottom show the properties, the further settings and the comment of this element.";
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
        // Superclass settings first, then enabled and comment, then the bean element. readSettings
        // reads them in the same sequence.
        super.writeSettings(parent);
        writeBoolean(parent, ENABLED_KEY, enabled);
        writeOptionalString(parent, COMMENT_KEY, comment);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes into memory as UTF-8 with an XML declaration and no indentation. Closing the
        // encoder at the end of the block writes out the finished document, so out is complete
        // only after the block.
        try (XMLEncoder encoder = new XMLEncoder(out, StandardCharsets.UTF_8.name(), true, 0)) {
            // Files are written as the constructor call with their path; they have no no-arg constructor.
            PersistenceDelegate fileDelegate = new DefaultPersistenceDelegate(new String[] {"path"});
            encoder.setPersistenceDelegate(File.class, fileDelegate);
            encoder.setPersistenceDelegate(ExternalFile.class, fileDelegate);
            // Any encoding problem is raised as an exception instead of XMLEncoder's default of
            // printing it and going on, so a bean that cannot be written fully aborts the save.
            encoder.setExceptionListener(e -> {
                throw new IllegalStateException("Could not save the bean " + bean.getClass().getName() + ": " + e, e);
            });
            encoder.writeObject(bean);
        }
        Element beanElement = new Element(BEAN_ELEMENT);
        try {
            // Parses the encoder output and moves all content of its java root, the object element
            // for the bean, under the bean element. The java wrapper itself is not stored.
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
        // Missing keys keep the current values, which are true and empty for a new config.
        enabled = readBoolean(parent, ENABLED_KEY, enabled);
        comment = readOptionalString(parent, COMMENT_KEY, comment);
        Element beanElement = parent.getChild(BEAN_ELEMENT);
        // Without a bean element the bean is left as it is, which for a config made by
        // readChildren is null.
        if (beanElement != null) {
            // Rebuilds the java wrapper that writeSettings dropped, naming the decoder class in
            // its class attribute.
            Element java = new Element("java").setAttribute("class", XMLDecoder.class.getName());
            Map<String, Class<?>> ids = new HashMap<>();
            for (Object child : beanElement.getChildren()) {
                // Every top-level element and its subtree is checked before anything is decoded.
                // ids is shared across the loop so that a later idref finds the class recorded for
                // an earlier id.
                checkBeanXml((Element)child, null, ids);
                java.addContent((Element)((Element)child).clone());
            }
            byte[] xml = new XMLOutputter().outputString(java).getBytes(StandardCharsets.UTF_8);
            // Decodes with no owner, with a listener that turns any decoding problem into an
            // exception, and with this class's loader for resolving class names.
            try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(xml), null, e -> {
                throw new IllegalStateException("Could not read a bean: " + e, e);
            }, getClass().getClassLoader())) {
                // Only the first object is read; the cast fails if it is not a Bean.
                bean = (Bean)decoder.readObject();
            }
        }
    }

    /**
     * Refuses an element that names a class or method that the bean properties are not written
     * with, or that calls a method of a file or of an object of unknown class. target is the class
     * of the object the element's statements go to, null where it is not known.
     */
    private void checkBeanXml(Element element, Class<?> target, Map<String, Class<?>> ids) {
        // A class element names its class in its text; the other elements name it in a class
        // attribute.
        String className = element.getName().equals("class") ? element.getTextTrim() : element.getAttributeValue("class");
        String idref = element.getAttributeValue("idref");
        String property = element.getAttributeValue("property");
        String method = element.getAttributeValue("method");
        boolean indexed = element.getAttribute("index") != null;
        // The class this element acts on: for an idref, the class recorded for that id, null if
        // unknown; else the named class, where beanXmlClass throws if it is not allowed; else the
        // parent's target.
        Class<?> on = idref != null ? ids.get(idref) : className != null ? beanXmlClass(className) : target;
        // Three refusals: an element name outside the list; a method that is not listed and does
        // not start with get or is; and a property, method or index with no known class or on a
        // File. For example, object class="java.io.File" with a child void method="getName" is
        // refused by the third test.
        if (!BEAN_XML_ELEMENTS.contains(element.getName()) || method != null && !BEAN_XML_METHODS.contains(method) && !method.startsWith("get") && !method.startsWith("is")
                || (property != null || method != null || indexed) && (on == null || File.class.isAssignableFrom(on))) {
            throw new IllegalStateException("Could not read a bean: " + element.getName() + " " + element.getAttributes() + " is not a bean property");
        }
        // type is the class of the object this element produces and becomes its children's target.
        // It stays null for method calls and indexed access, so children of those cannot use a
        // property, method or index.
        Class<?> type = null;
        if (property != null) {
            String name = DelimitedListParser.capitalize(property);
            // Takes the return type of a public no-argument getter named get or is plus the
            // capitalised property name. If no getter matches, type stays null.
            for (Method getter : on.getMethods()) {
                if (getter.getParameterCount() == 0 && (getter.getName().equals("get" + name) || getter.getName().equals("is" + name))) {
                    type = getter.getReturnType();
                }
            }
        } else if (method == null && !indexed && on != null) {
            // A value element with no property, method or index produces an object of its class.
            // An array element produces an array of it; for example, array
            // class="java.lang.String" gives String[].
            type = element.getName().equals("array") ? Array.newInstance(on, 0).getClass() : on;
        }
        if (element.getAttributeValue("id") != null) {
            // Records the type under the element's id, null when unknown. A later idref to it then
            // cannot carry a property, method or index.
            ids.put(element.getAttributeValue("id"), type);
        }
        for (Object child : element.getChildren()) {
            // Children are checked with this element's type as target, so a void property inside
            // an object is looked up on that object's class.
            checkBeanXml((Element)child, type, ids);
        }
    }

    private Class<?> beanXmlClass(String name) {
        try {
            // Loads without initialising, so no static initialiser of a refused class runs before
            // the check. A class that cannot be found is refused with the same exception.
            Class<?> type = Class.forName(name, false, getClass().getClassLoader());
            if (Bean.class.isAssignableFrom(type) || type.isEnum() || BEAN_XML_VALUES.contains(type)) {
                return type;
            }
        } catch (ClassNotFoundException ignored) {
        }
        throw new IllegalStateException("Could not read a bean: the class " + name + " is not a bean property's class");
    }

    /**
     * The name of the element the config is written to in its parent's list.
     */
    protected String getElementName() {
        // Element name used by writeChildren. readChildren reads any name it does not switch on as
        // an action, so a subclass that uses another name must match one of those cases.
        return "action";
    }

    /**
     * Writes the configs as child elements of a new element containerName, each named by its
     * kind.
     */
    protected static void writeChildren(Element parent, String containerName, List<? extends BeanConfig> configs) {
        Element container = new Element(containerName);
        for (BeanConfig config : configs) {
            // Each config writes itself into an element named by its own getElementName.
            Element element = new Element(config.getElementName());
            config.writeSettings(element);
            container.addContent(element);
        }
        parent.addContent(container);
    }

    /**
     * Reads the bean configs that writeChildren wrote, as screens, groups, form components and
     * actions by their element names.
     */
    protected List<BeanConfig> readChildren(Element parent, String containerName) {
        List<BeanConfig> result = new ArrayList<>();
        Element container = parent.getChild(containerName);
        if (container != null) {
            for (Object child : container.getChildren()) {
                Element element = (Element)child;
                // Configs are created with this config as owner, an empty id and no bean;
                // readSettings then loads the element's settings into them.
                BeanConfig config = switch (element.getName()) {
                    case ScreenConfig.ELEMENT_NAME -> new ScreenConfig(this, "", null);
                    case GroupConfig.ELEMENT_NAME -> new GroupConfig(this, "", null);
                    case FormComponentConfig.ELEMENT_NAME -> new FormComponentConfig(this, "", null);
                    // Any other element name, including "action", becomes an ActionConfig.
                    default -> new ActionConfig(this, "", null);
                };
                config.readSettings(element);
                result.add(config);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        String name = getName(false);
        // With no name set, shows the bean's simple class name; with neither a name nor a bean,
        // shows the empty name.
        return name.isEmpty() && bean != null ? bean.getClass().getSimpleName() : name;
    }
}
