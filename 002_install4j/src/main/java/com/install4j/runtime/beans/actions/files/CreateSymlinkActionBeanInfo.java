/*
 * Describes the create-symbolic-link action for the editor. The constructor registers the link
 * target, the link file, removal on uninstall and a Windows opt-in, and defaults the action to
 * elevation. validateBean requires both the target and the link file to be non-empty.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

@BeanInfo
public class CreateSymlinkActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_FILE = "file";
    private static final String PROPERTY_LINK_FILE = "linkFile";
    private static final String PROPERTY_REMOVE_ON_UNINSTALL = "removeOnUninstall";
    private static final String PROPERTY_EXECUTE_ON_WINDOWS = "executeOnWindows";
    /**
     * Starts with a space so it can be appended right after a sentence: "Creates a symbolic link."
     * plus this text yields a single two-sentence description.
     */
    private static final String WINDOWS_ELEVATION_DESCRIPTION = " On Windows, symlinks can by default only be created "
            + "with elevated privileges.";

    public CreateSymlinkActionBeanInfo() {
        super("Create a symbolic link",
                "Creates a symbolic link." + WINDOWS_ELEVATION_DESCRIPTION,
                "File operations", true, false,
                null, CreateSymlinkAction.class);
        // Elevation is the default because, as the description says, Windows by default only
        // creates symlinks with elevated privileges.
        setDefaultActionElevationType(ActionElevationType.ELEVATE);
        this.addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, this.getBeanClass(),
                "File", "The file or directory that the symbolic link should point to.", FileSelectionMode.FILES_AND_DIRECTORIES));
        // Built with the generic descriptor factory, unlike the target above which uses
        // FilePropertyDescriptor with files and directories selectable.
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_LINK_FILE, this.getBeanClass(),
                "Link file", "The link file that should be created. Relative files will be resolved relative to the installation directory."));
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_REMOVE_ON_UNINSTALL, this.getBeanClass(),
                "Remove on uninstall", "If the link should be deleted by the 'Uninstall files' action in the uninstaller."));
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_EXECUTE_ON_WINDOWS, this.getBeanClass(),
                "Execute on Windows",
                "If the action should also be executed on Windows. On Windows, symlinks can by default only be created "
                        + "with elevated privileges."
        ));
    }

    /**
     * The checks run in order, so an empty target is reported before an empty link file.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        this.checkNotEmpty(PROPERTY_FILE, bean);
        this.checkNotEmpty(PROPERTY_LINK_FILE, bean);
    }
}
