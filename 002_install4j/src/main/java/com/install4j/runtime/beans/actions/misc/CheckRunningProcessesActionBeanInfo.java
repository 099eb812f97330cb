/*
 * Describes the action that looks for running launchers and other executables, with properties for
 * the close strategy, an optional Ignore button, a close timeout and a dialog message. It defaults
 * to no elevation and to quitting on failure. As a SequenceValidator, it proposes index 0 for any
 * action list and reports no barrier for any pair of beans.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.FailureStrategy;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.SequenceValidator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

import java.util.List;

@BeanInfo
public class CheckRunningProcessesActionBeanInfo extends SystemActionBeanInfo implements SequenceValidator {
    private static final String PROPERTY_INCLUDE_LAUNCHERS = "includeLaunchers";
    private static final String PROPERTY_ADDITIONAL_EXECUTABLES = "additionalExecutables";
    private static final String PROPERTY_CLOSE_STRATEGY = "closeStrategy";
    private static final String PROPERTY_ALLOW_IGNORE = "allowIgnore";
    private static final String PROPERTY_TIME_OUT = "timeOut";
    private static final String PROPERTY_MESSAGE = "message";

    public CheckRunningProcessesActionBeanInfo() {
        // Category "Miscellaneous", multiple instances supported, installed files not required and
        // no sort key.
        super("Check for running processes", "Check for installed launchers and additional running processes on Windows and macOS.", "Miscellaneous", true, false, null, CheckRunningProcessesAction.class);
        setDefaultActionElevationType(ActionElevationType.NONE, true);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INCLUDE_LAUNCHERS, getBeanClass(),
                "Include launchers",
                "If selected, the operation will check for running launchers in the current installation directory."));

        // Relative entries are matched by file name alone: for "bin/app.exe", any running app.exe
        // matches wherever it lives. Prefixing the installation-directory variable ties an entry
        // to that location instead.
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_ADDITIONAL_EXECUTABLES, getBeanClass(),
                "Additional executables",
                BeanInfoUtil.getMultipleFilesHelp("additional executables", "that should be checked") + " From relative files, only the file name is used for comparison. This enables checking for executables with an unknown location. To reference executables relative to your installation directory, please prefix them with ${installer:sys.installationDir}/. This is an optional property.",
                FileSelectionMode.FILES_ONLY));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_CLOSE_STRATEGY, getBeanClass(),
                "Close strategy",
                "The strategy used when processes are running."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ALLOW_IGNORE, getBeanClass(),
                "Ignore button",
                "Add an \"Ignore\" button to the dialog. The action will return successfully if the user clicks this button."));

        // The value is in milliseconds and applies to the soft close strategy. For example, 5000
        // allows five seconds for processes to close.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_TIME_OUT, getBeanClass(),
                "Time out for close in ms",
                "The time out for the soft close strategy in milliseconds."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_MESSAGE, getBeanClass(),
                "Message",
                "The message to be displayed at the top of the dialog."));

        // A failure in this check defaults to quitting rather than continuing.
        setDefaultFailureStrategy(FailureStrategy.QUIT);
    }

    /**
     * Returns 0 for any bean and any list, including an empty one, so the suggested insertion
     * point is always the start of the list.
     */
    @Override
    public int getInsertIndex(Bean bean, List actions) {
        return 0;
    }

    /**
     * Returns false for every action and target pair, so no bean is reported as a barrier for this
     * action.
     */
    @Override
    public boolean isBarrier(Bean actionBean, Bean targetBean) {
        return false;
    }
}
