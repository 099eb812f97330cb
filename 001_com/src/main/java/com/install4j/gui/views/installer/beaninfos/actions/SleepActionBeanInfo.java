/*
 * Registers the sleep action for the editor with a single sleep-time property in milliseconds.
 * validateBean rejects negative values and accepts zero and above.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.control.SleepAction;

public class SleepActionBeanInfo extends ActionBeanInfo implements BeanValidator {

    public SleepActionBeanInfo() {
        super("Sleep", "Sleep a specified number of milliseconds. This is useful to ensure that a progress screen is displayed for at least a certain period of time.", "Control", true, false, null, SleepAction.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(sleepTimeMsProperty, getBeanClass(), "Sleep time", "The sleep time in milliseconds."));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        SleepAction action = (SleepAction)bean;
        if (action.getSleepTimeMs() < 0)
            throw new BeanValidationException("The sleep time must be a value of 0 or greater.");
    }

    private final static String sleepTimeMsProperty = "sleepTimeMs";
}
