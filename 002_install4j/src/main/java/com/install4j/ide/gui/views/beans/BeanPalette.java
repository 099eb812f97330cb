package com.install4j.ide.gui.views.beans;

import com.install4j.api.beaninfo.Install4JBeanInfo;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The beans that can be added to the screens and actions tree, read from a manifest of bean
 * classes ("Name:" entries) and grouped by the category of their BeanInfos. Classes that can't be
 * loaded are left out.
 */
public class BeanPalette {
    private static final String MANIFEST_PATH = "/com/install4j/gui/views/installer/beaninfos/";
    private static final String NAME_PREFIX = "Name: ";

    private static final Map<Class<?>, BeanInfo> EXPLICIT_BEAN_INFOS = new java.util.HashMap<>();

    private final Map<String, List<Class<?>>> categories = new LinkedHashMap<>();

    /**
     * The palette of a manifest in the beaninfos folder, e.g. "actions.mf". Extensions on the class
     * path, such as the PDF extension, ship a manifest of the same name with their beans; every one
     * is read.
     */
    public static BeanPalette load(String manifestName) {
        BeanPalette palette = new BeanPalette();
        try {
            java.util.Enumeration<java.net.URL> manifests = BeanPalette.class.getClassLoader().getResources(MANIFEST_PATH.substring(1) + manifestName);
            if (!manifests.hasMoreElements()) {
                throw new IllegalStateException(manifestName + " not found.");
            }
            while (manifests.hasMoreElements()) {
                try (InputStream in = manifests.nextElement().openStream()) {
                    // The sections are read in file order; a Manifest would lose it.
                    for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                        if (line.startsWith(NAME_PREFIX)) {
                            palette.add(line.substring(NAME_PREFIX.length()).trim());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + manifestName, e);
        }
        return palette;
    }

    /**
     * A palette of the given bean classes under one category.
     */
    public static BeanPalette of(String category, Class<?>... beanClasses) {
        BeanPalette palette = new BeanPalette();
        for (Class<?> beanClass : beanClasses) {
            palette.categories.computeIfAbsent(category, key -> new ArrayList<>()).add(beanClass);
        }
        return palette;
    }

    private void add(String className) {
        try {
            Class<?> beanClass = Class.forName(className, false, BeanPalette.class.getClassLoader());
            List<Class<?>> beans = categories.computeIfAbsent(getCategory(beanClass), key -> new ArrayList<>());
            // A manifest reached twice on the class path lists its beans once.
            if (!beans.contains(beanClass)) {
                beans.add(beanClass);
            }
        } catch (ClassNotFoundException | LinkageError e) {
            // not part of this build
        }
    }

    private static String getCategory(Class<?> beanClass) {
        Object category = getBeanInfo(beanClass).getBeanDescriptor().getValue(Install4JBeanInfo.ATTRIBUTE_CATEGORY);
        return category instanceof String text && !text.isEmpty() ? text : "Other";
    }

    /**
     * The BeanInfo class written for the bean class itself ("<bean class>BeanInfo"), whose
     * validators and initializers Introspector's merged BeanInfo hides; null if there is none.
     */
    public static synchronized BeanInfo getExplicitBeanInfo(Class<?> beanClass) {
        return EXPLICIT_BEAN_INFOS.computeIfAbsent(beanClass, key -> {
            try {
                return (BeanInfo)Class.forName(key.getName() + "BeanInfo", true, key.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        });
    }

    public static BeanInfo getBeanInfo(Class<?> beanClass) {
        try {
            return Introspector.getBeanInfo(beanClass);
        } catch (IntrospectionException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The bean classes by category, in the order the manifest first names a category's beans.
     */
    public Map<String, List<Class<?>>> getCategories() {
        return categories;
    }

    public static String getDisplayName(Class<?> beanClass) {
        return getBeanInfo(beanClass).getBeanDescriptor().getDisplayName();
    }
}
