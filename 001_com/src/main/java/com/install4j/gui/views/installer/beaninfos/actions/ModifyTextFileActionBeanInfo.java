/*
 * Describes the search-and-replace text file action. It registers the base class's files property,
 * a search value and a replace value, then the logging and replacement options from the base
 * class, in that sequence. Validation extends the base class's checks with a non-empty search
 * value.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.text.ModifyTextFileAction;

public class ModifyTextFileActionBeanInfo extends AbstractModifyTextFileActionBeanInfo {

    private static final String searchValueProperty = "searchValue";
    private static final String replaceValueProperty = "replaceValue";

    public ModifyTextFileActionBeanInfo() {
        super("Modify text files",
                "Modify installed text files by replacing a search value in the selected files. This action does not read the entire file into memory and can work on arbitrarily large text files.",
                "Text files", true, true, null, ModifyTextFileAction.class);

        addFilesProperty();

        addPropertyDescriptor(Install4JPropertyDescriptor.create(searchValueProperty, getBeanClass(), "Search value",
                "The value that should be searched"));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(replaceValueProperty, getBeanClass(), "Replace value",
                "The value that should be used instead"));

        addLogReplacementProperty(this);
        addReplacementProperties();
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The base validation runs first, so its failures are reported before a missing search
        // value. An empty replace value passes validation.
        super.validateBean(bean);
        checkNotEmpty(searchValueProperty, bean);
    }
}
