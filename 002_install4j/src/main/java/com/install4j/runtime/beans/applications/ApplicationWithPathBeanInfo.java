/*
 * Adds the executable's name, target directory, Unix file mode and macOS bundle name to the common
 * application properties, with matching validation. The constructor passes false to the base so
 * those four groups are registered first. It then registers the common descriptors only if its own
 * addDescriptors flag is true. validateBean runs the base check first and then the executable,
 * Unix mode and macOS checks in turn. The first failing check throws a BeanValidationException.
 */
package com.install4j.runtime.beans.applications;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.CategoryUtil;

public abstract class ApplicationWithPathBeanInfo extends ApplicationBeanInfo {

    public static final String PROPERTY_EXECUTABLE_NAME = "executableName";
    public static final String PROPERTY_EXECUTABLE_DIRECTORY = "executableDirectory";

    private static final String PROPERTY_UNIX_MODE = "unixMode";
    private static final String PROPERTY_USE_CUSTOM_MACOS_EXECUTABLE_NAME = "useCustomMacosExecutableName";
    private static final String PROPERTY_CUSTOM_MACOS_EXECUTABLE_NAME = "customMacosExecutableName";

    /**
     * Descriptions embed getApplicationName(), which reads the bean descriptor's display name. So
     * these descriptors are built after the super constructor has returned.
     */
    protected ApplicationWithPathBeanInfo(String beanClassName, String bundleName, Class<? extends ApplicationWithPath> beanClass, boolean addDescriptors) {
        super(beanClassName, bundleName, beanClass, false);
        addPropertyDescriptor(executableProperty(Install4JPropertyDescriptor.create(PROPERTY_EXECUTABLE_NAME, getBeanClass(),
                "Executable name",
                "The name of the executable for the " + getApplicationName() + ". Please enter a name without any path components and without a file extension.", "noInstallerVariables")));
        // Directory-only file selection. An empty value shows "[Runtime directory]" because the
        // executable then goes to the .install4j runtime directory.
        addPropertyDescriptor(executableProperty(FilePropertyDescriptor.create(PROPERTY_EXECUTABLE_DIRECTORY, getBeanClass(),
                "Executable directory", "The directory to which the executable of the " + getApplicationName() + " will be written. If empty, it will be placed in the <tt>.install4j</tt> runtime directory.", FileSelectionMode.DIRECTORIES_ONLY, "noInstallerVariables")).setEmptyMessage("[Runtime directory]"));
        addPropertyDescriptor(categoryUnix(Install4JPropertyDescriptor.create(PROPERTY_UNIX_MODE, getBeanClass(),
                "Unix mode",
                "The executable mode for the " + getApplicationName() + " on Unix.")));
        addPropertyDescriptor(CategoryUtil.categoryMacos(Install4JPropertyDescriptor.create(PROPERTY_USE_CUSTOM_MACOS_EXECUTABLE_NAME, getBeanClass(),
                "Use custom application bundle name",
                "If selected, a different application bundle name is used on macOS. Executable names on macOS are localizable. Otherwise, the value of the \"Executable name\" property is used for the application bundle name.")));
        // The custom bundle name is nested under its boolean switch. validateBean requires it only
        // when that switch is selected.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_USE_CUSTOM_MACOS_EXECUTABLE_NAME, Install4JPropertyDescriptor.create(PROPERTY_CUSTOM_MACOS_EXECUTABLE_NAME, getBeanClass(),
                "Custom application bundle name",
                "The application bundle name to be used for macOS media files. Bundle names on macOS are shown in the Finder and are localizable. " +
                        "For example, the executable name could be set to <tt>${i18n:myLauncherName(${compiler:sys.fullName})}</tt> where <tt>myLauncherName</tt> is an " +
                        "i18n message with value \"Launcher for {0}\".", "noInstallerVariables"
        )));
        if (addDescriptors) {
            addDescriptors();
        }
    }

    /**
     * Lower-cases the bean's display name for use inside sentences. For example, a display name
     * "Installer" yields "... for the installer."
     */
    private String getApplicationName() {
        return getBeanDescriptor().getDisplayName().toLowerCase();
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The base check runs first, so a missing progress title is reported before any executable
        // or Unix mode problem.
        super.validateBean(bean);
        validateExecutableProperties(bean);
        // The emptiness check runs before the octal pattern test, so an empty mode is reported by
        // checkNotEmpty rather than by the pattern message.
        checkNotEmpty(PROPERTY_UNIX_MODE, bean);
        ApplicationWithPath app = (ApplicationWithPath) bean;
        // The trimmed value must be three octal digits: "755" and " 644 " pass, while "0755", "75"
        // and "789" are rejected.
        if (!app.getUnixMode().trim().matches("[0-7]{3}")) {
            throw new BeanValidationException("The unix mode must consist of 3 octal digits.", PROPERTY_UNIX_MODE);
        }
        // When the custom macOS name is not used, an empty custom name is accepted.
        if (app.isUseCustomMacosExecutableName()) {
            checkNotEmpty(PROPERTY_CUSTOM_MACOS_EXECUTABLE_NAME, bean);
        }
    }

    /**
     * Overridable hook. By default only the executable name must be non-empty; the directory may
     * be empty.
     */
    protected void validateExecutableProperties(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_EXECUTABLE_NAME, bean);
    }

    /**
     * Overridable hook that decides where executable-related descriptors are placed. By default it
     * forwards to categoryExecutable, which sets CATEGORY_EXECUTABLE and returns the same
     * descriptor.
     */
    protected Install4JPropertyDescriptor executableProperty(Install4JPropertyDescriptor propertyDescriptor) {
        return categoryExecutable(propertyDescriptor);
    }

    protected Install4JPropertyDescriptor categoryExecutable(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory(CATEGORY_EXECUTABLE);
        return propertyDescriptor;
    }
}
