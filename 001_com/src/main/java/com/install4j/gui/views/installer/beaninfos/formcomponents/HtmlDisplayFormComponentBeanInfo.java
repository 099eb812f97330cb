/*
 * Describes the HTML display form component, a scroll panel showing HTML text, in the "Special
 * selectors and displays" category. The constructor adds the shared text descriptors, a pixel
 * height property and the fill vertical descriptor, using the bean's display name as the category
 * for the latter two. validateBean hands the check of the text properties to InfoScreenHelper.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.InfoScreenHelper;
import com.install4j.runtime.beans.formcomponents.HtmlDisplayFormComponent;

public class HtmlDisplayFormComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    public HtmlDisplayFormComponentBeanInfo() {
        super("HTML display", "A scroll panel that displays HTML text. The HTML is easily localizable since " +
                "the file selection allows you to enter separate files for all supported languages.", "Special selectors and displays"
                , null, HtmlDisplayFormComponent.class);

        // Adds the shared text descriptors under the "text" name, labelled with this bean's
        // display name.
        InfoScreenHelper.addTextDescriptors(this, "text", getBeanDescriptor().getDisplayName());
        addPropertyDescriptor(applyDisplayCategory(Install4JPropertyDescriptor.create("height", getBeanClass(),
                "Height", "The height of the HTML display in pixels.")));
        // The display name is used as category so the fill option sits next to the height
        // property.
        FormComponentUtil.addFillVerticalDescriptor(this, getBeanDescriptor().getDisplayName());
    }

    /**
     * Uses the bean's own display name as the category instead of a fixed string.
     */
    private Install4JPropertyDescriptor applyDisplayCategory(Install4JPropertyDescriptor d) {
        d.setPropertyCategory(getBeanDescriptor().getDisplayName());
        return d;
    }

    /**
     * Only the text properties are validated; the height value is not checked here.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        InfoScreenHelper.validateTextBean(bean, this);
    }
}
