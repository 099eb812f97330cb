/*
 * Adds a script return type, script parameters and code gallery tags as attributes. Its own
 * factory builds the subtype and wraps IntrospectionException the same way the parent does.
 */
package com.install4j.api.beaninfo;

import java.beans.IntrospectionException;

/**
 * A property holding a script (a ScriptProperty); the IDE edits it as Java code with the given
 * return type and parameters.
 */
public class ScriptPropertyDescriptor extends Install4JPropertyDescriptor {

    public static final String ATTRIBUTE_RETURN_TYPE = "returnType";
    public static final String ATTRIBUTE_SCRIPT_PARAMETERS = "scriptParameters";
    public static final String ATTRIBUTE_CODE_GALLERY_TAGS = "codeGalleryTags";

    protected ScriptPropertyDescriptor(String propertyName, Class beanClass, String displayName, String shortDescription) throws IntrospectionException {
        super(propertyName, beanClass, displayName, shortDescription);
    }

    public static ScriptPropertyDescriptor create(String propertyName, Class beanClass, String displayName, String shortDescription, Class returnType, ScriptParameter... parameters) {
        ScriptPropertyDescriptor descriptor;
        try {
            // The constructor is called directly because the parent's create would return the base
            // type.
            descriptor = new ScriptPropertyDescriptor(propertyName, beanClass, displayName, shortDescription);
        } catch (IntrospectionException e) {
            throw wrap(e, propertyName, beanClass);
        }
        // A null returnType is not stored, because setValue skips it.
        descriptor.setValue(ATTRIBUTE_RETURN_TYPE, returnType);
        // Replacing a null array with an empty one keeps the parameters attribute present, which
        // setValue would otherwise skip. Calling with no varargs already gives an empty array.
        descriptor.setValue(ATTRIBUTE_SCRIPT_PARAMETERS, parameters == null ? new ScriptParameter[0] : parameters);
        return descriptor;
    }

    public ScriptPropertyDescriptor setCodeGalleryTags(String... tags) {
        // This returns the subtype so that chained calls keep access to the subclass methods.
        setValue(ATTRIBUTE_CODE_GALLERY_TAGS, tags);
        return this;
    }
}
