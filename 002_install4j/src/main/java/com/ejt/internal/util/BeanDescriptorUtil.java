package com.ejt.internal.util;

import java.beans.FeatureDescriptor;

/**
 * Typed access to FeatureDescriptor attributes.
 */
public class BeanDescriptorUtil {

    /**
     * The attribute if it is set and of the given class, otherwise the default value.
     */
    public static <T> T getValue(FeatureDescriptor descriptor, String key, T defaultValue, Class<T> valueClass) {
        Object value = descriptor.getValue(key);
        return valueClass.isInstance(value) ? valueClass.cast(value) : defaultValue;
    }

    private BeanDescriptorUtil() {
    }
}
