package com.install4j.api.beaninfo;

import com.install4j.api.beans.Bean;

/**
 * Decides whether a child property is shown, given the bean and the value of its parent property.
 */
@FunctionalInterface
public interface VisibilityDiscriminator {
    boolean isVisible(Bean bean, Object parentValue);
}
