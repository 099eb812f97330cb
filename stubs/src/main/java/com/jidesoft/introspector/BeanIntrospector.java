/*
 * Each property calls the bean's accessors on each get and set, keeping no value; a
 * RuntimeException thrown by an accessor is rethrown unchanged, anything else is wrapped in
 * IllegalStateException. A short description equal to the display name is dropped.
 */
package com.jidesoft.introspector;

import com.jidesoft.grid.Property;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for JIDE's commercial introspector BeanIntrospector: turns the property descriptors
 * of a BeanInfo into properties that read and write a bean through the descriptors' methods. A
 * property is editable if it has a write method; hidden descriptors and those without a read
 * method are left out.
 */
public class BeanIntrospector {
    private final BeanInfo beanInfo;

    public BeanIntrospector(Class<?> beanClass, BeanInfo beanInfo) {
        this.beanInfo = beanInfo;
    }

    public List<Property> createPropertyList(Object bean) {
        List<Property> properties = new ArrayList<>();
        for (PropertyDescriptor descriptor : beanInfo.getPropertyDescriptors()) {
            if (!descriptor.isHidden() && descriptor.getReadMethod() != null && descriptor.getPropertyType() != null) {
                properties.add(new BeanProperty(bean, descriptor));
            }
        }
        return properties;
    }

    private static class BeanProperty extends Property {
        private final Object bean;
        private final PropertyDescriptor descriptor;

        private BeanProperty(Object bean, PropertyDescriptor descriptor) {
            super(descriptor.getName(), descriptor.getDisplayName(), descriptor.getPropertyType());
            this.bean = bean;
            this.descriptor = descriptor;
            String description = descriptor.getShortDescription();
            setDescription(description == null || description.equals(descriptor.getDisplayName()) ? null : description);
        }

        @Override
        public Object getValue() {
            return invoke(descriptor.getReadMethod());
        }

        @Override
        public void setValue(Object value) {
            invoke(descriptor.getWriteMethod(), value);
        }

        @Override
        public boolean isEditable() {
            return descriptor.getWriteMethod() != null;
        }

        private Object invoke(Method method, Object... arguments) {
            try {
                return method.invoke(bean, arguments);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException runtimeException ? runtimeException : new IllegalStateException(e.getCause());
            }
        }
    }
}
