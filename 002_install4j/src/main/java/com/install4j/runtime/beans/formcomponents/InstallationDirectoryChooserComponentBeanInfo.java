/*
 * Declares the editable properties of the installation directory chooser form component. The
 * disk-space options go into a "Disk Space" category, and the directory and application checks go
 * into an "Application ID" category. Two small helpers set the category and return the same
 * descriptor, so each one can wrap a create call inline. The all-users exemption is nested under
 * the writable check through BeanInfoUtil.reparent, and the shared directory chooser properties
 * are added last. The component reports itself as focusable to the leading label base.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.DirectorySelectorUtil;

@BeanInfo
public class InstallationDirectoryChooserComponentBeanInfo extends LeadingLabelComponentBeanInfo {
    /**
     * Public names of the bean properties that the constructor registers, so other code can refer
     * to them by the same strings.
     */
    public final static String PROPERTY_SHOW_REQUIRED_DISK_SPACE = "showRequiredDiskSpace";
    public final static String PROPERTY_SHOW_FREE_DISK_SPACE = "showFreeDiskSpace";
    public final static String PROPERTY_CHECK_FREE_SPACE = "checkFreeSpace";
    public final static String PROPERTY_SUGGEST_APP_DIR = "suggestAppDir";
    public final static String PROPERTY_EXISTING_DIR_WARNING = "existingDirWarning";
    public final static String PROPERTY_VALIDATE_APPLICATION_ID = "validateApplicationId";

    public final static String PROPERTY_CHECK_WRITABLE = "checkWritable";
    private static final Class<InstallationDirectoryChooserComponent> BEAN_CLASS = InstallationDirectoryChooserComponent.class;
    public final static String PROPERTY_NO_WRITABLE_CHECK_IF_INSTALLING_FOR_ALL_USERS = "noWritableCheckIfInstallingForAllUsers";

    public InstallationDirectoryChooserComponentBeanInfo() {
        super("Installation directory chooser", "An installation directory chooser with an optional display of required and free space." +
                " The user selection is set as the installation directory.",
                "Special selectors and displays", null, BEAN_CLASS);

        // categorySpace sets the category on the freshly created descriptor and returns that
        // instance, so creation, categorisation and registration happen in one expression.
        addPropertyDescriptor(categorySpace(Install4JPropertyDescriptor.create(PROPERTY_CHECK_FREE_SPACE, getBeanClass(), "Insufficient disk space warning",
                "Show a warning message if there is no sufficient disk space for the installation on the selected target drive.")));
        addPropertyDescriptor(categorySpace(Install4JPropertyDescriptor.create(PROPERTY_SHOW_REQUIRED_DISK_SPACE, getBeanClass(), "Show required disk space",
                "Show the disk space required for the installation. You should switch this off if your installation includes other data sources.")));
        addPropertyDescriptor(categorySpace(Install4JPropertyDescriptor.create(PROPERTY_SHOW_FREE_DISK_SPACE, getBeanClass(), "Show free disk space",
                "Show the disk space that is available on the selected drive or partition. This setting is only effective for Windows, macOS and Linux.")));

        // From here on, the descriptors are placed in the "Application ID" category through
        // categoryId, and this includes the writable check.
        addPropertyDescriptor(categoryId(Install4JPropertyDescriptor.create(PROPERTY_SUGGEST_APP_DIR, getBeanClass(), "Suggest application directory",
                "When the user chooses a directory, always append the default application directory configured in the media file wizard. You should only switch this off " +
                        "if you substitute a different installation directory in the screen validation.")));
        addPropertyDescriptor(categoryId(Install4JPropertyDescriptor.create(PROPERTY_EXISTING_DIR_WARNING, getBeanClass(), "Existing directory warning",
                "Ask the user whether to install the application in the selected directory if it already exists and the installation is not an update.")));
        addPropertyDescriptor(categoryId(Install4JPropertyDescriptor.create(PROPERTY_VALIDATE_APPLICATION_ID, getBeanClass(), "Validate application id",
                "Check if another application is installed in the selected directory or if the application is not the correct target for an add-on installer.")));

        addPropertyDescriptor(categoryId(Install4JPropertyDescriptor.create(PROPERTY_CHECK_WRITABLE, getBeanClass(), "Check if directory is writable",
                "Check if the directory is writable with the currently available privileges and show a warning message if it is not. If you deselect this option, " +
                        "and the directory is not writable, you should execute a \"Request privileges\" action before installing files to the installation directory.")));

        // The checkWritable descriptor must already be added before this call, because reparent
        // nests the all-users exemption beneath it as a sub-option of the writable check.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_CHECK_WRITABLE, Install4JPropertyDescriptor.create(PROPERTY_NO_WRITABLE_CHECK_IF_INSTALLING_FOR_ALL_USERS, getBeanClass(),
                "Do not check when installing for all users",
                "If the installer variable \"sys.installForAllUsers\" has been set to true, do not perform the check if the installation directory is writable. " +
                        "This is relevant if you have a \"Installation scope chooser form component or screen and you have a \"Request privileges\" action later in " +
                        "the project that will obtain the necessary privileges.")));

        // Called after every component-specific property, so the shared directory chooser
        // properties are registered after them and use "installation directory" as the descriptive
        // text.
        DirectorySelectorUtil.initDirectoryChooserBean(this, "installation directory", null, true);
    }

    /**
     * Changes the given descriptor in place and returns the same object for chaining; it never
     * creates a new descriptor.
     */
    private static Install4JPropertyDescriptor categorySpace(Install4JPropertyDescriptor result) {
        result.setPropertyCategory("Disk Space");
        return result;
    }

    /**
     * Works the same way as categorySpace, but sets the "Application ID" category.
     */
    private static Install4JPropertyDescriptor categoryId(Install4JPropertyDescriptor result) {
        result.setPropertyCategory("Application ID");
        return result;
    }

    /**
     * The leading label base calls this from its constructor, before this class's constructor body
     * runs. A constant return value does not depend on any instance field, so the request-focus
     * property is added.
     */
    @Override
    protected boolean isFocusable() {
        return true;
    }
}
