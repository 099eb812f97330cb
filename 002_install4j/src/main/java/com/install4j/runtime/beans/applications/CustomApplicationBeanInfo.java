/*
 * Declares the editable properties of a custom installer application and how they are checked. The
 * constructor registers descriptors for executable creation, single-instance mode, window title,
 * cancel message, working directory and Windows execution level, then calls addDescriptors.
 * Dependent settings are nested under the flag that enables them, either by reparent or by the
 * overridden executableProperty. Validation runs the superclass checks and then adds a rule for
 * the working directory. It also checks executable settings only when an executable will be
 * created. initializeBean gives new beans a default window title.
 */
package com.install4j.runtime.beans.applications;

import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class CustomApplicationBeanInfo extends ApplicationWithPathBeanInfo implements BeanInitializer {
    private static final String PROPERTY_WINDOW_TITLE = "windowTitle";
    private static final String PROPERTY_CHANGE_WORKING_DIR = "changeWorkingDir";
    private static final String PROPERTY_WORKING_DIR = "workingDir";
    private static final String PROPERTY_VISTA_EXECUTION_LEVEL = "vistaExecutionLevel";
    private static final String PROPERTY_SHOW_CANCEL_MESSAGE = "showCancelMessage";
    private static final String PROPERTY_CANCEL_MESSAGE = "cancelMessage";
    private static final String PROPERTY_SINGLE_INSTANCE = "singleInstance";
    public static final String PROPERTY_CREATE_EXECUTABLE = "createExecutable";

    public CustomApplicationBeanInfo() {
        // The last argument is false here, while the uninstaller and export-with-path infos pass
        // true.
        super("Custom application",
                "A custom installer application is installed by the installer. Users can start it manually or it can be executed programmatically from your own code via the API.",
                CustomApplication.class, false);

        addPropertyDescriptor(categoryExecutable(Install4JPropertyDescriptor.create(PROPERTY_CREATE_EXECUTABLE, getBeanClass(),
                "Create executable",
                "If selected, an executable for this installer application will be created. If not selected, this application launcher can only be invoked with the <tt>com.install4j.api.launcher.ApplicationLauncher</tt> API or an automatic launcher integration." +
                        "<p>" + "For macOS single bundles, executables for installer applications are never created." + "</p>")));

        // Because executableProperty is overridden below, this descriptor ends up as a child of
        // createExecutable rather than standing at the top level.
        addPropertyDescriptor(executableProperty(Install4JPropertyDescriptor.create(PROPERTY_SINGLE_INSTANCE, getBeanClass(),
                "Single instance",
                "If checked the application will ensure at startup that there is only one instance running per user account.")
        ));

        addPropertyDescriptor(categoryGuiOptions(Install4JPropertyDescriptor.create(PROPERTY_WINDOW_TITLE, getBeanClass(),
                "Window title",
                "The title of the application window.")));
        addPropertyDescriptor(categoryGuiOptions(Install4JPropertyDescriptor.create(PROPERTY_SHOW_CANCEL_MESSAGE, getBeanClass(),
                "Show message when user cancels",
                "If selected, a message will be shown when the user cancels the installer application by clicking on the \"Cancel\" button or closing the application frame.")));
        // Nesting the message text under showCancelMessage ties it to that checkbox in the
        // property tree.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_SHOW_CANCEL_MESSAGE, Install4JPropertyDescriptor.create(PROPERTY_CANCEL_MESSAGE, getBeanClass(),
                "Cancel message",
                "The message that is shown if the user cancels the installer application by clicking on the \"Cancel\" button or closing the application frame. The options that are presented to the user are \"Cancel\" or \"Continue\".")));

        addPropertyDescriptor(categoryExecutionOptions(Install4JPropertyDescriptor.create(PROPERTY_CHANGE_WORKING_DIR, getBeanClass(),
                "Change working directory",
                "If selected the working directory will be changed to the value in 'Working directory' at startup.")));
        // The working directory is a directories-only file property, nested under its enabling
        // flag; the "noInstallerVariables" string is passed as its context argument.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_CHANGE_WORKING_DIR, FilePropertyDescriptor.create(PROPERTY_WORKING_DIR, getBeanClass(),
                "Working directory",
                "The working directory to be used when 'Change working directory' is selected.",
                FileSelectionMode.DIRECTORIES_ONLY, "noInstallerVariables")));

        addPropertyDescriptor(categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_VISTA_EXECUTION_LEVEL, getBeanClass(),
                "Execution level",
                "The execution level for this application. If you want to modify files in the installation direction, you most likely need administrator rights. This is only relevant for Windows Vista and higher.")));

        // Runs after this class's own descriptors have been added, so those are registered first.
        addDescriptors();
    }

    /**
     * Every descriptor routed through this method is made a child of the createExecutable property
     * and returned for chaining. This includes singleInstance above.
     */
    @Override
    protected Install4JPropertyDescriptor executableProperty(Install4JPropertyDescriptor descriptor) {
        return descriptor.setParentProperty(PROPERTY_CREATE_EXECUTABLE);
    }

    /**
     * The superclass checks run first, so their exceptions take precedence. A directory is then
     * demanded only while changeWorkingDir is true; with the flag off, an empty workingDir passes.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);

        if (((Boolean) getPropertyValue(PROPERTY_CHANGE_WORKING_DIR, bean)).booleanValue()) {
            checkNotEmpty(PROPERTY_WORKING_DIR, bean);
        }
    }

    /**
     * When createExecutable is false, the superclass checks for executable settings are skipped
     * entirely. Settings for an executable that will not be built therefore cannot fail
     * validation.
     */
    @Override
    protected void validateExecutableProperties(Bean bean) throws BeanValidationException {
        if (((CustomApplication) bean).isCreateExecutable()) {
            super.validateExecutableProperties(bean);
        }
    }

    /**
     * Gives each newly created bean the window title expression ${compiler:sys.fullName} instead
     * of leaving it unset.
     */
    @Override
    public void initializeBean(Bean bean) {
        ((CustomApplication) bean).setWindowTitle("${compiler:sys.fullName}");
    }
}
