package com.install4j.api.beaninfo;

import com.install4j.api.beans.Bean;

/**
 * Implemented by a BeanInfo that sets defaults on a newly created bean.
 */
public interface BeanInitializer {
    void initializeBean(Bean bean);
}
