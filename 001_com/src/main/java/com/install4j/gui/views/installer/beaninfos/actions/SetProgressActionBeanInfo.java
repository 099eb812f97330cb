/*
 * Describes the action that changes the installer's progress bar. The change type property selects
 * the kind of change, and the percent value, timer period and timer maximum are each made its
 * children with a visibility discriminator. Each child is therefore shown only for the change
 * types it applies to. setVisibleForChangeTypes builds those discriminators from a list of allowed
 * ProgressChangeType constants, and no validation is declared.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.VisibilityDiscriminator;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.actions.control.ProgressChangeType;
import com.install4j.runtime.beans.actions.control.SetProgressAction;

public class SetProgressActionBeanInfo extends ActionBeanInfo {

    private static final String PROGRESS_CHANGE_TYPE = "progressChangeType";
    private static final String PERCENT_VALUE = "percentValue";
    private static final String TIMER_PERIOD = "timerPeriod";
    private static final String TIMER_MAX_PERCENT_VALUE = "timerMaxPercentValue";

    public SetProgressActionBeanInfo() {
        super("Set the progress bar", "Change the value of the progress bar or set it to indeterminate mode.", "Control", true, false, null, SetProgressAction.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROGRESS_CHANGE_TYPE, getBeanClass(), "Type of change",
                "Change the progress bar either to a percentage value, add progress, set it to indeterminate mode, start a timer, or return from indeterminate mode and show the last percentage value."));

        // The percent value is visible for ADD_PERCENT and SET_PERCENT; both timer properties
        // below are visible only for SET_TIMER.
        addPropertyDescriptor(setVisibleForChangeTypes(Install4JPropertyDescriptor.create(PERCENT_VALUE, getBeanClass(),
                "Percent value", "The progress value from 0 to 100. This property is only used when a percentage value is set or added."), new ProgressChangeType[]{ProgressChangeType.ADD_PERCENT, ProgressChangeType.SET_PERCENT}));

        addPropertyDescriptor(setVisibleForChangeTypes(Install4JPropertyDescriptor.create(TIMER_PERIOD, getBeanClass(),
                "Timer period", "The time in milliseconds for one percent. This property is only used when the timer is started."),
                new ProgressChangeType[]{ProgressChangeType.SET_TIMER}));

        addPropertyDescriptor(setVisibleForChangeTypes(Install4JPropertyDescriptor.create(TIMER_MAX_PERCENT_VALUE, getBeanClass(),
                "Timer maximum value", "The maximum progress value to be set by the timer. This property is only used when the timer is started."),
                new ProgressChangeType[]{ProgressChangeType.SET_TIMER}));

        // Registers ProgressChangeType as an enum class after the three dependent descriptors that
        // rely on its constants.
        BeanInfoUtil.registerEnumClasses(new Class[]{ProgressChangeType.class}, this);

    }

    /**
     * Sets PROGRESS_CHANGE_TYPE as the parent and attaches a discriminator that captures
     * changeTypes. isVisible casts the value it receives to ProgressChangeType and returns true on
     * the first matching constant. For example, with {ADD_PERCENT, SET_PERCENT} and the value
     * SET_TIMER, neither entry matches and the loop ends in false. A null value also gives false,
     * and a value of any other type throws ClassCastException.
     */
    private Install4JPropertyDescriptor setVisibleForChangeTypes(Install4JPropertyDescriptor pd, final ProgressChangeType[] changeTypes) {
        pd.setParentProperty(PROGRESS_CHANGE_TYPE);
        pd.setVisibilityDiscriminator(new VisibilityDiscriminator() {
            @Override
            public boolean isVisible(Bean bean, Object value) {
                ProgressChangeType changeType = (ProgressChangeType) value;
                for (int i = 0; i < changeTypes.length; i++) {
                    ProgressChangeType c = changeTypes[i];
                    // Enum constants are singletons, so comparing identity with == is enough.
                    if (changeType == c) {
                        return true;
                    }
                }
                return false;
            }
        });
        return pd;
    }
}
