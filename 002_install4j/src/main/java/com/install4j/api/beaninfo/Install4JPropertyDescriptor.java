/*
 * Describes one bean property along with editor settings stored as attributes. The static create
 * methods introspect the property and turn the checked IntrospectionException into an
 * IllegalArgumentException. The fluent setters all return this so calls can be chained. Because
 * the setValue override drops nulls, passing null to any setter leaves that attribute unset and
 * cannot clear one set earlier.
 */
package com.install4j.api.beaninfo;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;

/**
 * Describes one bean property for the IDE's property sheet. The settings are stored as
 * FeatureDescriptor attributes under the keys the IDE reads.
 */
public class Install4JPropertyDescriptor extends PropertyDescriptor {

    /**
     * These are the attribute keys the setters below write under, and each key is used by exactly
     * one setter.
     */
    public static final String ATTRIBUTE_PROPERTY_CATEGORY = "propertyCategory";
    public static final String ATTRIBUTE_PARENT_PROPERTY = "parentProperty";
    public static final String ATTRIBUTE_VISIBILITY_DISCRIMINATOR = "visibilityDiscriminator";
    public static final String ATTRIBUTE_CONTEXT = "context";
    public static final String ATTRIBUTE_EMPTY_MESSAGE = "emptyMessage";
    public static final String ATTRIBUTE_SUGGESTED_VALUES = "suggestedValues";
    public static final String ATTRIBUTE_VARIABLE_VALUE_CLASS = "variableValueClass";
    public static final String ATTRIBUTE_ACTION_LIST_HIDDEN_KEYS = "actionListHiddenKeys";
    public static final String ATTRIBUTE_ACTION_LIST_SHOWN_KEYS = "actionListShownKeys";
    public static final String ATTRIBUTE_SORT_KEY = "sortKey";
    public static final String ATTRIBUTE_PROPERTY_CHANGE_LISTENER = "propertyChangeListener";
    public static final String ATTRIBUTE_NESTED = "nested";
    public static final String ATTRIBUTE_PROPERTY_FILTER = "propertyFilter";

    protected Install4JPropertyDescriptor(String propertyName, Class beanClass, String displayName, String shortDescription) throws IntrospectionException {
        // The superclass looks up the getter and setter of the property on beanClass and throws
        // IntrospectionException if they are missing.
        super(propertyName, beanClass);
        setDisplayName(displayName);
        setShortDescription(shortDescription);
    }

    public static Install4JPropertyDescriptor create(String propertyName, Class beanClass, String displayName, String shortDescription) {
        try {
            return new Install4JPropertyDescriptor(propertyName, beanClass, displayName, shortDescription);
        } catch (IntrospectionException e) {
            // Converting to an unchecked exception lets callers chain create without handling
            // IntrospectionException.
            throw wrap(e, propertyName, beanClass);
        }
    }

    /**
     * create(...) is called from BeanInfo constructors without a throws clause, so a bean that lacks
     * an accessor pair is reported unchecked.
     */
    protected static IllegalArgumentException wrap(IntrospectionException e, String propertyName, Class beanClass) {
        // A null beanClass appears as "null" in the message, and the original exception is kept as
        // the cause.
        return new IllegalArgumentException("Property " + propertyName + " of " + (beanClass == null ? null : beanClass.getName()) + ": " + e.getMessage(), e);
    }

    public static Install4JPropertyDescriptor create(String propertyName, Class beanClass, String displayName, String shortDescription, String context) {
        // setContext returns the same descriptor, so a null context gives a plain descriptor
        // without the attribute.
        return create(propertyName, beanClass, displayName, shortDescription).setContext(context);
    }

    /**
     * A property whose value is a bean of its own; the IDE shows that bean's properties as children.
     */
    public static Install4JPropertyDescriptor createNested(String propertyName, Class beanClass) {
        return createNested(propertyName, null, beanClass);
    }

    public static Install4JPropertyDescriptor createNested(String propertyName, String category, Class beanClass) {
        return createNested(propertyName, category, beanClass, null);
    }

    public static Install4JPropertyDescriptor createNested(String propertyName, String category, Class beanClass, PropertyFilter filter) {
        // The display name and description are empty, so Install4JBeanInfo.getDisplayName shows
        // the raw property name for nested properties.
        Install4JPropertyDescriptor descriptor = create(propertyName, beanClass, "", "");
        // Only this factory sets the nested flag; descriptors from create lack the attribute
        // entirely rather than holding FALSE.
        descriptor.setValue(ATTRIBUTE_NESTED, Boolean.TRUE);
        // These null checks match what setValue would do anyway, so a null filter or category
        // leaves no attribute.
        if (filter != null) {
            descriptor.setValue(ATTRIBUTE_PROPERTY_FILTER, filter);
        }
        if (category != null) {
            descriptor.setPropertyCategory(category);
        }
        return descriptor;
    }

    /**
     * A null value leaves the attribute unset.
     */
    @Override
    public void setValue(String attributeName, Object value) {
        if (value != null) {
            super.setValue(attributeName, value);
        }
    }

    public Install4JPropertyDescriptor setPropertyCategory(String category) {
        setValue(ATTRIBUTE_PROPERTY_CATEGORY, category);
        return this;
    }

    public Install4JPropertyDescriptor setParentProperty(String parentProperty) {
        setValue(ATTRIBUTE_PARENT_PROPERTY, parentProperty);
        return this;
    }

    public Install4JPropertyDescriptor setVisibilityDiscriminator(VisibilityDiscriminator discriminator) {
        setValue(ATTRIBUTE_VISIBILITY_DISCRIMINATOR, discriminator);
        return this;
    }

    public Install4JPropertyDescriptor setContext(String context) {
        setValue(ATTRIBUTE_CONTEXT, context);
        return this;
    }

    public Install4JPropertyDescriptor setEmptyMessage(String emptyMessage) {
        setValue(ATTRIBUTE_EMPTY_MESSAGE, emptyMessage);
        return this;
    }

    public Install4JPropertyDescriptor setSuggestedValues(String[] suggestedValues) {
        setValue(ATTRIBUTE_SUGGESTED_VALUES, suggestedValues);
        return this;
    }

    public Install4JPropertyDescriptor setVariableValueClass(Class variableValueClass) {
        setValue(ATTRIBUTE_VARIABLE_VALUE_CLASS, variableValueClass);
        return this;
    }

    /**
     * Called with no arguments, this stores an empty array, not null, so the attribute is present;
     * an explicit null array is skipped.
     */
    public Install4JPropertyDescriptor setActionListHiddenKeys(String... keys) {
        setValue(ATTRIBUTE_ACTION_LIST_HIDDEN_KEYS, keys);
        return this;
    }

    public Install4JPropertyDescriptor setActionListShownKeys(String... keys) {
        setValue(ATTRIBUTE_ACTION_LIST_SHOWN_KEYS, keys);
        return this;
    }

    public Install4JPropertyDescriptor setSortKey(int sortKey) {
        // The int is autoboxed, so a sort key is always stored once this is called.
        setValue(ATTRIBUTE_SORT_KEY, sortKey);
        return this;
    }

    public Install4JPropertyDescriptor setPropertyChangeListener(PropertyChangeListener listener) {
        setValue(ATTRIBUTE_PROPERTY_CHANGE_LISTENER, listener);
        return this;
    }
}
