/*
 * Describes the Show PDF action for the IDE. PdfUtil supplies the properties and validation it
 * shares with the PDF viewer component, and a dialog title property is added on top of them.
 */
package com.install4j.extensions.pdf;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.ActionCategories;
import com.install4j.runtime.beans.common.PdfUtil;

@BeanInfo
public class ShowPdfActionBeanInfo extends ActionBeanInfo implements BeanValidator {
    public ShowPdfActionBeanInfo() {
        super("Show PDF", "Shows a PDF file in a modal dialog with a viewer. In console and unattended mode nothing is shown.",
            ActionCategories.MISC, true, false, null, ShowPdfAction.class);
        PdfUtil.addCommonProperties(this);
        // The name "dialogTitle" must match the action's getter and setter; the action test checks
        // that Introspector reports it.
        addPropertyDescriptor(Install4JPropertyDescriptor.create("dialogTitle", getBeanClass(), "Dialog title", "The title of the dialog that shows the PDF file."));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        PdfUtil.validateBean(this, bean);
    }
}
