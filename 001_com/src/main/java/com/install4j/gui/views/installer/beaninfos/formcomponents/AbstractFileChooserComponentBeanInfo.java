/*
 * Shared base for file-style chooser form components. The constructor adds a String-typed variable
 * descriptor and an initial-file property. The label and category text of that property come from
 * the subclass through getFileTypeVerbose. Validation only checks the bound variable, so the
 * initial file may stay empty.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.FormComponentUtil;
import com.install4j.runtime.beans.formcomponents.LeadingLabelComponentBeanInfo;

public abstract class AbstractFileChooserComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    private static final String INITIAL_FILE_PROPERTY = "initialFile";

    public AbstractFileChooserComponentBeanInfo(String info, String longDescription, String category, Integer sectionId, Class beanClass) {
        super(info, longDescription, category, sectionId, beanClass);
        // The variable descriptor is declared with type String, so the chosen path is bound as
        // text.
        FormComponentUtil.addVariableDescriptor(this, String.class);
        // getFileTypeVerbose is called while the constructor runs, before subclass fields are set, so
        // it must return a constant and never null. For example, "Directory" gives the label
        // "Initial directory" and the category "Directory chooser".
        String chooserKind = getFileTypeVerbose().toLowerCase();
        // The category is assigned through categoryChooser, which calls getFileTypeVerbose again
        // rather than reusing chooserKind. That keeps the original case, so the category is
        // capitalized while the label is lowercased.
        addPropertyDescriptor(categoryChooser(Install4JPropertyDescriptor.create(INITIAL_FILE_PROPERTY, getBeanClass(),
                "Initial " + chooserKind,
                "The initially selected " + chooserKind + ". Can be empty.")));
    }

    /**
     * Called during construction and on every category lookup, so each call has to return the same
     * text.
     */
    protected abstract String getFileTypeVerbose();

    @Override
    protected boolean isFocusable() {
        return true;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only the variable binding is checked. An empty initial file passes, matching its "Can be
        // empty" description.
        FormComponentUtil.validateVariable(bean, this);
    }

    protected Install4JPropertyDescriptor categoryChooser(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory(getChooserCategory());
        return propertyDescriptor;
    }

    /**
     * The category string is rebuilt on each call, never cached. It appends " chooser" to the
     * unmodified type name.
     */
    private String getChooserCategory() {
        return getFileTypeVerbose() + " chooser";
    }

}
