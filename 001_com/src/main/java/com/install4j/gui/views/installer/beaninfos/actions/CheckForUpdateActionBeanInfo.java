/*
 * Describes the update-check action and extends DownloadActionBeanInfo. The constructor adds a
 * descriptor URL property and a variable property whose value class is set to UpdateDescriptor, so
 * the chosen installer variable is declared to hold that type. Validation checks the URL for
 * emptiness, then passes it to BeanInfoUtil.checkUrl, and then requires the variable to be
 * non-empty.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.actions.update.CheckForUpdateAction;

public class CheckForUpdateActionBeanInfo extends DownloadActionBeanInfo implements BeanValidator {

    private static final String UPDATE_DESCRIPTOR_URL_PROPERTY = "updateDescriptorUrl";
    private static final String VARIABLE_PROPERTY = "variable";

    public CheckForUpdateActionBeanInfo() {
        // The flags turn on GUI control and turn off unattended control, with a null version.
        super("Check for update",
                "Load the update descriptor from the a URL and save it to the a variable. If successful, the variable will contain an " +
                        "instance of <tt>com.install4j.api.UpdateDescriptor</tt>",
                ActionCategories.UPDATE_CATEGORY,
                true, false, null, CheckForUpdateAction.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                UPDATE_DESCRIPTOR_URL_PROPERTY,
                getBeanClass(),
                "Update descriptor URL",
                "The URL from which the update descriptor for this project can be downloaded. The update descriptor file is automatically created when compiling the project and can be found in the media output directory. The URL should start with <tt>" +
                        "http://</tt>, for testing purposes, you can also use a file URL like <tt>file:/c:/test/updates.xml</tt>."
        ));
        // setVariableValueClass is chained onto the descriptor that create returns, and its result
        // is what gets added. The extra argument "variableName" is passed to create alongside the
        // description.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                VARIABLE_PROPERTY,
                getBeanClass(),
                "Variable",
                "The installer variable to which an instance of class <tt>com.install4j.api.UpdateDescriptor</tt> " +
                        "will be saved if the action is successful.",
                "variableName"
        ).setVariableValueClass(UpdateDescriptor.class));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // BeanInfoUtil.checkUrl is reached only after checkNotEmpty returns without throwing. The
        // variable is checked last.
        checkNotEmpty(UPDATE_DESCRIPTOR_URL_PROPERTY, bean);
        BeanInfoUtil.checkUrl(UPDATE_DESCRIPTOR_URL_PROPERTY, this, bean);
        checkNotEmpty(VARIABLE_PROPERTY, bean);
    }
}
