/*
 * Describes an action that schedules an installer that has already been downloaded, so that it
 * runs later. It registers the installer file, its version, an option to check for a newer
 * installation and extra arguments. Three retry settings follow, grouped under one category.
 * Validation requires only the installer file and the version.
 */
package com.install4j.runtime.beans.actions.update;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

@BeanInfo
public class ScheduleUpdateActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_INSTALLER_FILE = "installerFile";
    private static final String PROPERTY_VERSION = "version";
    private static final String PROPERTY_ARGUMENTS = "arguments";
    /**
     * Property names are passed unchanged to the descriptor factory, so each constant must match a
     * property of ScheduleUpdateAction.
     */
    private static final String PROPERTY_MAX_TRIES = "maxTries";
    private static final String PROPERTY_MAX_CANCEL_COUNTS = "maxCancelCount";
    private static final String PROPERTY_RETRY_INHIBITION_MINUTES = "retryInhibitionMinutes";
    private static final String PROPERTY_CHECK_NEWER_VERSION = "checkNewerVersion";
    /**
     * Category label shared by the three retry descriptors, so they appear together in one group.
     */
    private static final String INSTALLATION_ERROR_HANDLING = "Installation Error Handling";

    public ScheduleUpdateActionBeanInfo() {
        super("Schedule update installation", "Schedule a downloaded media file to be started upon the next start of a launcher configured accordingly or by calling UpdateChecker.executeScheduledUpdate().", "Update", true, false, null, ScheduleUpdateAction.class);
        // Scheduling needs no elevation by default. The second argument's meaning is defined by
        // the superclass.
        setDefaultActionElevationType(ActionElevationType.NONE, true);

        // The installer file and version are the two core inputs, and the only ones validateBean
        // requires.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INSTALLER_FILE, getBeanClass(), "Installer file", "The downloaded installer or macOS single bundle archive."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_VERSION, getBeanClass(), "Version", "The version of the new installer."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_CHECK_NEWER_VERSION, getBeanClass(), "Check for newer installation", "Check directly before execution of the installation if a newer version has been installed in the meantime."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ARGUMENTS, getBeanClass(), "Installer arguments", "Optional additional arguments that should be passed to the installer."));

        // The maximum tries, maximum cancel count and inhibition minutes settings all get the same
        // category through setPropertyCategory, which returns the descriptor, so the call can sit
        // inline.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_MAX_TRIES, getBeanClass(), "Maximum retries on error", "The maximum number of the times the installer will be executed if an error occurs during installation.").setPropertyCategory(INSTALLATION_ERROR_HANDLING));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_MAX_CANCEL_COUNTS, getBeanClass(), "Maximum retries on cancel", "The maximum number of the times the installer will be executed if it was canceled by the user.").setPropertyCategory(INSTALLATION_ERROR_HANDLING));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_RETRY_INHIBITION_MINUTES, getBeanClass(), "Retry inhibition in minutes", "The duration without retry after an error or cancel event.").setPropertyCategory(INSTALLATION_ERROR_HANDLING));
    }

    /**
     * The arguments, retry counts, inhibition time and newer-version flag are left unchecked, so
     * empty or zero values pass validation.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_INSTALLER_FILE, bean);
        checkNotEmpty(PROPERTY_VERSION, bean);
    }
}
