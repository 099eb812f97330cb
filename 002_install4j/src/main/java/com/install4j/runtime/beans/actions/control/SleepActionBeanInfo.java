/*
 * Declares the sleep action with one property, a duration in milliseconds. validateBean casts the
 * bean to SleepAction and throws BeanValidationException when the duration is negative.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

@BeanInfo
public class SleepActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_SLEEP_TIME_MS = "sleepTimeMs";

    public SleepActionBeanInfo() {
        super("Sleep",
                "Sleep a specified number of milliseconds. This is useful to ensure that a progress screen is displayed for at least a certain period of time.",
                "Control", true, false, null, SleepAction.class);

        // The elevation type is set to NONE by default, the same call the other progress-related
        // control actions make.
        setDefaultActionElevationType(ActionElevationType.NONE, true);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SLEEP_TIME_MS, getBeanClass(), "Sleep time", "The sleep time in milliseconds."));
    }

    @Override
    public void validateBean(Bean b) throws BeanValidationException {
        // The cast requires the bean to be a SleepAction. The check is strictly less than zero, so
        // 0 ms passes and -1 ms is rejected.
        if (((SleepAction)b).getSleepTimeMs()<0) {
            throw new BeanValidationException("The sleep time must be a value of 0 or greater.");
        }
    }
}
