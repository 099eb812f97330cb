/*
 * Describes ZIP-modifying action beans to the bean framework. The constructor registers a
 * files-only descriptor for the zipFile property, and validateBean hands that same property name
 * to the inherited checkNotEmpty.
 */
package com.install4j.runtime.beans.actions.files;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.ActionCategories;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

/**
 * Base for actions that modify an existing ZIP file in place.
 */
public abstract class AbstractModifyZipFileActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    /**
     * Matches the property name that the JavaBeans convention derives from getZipFile and
     * setZipFile in AbstractModifyZipFileAction; both the descriptor and validateBean rely on this
     * one constant.
     */
    private static final String PROPERTY_ZIP_FILE = "zipFile";

    protected AbstractModifyZipFileActionBeanInfo(String name, @HtmlText String description, Class<? extends AbstractModifyZipFileAction> beanClass) {
        super(name, description, ActionCategories.ZIP_FILES_AND_ARCHIVES, true, false, null, beanClass);
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_ZIP_FILE, getBeanClass(), "ZIP file", "The ZIP file that should be modified.", FileSelectionMode.FILES_ONLY));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_ZIP_FILE, bean);
    }
}
