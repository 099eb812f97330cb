/*
 * Describes the PDF viewer form component for the IDE: its name, description and category. PdfUtil
 * supplies the property set and the validation, which are shared with the Show PDF action, so both
 * beans are configured and checked the same way.
 */
package com.install4j.extensions.pdf;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FormComponentBeanInfo;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.PdfUtil;

@BeanInfo
public class PdfComponentBeanInfo extends FormComponentBeanInfo implements BeanValidator {
    public PdfComponentBeanInfo() {
        super("PDF viewer", "Shows a PDF file embedded in the form, with a viewer that scrolls through its pages.", "Special selectors and displays", null, PdfComponent.class);
        PdfUtil.addCommonProperties(this);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        PdfUtil.validateBean(this, bean);
    }
}
