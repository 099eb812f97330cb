package com.install4j.api.beaninfo;

import com.install4j.api.beans.Bean;

/**
 * Implemented by a BeanInfo that checks the configuration of its bean.
 */
public interface BeanValidator {
    void validateBean(Bean bean) throws BeanValidationException;
}
