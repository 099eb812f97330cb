package com.install4j.config.model;

import com.install4j.api.beans.Bean;

import java.beans.BeanInfo;

/**
 * A configured installer bean as the editors see it: the bean and its BeanInfo.
 */
public interface BeanNode {
    Bean getBean();

    BeanInfo getBeanInfo();

    ContentType getType();
}
