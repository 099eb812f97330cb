/*
 * Builds the JavaBeans metadata for one installer bean. A BeanDescriptor is created once in the
 * constructor, and every setter below stores its value as a named attribute on it. Property
 * descriptors are added one at a time and kept in insertion order. That list drives name lookups,
 * reflective reads through getPropertyValue, and the emptiness checks that checkNotEmpty reports
 * with the property's display name. getIcon turns the Swing icons given to setIcons into images on
 * demand.
 */
package com.install4j.api.beaninfo;

import com.install4j.api.beans.Bean;
import com.install4j.api.beans.ScriptProperty;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Base of all BeanInfos of installer beans. The bean descriptor carries the display name, the
 * description and the IDE settings as attributes; property descriptors are listed in the order
 * they are added.
 */
public class Install4JBeanInfo extends SimpleBeanInfo {

    /**
     * These are the keys under which the constructor and the setters store values on the bean
     * descriptor, and a value can only be found again under the same string.
     */
    public static final String ATTRIBUTE_CATEGORY = "category";
    public static final String ATTRIBUTE_MULTIPLE_INSTANCES_SUPPORTED = "multipleInstancesSupported";
    public static final String ATTRIBUTE_INSTALLED_FILES_REQUIRED = "installedFilesRequired";
    public static final String ATTRIBUTE_SORT_KEY = "sortKey";
    public static final String ATTRIBUTE_ENUMERATION_MAPPER = "enumerationMapper";
    public static final String ATTRIBUTE_PROPERTY_CONVERTERS = "propertyConverters";
    public static final String ATTRIBUTE_CUSTOMIZER_PLACEMENT = "customizerPlacement";
    public static final String ATTRIBUTE_NOTICE_PANEL = "noticePanel";
    public static final String ATTRIBUTE_MINIMUM_JAVA_VERSION = "minimumJavaVersion";
    public static final String ATTRIBUTE_REQUIRED_JPMS_MODULES = "requiredJpmsModules";
    public static final String ATTRIBUTE_CATEGORY_SORT_ORDER = "categorySortOrder";
    public static final String ATTRIBUTE_CATEGORY_SORT_ORDER_OTHER_AT_BOTTOM = "categorySortOrderOtherAtBottom";

    /**
     * Its setValue ignores nulls, so optional arguments such as category or sortKey stay absent
     * rather than mapped to null, and no setter below can clear a value once it is set.
     */
    private final BeanDescriptor beanDescriptor;
    /**
     * Nothing checks for duplicates: adding two descriptors with the same name keeps both, and
     * findPropertyDescriptor returns the earlier one.
     */
    private final List<PropertyDescriptor> propertyDescriptors = new ArrayList<>();
    /**
     * Both icons stay null until setIcons is called, and until then getIcon returns null for every
     * icon kind.
     */
    private Icon smallIcon;
    private Icon largeIcon;

    /**
     * @param category the group the bean is offered under, or null
     * @param multipleInstancesSupported false if a project holds at most one bean of this class
     * @param installedFilesRequired true if the bean works on installed files, so it belongs after their installation
     * @param sortKey the position within its category, or null
     */
    public Install4JBeanInfo(String displayName, String shortDescription, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class beanClass) {
        // Passes a null customizer class, so the descriptor has no customizer.
        this(displayName, shortDescription, category, multipleInstancesSupported, installedFilesRequired, sortKey, beanClass, null);
    }

    public Install4JBeanInfo(String displayName, String shortDescription, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class beanClass, Class customizerClass) {
        // The anonymous subclass is needed because BeanDescriptor itself would store a null value
        // under the key.
        beanDescriptor = new BeanDescriptor(beanClass, customizerClass) {
            // A null value leaves the attribute unset.
            @Override
            public void setValue(String attributeName, Object value) {
                if (value != null) {
                    super.setValue(attributeName, value);
                }
            }
        };
        beanDescriptor.setDisplayName(displayName);
        beanDescriptor.setShortDescription(shortDescription);
        beanDescriptor.setValue(ATTRIBUTE_CATEGORY, category);
        // Booleans are autoboxed and never null, so these two attributes are always present,
        // unlike category and sortKey.
        beanDescriptor.setValue(ATTRIBUTE_MULTIPLE_INSTANCES_SUPPORTED, multipleInstancesSupported);
        beanDescriptor.setValue(ATTRIBUTE_INSTALLED_FILES_REQUIRED, installedFilesRequired);
        beanDescriptor.setValue(ATTRIBUTE_SORT_KEY, sortKey);
    }

    @Override
    public BeanDescriptor getBeanDescriptor() {
        return beanDescriptor;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Each call returns a new array in insertion order, so changing the array does not touch
        // the list.
        return propertyDescriptors.toArray(new PropertyDescriptor[0]);
    }

    @Override
    public Image getIcon(int iconKind) {
        // Only the two 16x16 kinds select the small icon; ICON_COLOR_32x32, ICON_MONO_32x32 and
        // any other value select the large one.
        boolean small = iconKind == ICON_COLOR_16x16 || iconKind == ICON_MONO_16x16;
        Icon icon = small ? smallIcon : largeIcon;
        // BufferedImage rejects a width or height of zero or less, so such icons give null instead
        // of an exception.
        if (icon == null || icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0) {
            return null;
        }
        // ARGB keeps the icon's transparency; a 16x16 icon becomes a 16x16 image painted at the
        // origin.
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        icon.paintIcon(null, g, 0, 0);
        // Disposing only frees the graphics context, and the painted image remains.
        g.dispose();
        return image;
    }

