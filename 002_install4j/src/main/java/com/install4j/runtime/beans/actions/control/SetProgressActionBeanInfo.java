/*
 * Describes the set-progress action. A change-type property selects the mode, and three dependent
 * properties appear only for the modes that use them. The helper reparent makes each dependent a
 * child of the change-type property. It also installs a discriminator that compares the parent's
 * current value with a fixed list of ProgressChangeType constants.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

@BeanInfo
public class SetProgressActionBeanInfo extends SystemActionBeanInfo {

    private static final String PROPERTY_PROGRESS_CHANGE_TYPE = "progressChangeType";
    private static final String PROPERTY_PERCENT_VALUE = "percentValue";
    private static final String PROPERTY_TIMER_PERIOD = "timerPeriod";
    private static final String PROPERTY_TIMER_MAX_PERCENT_VALUE = "timerMaxPercentValue";

    public SetProgressActionBeanInfo() {
        super("Set the progress bar",
                "Change the value of the progress bar or set it to indeterminate mode.",
                "Control", true, false, null, SetProgressAction.class);
        setDefaultActionElevationType(ActionElevationType.NONE, true);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_PROGRESS_CHANGE_TYPE, getBeanClass(), "Type of change",
                "Change the progress bar either to a percentage value, add progress, set it to indeterminate mode, start a timer, or return from indeterminate mode and show the last percentage value."));
        // Visible for ADD_PERCENT and SET_PERCENT. For example, with the type set to SET_TIMER,
        // the discriminator finds no match in this list and hides the property.
        addPropertyDescriptor(reparent(Install4JPropertyDescriptor.create(PROPERTY_PERCENT_VALUE, getBeanClass(), "Percent value",
                        "The progress value from 0 to 100. This property is only used when a percentage value is set or added."),
                ProgressChangeType.ADD_PERCENT, ProgressChangeType.SET_PERCENT));
        // The timer period and timer maximum both pass only SET_TIMER, so they appear together and
        // only in timer mode.
        addPropertyDescriptor(reparent(Install4JPropertyDescriptor.create(PROPERTY_TIMER_PERIOD, getBeanClass(), "Timer period",
                        "The time in milliseconds for one percent. This property is only used when the timer is started."),
                ProgressChangeType.SET_TIMER));
        addPropertyDescriptor(reparent(Install4JPropertyDescriptor.create(PROPERTY_TIMER_MAX_PERCENT_VALUE, getBeanClass(), "Timer maximum value",
                        "The maximum progress value to be set by the timer. This property is only used when the timer is started."),
                ProgressChangeType.SET_TIMER));
    }

    /**
     * Modifies the given descriptor and returns it, so the call can be nested inside
     * addPropertyDescriptor. The varargs array is captured by the lambda and scanned on every
     * visibility check.
     */
    private Install4JPropertyDescriptor reparent(Install4JPropertyDescriptor descriptor, final ProgressChangeType... progressChangeTypes) {
        descriptor.setParentProperty(PROPERTY_PROGRESS_CHANGE_TYPE);
        descriptor.setVisibilityDiscriminator((b, value) -> {
            // The value is cast to ProgressChangeType. A null value matches none of the listed
            // constants, so the loop ends and the method returns false.
            final ProgressChangeType progressChangeType = (ProgressChangeType) value;
            for (ProgressChangeType changeType : progressChangeTypes) {
                // The comparison is by identity with each listed constant; the first match returns
                // true.
                if (progressChangeType == changeType) {
                    return true;
                }
            }
            return false;
        });
        return descriptor;
    }
}
