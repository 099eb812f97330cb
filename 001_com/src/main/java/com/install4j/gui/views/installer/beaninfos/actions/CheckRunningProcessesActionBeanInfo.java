/*
 * Describes the action that looks for running launchers and other executables on Windows, with GUI
 * control only. The constructor adds six properties, sets QUIT as the default failure strategy,
 * and registers the CloseStrategy enum used by the close-strategy property. As a SequenceValidator
 * it answers two placement questions. isBarrier returns false, and getInsertIndex returns 0 for
 * any bean and list, which is the first position.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.FailureStrategy;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.SequenceValidator;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.actions.misc.CheckRunningProcessesAction;
import com.install4j.runtime.beans.actions.misc.CloseStrategy;

import java.util.List;

public class CheckRunningProcessesActionBeanInfo extends ActionBeanInfo implements SequenceValidator {

    private static final String INCLUDE_LAUNCHERS_PROPERTY = "includeLaunchers";
    private static final String ADDITIONAL_EXECUTABLES_PROPERTY = "additionalExecutables";
    private static final String CLOSE_STRATEGY_PROPERTY = "closeStrategy";
    private static final String ALLOW_IGNORE_PROPERTY = "allowIgnore";
    private static final String TIME_OUT_PROPERTY = "timeOut";
    private static final String MESSAGE_PROPERTY = "message";

    public CheckRunningProcessesActionBeanInfo() {
        super("Check for running processes on Windows",
                "Check for installed launchers and additional running processes on Windows.",
                ActionCategories.MISCELLANEOUS_CATEGORY,
                true, false, null, CheckRunningProcessesAction.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                INCLUDE_LAUNCHERS_PROPERTY,
                getBeanClass(),
                "Include launchers",
                "If selected, the operation will check for running launchers in the current installation directory."
        ));
        // The help text is built by concatenation. Its pieces join into the reference
        // ${installer:sys.installationDir}/ shown to the user, and the text explains that relative
        // entries are matched by file name only.
        addPropertyDescriptor(FilePropertyDescriptor.create(
                ADDITIONAL_EXECUTABLES_PROPERTY,
                getBeanClass(),
                "Additional executables",
                BeanInfoUtil.fileListDescription("additional executables", "that should be checked") +
                        " From relative files, only the file name is used for comparison. " +
                        "This enables checking for executables with an unknown location. To reference " +
                        "executables relative to your installation directory, please prefix them " +
                        "with ${installer:" + "sys.installationDir" + "}/. This is an optional property.",
                FileSelectionMode.FILES_ONLY
        ));
        // The value shown for this property comes from the CloseStrategy enum registered at the
        // end of the constructor.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                CLOSE_STRATEGY_PROPERTY,
                getBeanClass(),
                "Close strategy",
                "The strategy used when processes are running."
        ));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                ALLOW_IGNORE_PROPERTY,
                getBeanClass(),
                "Ignore button",
                "Add an ignore button to the dialog. The action will return successfully if the user clicks this button."
        ));
        // According to its description, the value is in milliseconds and applies only to the soft
        // close strategy.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                TIME_OUT_PROPERTY,
                getBeanClass(),
                "Time out for close",
                "The time out for the soft close strategy in milliseconds."
        ));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                MESSAGE_PROPERTY,
                getBeanClass(),
                "Message",
                "The message to be displayed at the top of the dialog."
        ));
        // Replaces the default failure strategy from ActionBeanInfo with QUIT for this action.
        setDefaultFailureStrategy(FailureStrategy.QUIT);
        BeanInfoUtil.registerEnumClasses(new Class[]{CloseStrategy.class}, this);
    }

    /**
     * Returns false for every pair of beans, so this action is never treated as a barrier.
     */
    @Override
    public boolean isBarrier(Bean newBean, Bean existingBean) {
        return false;
    }

    /**
     * Ignores both arguments. For example, with three objects already in the list it still returns
     * 0, not 3, so the position is always the first slot.
     */
    @Override
    public int getInsertIndex(Bean bean, List objects) {
        return 0;
    }
}