    public Class getBeanClass() {
        return beanDescriptor.getBeanClass();
    }

    public void addPropertyDescriptor(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptors.add(propertyDescriptor);
    }

    /**
     * This is a linear, case-sensitive scan that returns null when nothing matches, including when
     * propertyName is null.
     */
    public PropertyDescriptor findPropertyDescriptor(String propertyName) {
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            if (propertyDescriptor.getName().equals(propertyName)) {
                return propertyDescriptor;
            }
        }
        return null;
    }

    /**
     * Reads the property through its read method; a property that is not described here is read by
     * its accessor name.
     */
    public Object getPropertyValue(String propertyName, Bean bean) {
        PropertyDescriptor propertyDescriptor = findPropertyDescriptor(propertyName);
        if (propertyDescriptor == null) {
            // The fallback descriptor is built against the bean's runtime class and is not added
            // to the list, so every such call introspects again. A property without a matching
            // accessor pair ends in an IllegalArgumentException from create.
            propertyDescriptor = Install4JPropertyDescriptor.create(propertyName, bean.getClass(), propertyName, null);
        }
        return getPropertyValue(propertyDescriptor, bean);
    }

    public Object getPropertyValue(PropertyDescriptor propertyDescriptor, Bean bean) {
        try {
            // An exception thrown by the getter arrives as InvocationTargetException, which
            // together with access failures is wrapped in an IllegalStateException that keeps the
            // cause.
            return propertyDescriptor.getReadMethod().invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read property " + propertyDescriptor.getName() + " of " + bean.getClass().getName(), e);
        }
    }

    /**
     * Empty means null, a blank string, an empty array, collection or map, a file with an empty
     * path or a script without code.
     */
    public boolean isEmpty(String propertyName, Bean bean) {
        Object value = getPropertyValue(propertyName, bean);
        if (value == null) {
            return true;
        } else if (value instanceof String string) {
            return string.trim().isEmpty();
        } else if (value instanceof File file) {
            return file.getPath().trim().isEmpty();
        } else if (value instanceof ScriptProperty scriptProperty) {
            // A ScriptProperty counts as empty both when its code is null and when it is only
            // whitespace.
            return scriptProperty.getValue() == null || scriptProperty.getValue().trim().isEmpty();
        } else if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        } else if (value instanceof Collection collection) {
            return collection.isEmpty();
        } else if (value instanceof Map map) {
            return map.isEmpty();
        }
        return false;
    }

    public void checkNotEmpty(String propertyName, Bean bean) throws BeanValidationException {
        if (isEmpty(propertyName, bean)) {
            // The message shows the display name, while the exception carries the raw property
            // name.
            throw new BeanValidationException("The property \"" + getDisplayName(propertyName) + "\" must not be empty.", propertyName);
        }
    }

    private String getDisplayName(String propertyName) {
        PropertyDescriptor propertyDescriptor = findPropertyDescriptor(propertyName);
        // This falls back to the raw name when there is no descriptor or its display name is
        // empty; createNested, for example, sets the display name to "".
        if (propertyDescriptor == null || propertyDescriptor.getDisplayName() == null || propertyDescriptor.getDisplayName().isEmpty()) {
            return propertyName;
        }
        return propertyDescriptor.getDisplayName();
    }

    public void setIcons(Icon smallIcon, Icon largeIcon) {
        // Sizes are not checked here; getIcon treats an icon with no area as missing.
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
    }

    public void setEnumerationMappers(EnumerationMapper[] enumerationMappers) {
        // Passing null keeps any earlier value, because the descriptor skips nulls.
        beanDescriptor.setValue(ATTRIBUTE_ENUMERATION_MAPPER, enumerationMappers);
    }

    public void setPropertyConverters(PropertyConverter[] propertyConverters) {
        beanDescriptor.setValue(ATTRIBUTE_PROPERTY_CONVERTERS, propertyConverters);
    }

    public void setCustomizerPlacement(CustomizerPlacement customizerPlacement) {
        beanDescriptor.setValue(ATTRIBUTE_CUSTOMIZER_PLACEMENT, customizerPlacement);
    }

    public void setNoticePanel(JComponent noticePanel) {
        beanDescriptor.setValue(ATTRIBUTE_NOTICE_PANEL, noticePanel);
    }

    public void setMinimumJavaVersion(String minimumJavaVersion) {
        beanDescriptor.setValue(ATTRIBUTE_MINIMUM_JAVA_VERSION, minimumJavaVersion);
    }

    public void setRequiredJpmsModules(String[] requiredJpmsModules) {
        beanDescriptor.setValue(ATTRIBUTE_REQUIRED_JPMS_MODULES, requiredJpmsModules);
    }

    public void setCategorySortOrder(String[] categorySortOrder) {
        beanDescriptor.setValue(ATTRIBUTE_CATEGORY_SORT_ORDER, categorySortOrder);
    }

    public void setCategorySortOrderOtherAtBottom(boolean otherAtBottom) {
        // This value is always stored, since a boolean cannot be null.
        beanDescriptor.setValue(ATTRIBUTE_CATEGORY_SORT_ORDER_OTHER_AT_BOTTOM, otherAtBottom);
    }
}
