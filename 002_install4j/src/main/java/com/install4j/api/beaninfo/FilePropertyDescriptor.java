/*
 * Describes a file-valued bean property for the IDE, keeping its chooser settings as descriptor
 * values under the ATTRIBUTE_ constants. The create overloads build on each other: the
 * four-argument one constructs the descriptor, the selection-mode ones add
 * ATTRIBUTE_SELECTION_MODE, and the longer ones add a context or a suffix filter on top.
 */
package com.install4j.api.beaninfo;

import java.beans.IntrospectionException;

/**
 * A property holding a file, a file array or an external file; the IDE offers a file chooser.
 */
public class FilePropertyDescriptor extends Install4JPropertyDescriptor {

    public static final String ATTRIBUTE_SELECTION_MODE = "selectionMode";
    public static final String ATTRIBUTE_SUFFIXES = "suffixes";
    public static final String ATTRIBUTE_FILTER_NAME = "filterName";
    /**
     * No create overload sets this value, so it stays absent unless a caller sets it.
     */
    public static final String ATTRIBUTE_FILE_CONTENT_TYPE = "fileContentType";

    protected FilePropertyDescriptor(String propertyName, Class beanClass, String displayName, String shortDescription) throws IntrospectionException {
        super(propertyName, beanClass, displayName, shortDescription);
    }

    /**
     * Turns the constructor's IntrospectionException through wrap into an unchecked exception,
     * since create declares none.
     */
    public static FilePropertyDescriptor create(String propertyName, Class beanClass, String displayName, String shortDescription) {
        try {
            return new FilePropertyDescriptor(propertyName, beanClass, displayName, shortDescription);
        } catch (IntrospectionException e) {
            throw wrap(e, propertyName, beanClass);
        }
    }

    public static FilePropertyDescriptor create(String propertyName, Class beanClass, String displayName, String shortDescription, FileSelectionMode selectionMode) {
        FilePropertyDescriptor descriptor = create(propertyName, beanClass, displayName, shortDescription);
        descriptor.setValue(ATTRIBUTE_SELECTION_MODE, selectionMode);
        return descriptor;
    }

    public static FilePropertyDescriptor create(String propertyName, Class beanClass, String displayName, String shortDescription, FileSelectionMode selectionMode, String context) {
        FilePropertyDescriptor descriptor = create(propertyName, beanClass, displayName, shortDescription, selectionMode);
        descriptor.setContext(context);
        return descriptor;
    }

    /**
     * The suffix array is stored as given, beside the filter name; no overload combines a suffix
     * filter with a context.
     */
    public static FilePropertyDescriptor create(String propertyName, Class beanClass, String displayName, String shortDescription, FileSelectionMode selectionMode, String[] suffixes, String filterName) {
        FilePropertyDescriptor descriptor = create(propertyName, beanClass, displayName, shortDescription, selectionMode);
        descriptor.setValue(ATTRIBUTE_SUFFIXES, suffixes);
        descriptor.setValue(ATTRIBUTE_FILTER_NAME, filterName);
        return descriptor;
    }
}
