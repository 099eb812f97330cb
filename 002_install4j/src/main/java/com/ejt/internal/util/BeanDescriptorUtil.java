package com.ejt.internal.util;

import java.beans.FeatureDescriptor;

/**
 * Typed access to FeatureDescriptor attributes.
 */
public class BeanDescriptorUtil {

    /**
     * The attribute if it is set and of the given class, otherwise the default value; also the
     * default value for a null descriptor.
     */
    public static <T> T getValue(FeatureDescriptor descriptor, String key, T defaultValue, Class<T> valueClass) {
        Object value = descriptor == null ? null : descriptor.getValue(key);
        return valueClass.isInstance(value) ? valueClass.cast(value) : defaultValue;
    }

    public static String getString(FeatureDescriptor descriptor, String key, String defaultValue) {
        return getValue(descriptor, key, defaultValue, String.class);
    }

    private BeanDescriptorUtil() {
    }
}
