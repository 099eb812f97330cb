/*
 * Configures the plain search-and-replace action for installed text files. The constructor
 * registers the files, the search value, a multiline replace value, the log option and the shared
 * options, in that order. Validation adds a required search value to the base check on the files.
 */
package com.install4j.runtime.beans.actions.text;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class ModifyTextFileActionBeanInfo extends AbstractModifyTextFileActionBeanInfo {
    private static final String PROPERTY_SEARCH_VALUE = "searchValue";
    private static final String PROPERTY_REPLACE_VALUE = "replaceValue";

    public ModifyTextFileActionBeanInfo() {
        // Unlike the line-feed fixer, this passes true for installedFilesRequired.
        super("Modify text files", "Modify installed text files by replacing a search value in the selected files. This action does not read the entire file into memory and can work on arbitrarily large text files.", "Text files", true, true, null, ModifyTextFileAction.class);

        addFileProperty();
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SEARCH_VALUE, getBeanClass(), "Search value", "The value that should be searched"));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_REPLACE_VALUE, getBeanClass(), "Replace value", "The value that should be used instead", "multiline"));
        addLogReplacementProperty(this);

        addCommonProperties();
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only the search value is required beyond the files, so an empty replace value passes
        // validation.
        super.validateBean(bean);
        checkNotEmpty(PROPERTY_SEARCH_VALUE, bean);
    }
}
