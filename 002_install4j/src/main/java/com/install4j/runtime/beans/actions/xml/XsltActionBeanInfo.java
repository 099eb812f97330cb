/*
 * Describes an action that applies an XSLT stylesheet to a source file and writes the result to a
 * destination file, which may be the same file. All three properties are required. validateBean
 * checks them in source, destination, stylesheet order.
 */
package com.install4j.runtime.beans.actions.xml;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class XsltActionBeanInfo extends AbstractModifyXmlFileActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_FILE = "file";
    private static final String PROPERTY_SOURCE_FILE = "sourceFile";
    /**
     * The key string is used exactly as written. It must match the bean's property name for both
     * the descriptor and the validation to find it.
     */
    private static final String PROPERTY_XSLT_FILE = "xlstFile";

    public XsltActionBeanInfo() {
        super("Apply an XSLT transform", "Transform an installed file by applying an XSLT stylesheet.", XsltAction.class);
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_SOURCE_FILE, getBeanClass(), "Source file", "The source for the transformation. This can be the same file as the destination.", FileSelectionMode.FILES_ONLY));
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "Destination file", "The output of the transformation. This can be the same file as the source.", FileSelectionMode.FILES_ONLY));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_XSLT_FILE, getBeanClass(), "Stylesheet", "The XSLT stylesheet to apply."));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_SOURCE_FILE, bean);
        checkNotEmpty(PROPERTY_FILE, bean);
        checkNotEmpty(PROPERTY_XSLT_FILE, bean);
    }
}
