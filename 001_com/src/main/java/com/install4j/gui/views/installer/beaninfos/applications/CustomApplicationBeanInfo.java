/*
 * Builds the editor description of a custom installer application. The constructor adds
 * descriptors in a fixed order: window title and the cancel-message pair under the general
 * category, then the working-directory pair under startup, then the execution level under
 * execution. It then registers the execution-level enum type and closes setup with
 * finishDescriptorSetup. Validation extends the inherited checks with a required executable name.
 * initializeBean gives a newly created bean a default window title.
 */
package com.install4j.gui.views.installer.beaninfos.applications;

import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.applications.CustomApplication;
import com.install4j.runtime.beans.applications.VistaExecutionLevel;

public class CustomApplicationBeanInfo extends ApplicationWithPathBeanInfo implements BeanInitializer {

    /**
     * Each name is passed with the bean class to the descriptor factories, so it has to match a
     * property of CustomApplication.
     */
    private static final String WINDOW_TITLE_PROPERTY = "windowTitle";
    private static final String CHANGE_WORKING_DIR_PROPERTY = "changeWorkingDir";
    private static final String WORKING_DIR_PROPERTY = "workingDir";
    private static final String VISTA_EXECUTION_LEVEL_PROPERTY = "vistaExecutionLevel";
    private static final String SHOW_CANCEL_MESSAGE_PROPERTY = "showCancelMessage";
    private static final String CANCEL_MESSAGE_PROPERTY = "cancelMessage";

    public CustomApplicationBeanInfo() {
        // The trailing flag is false here, while UninstallerApplicationBeanInfo passes true to the
        // same parent constructor.
        super("Custom application",
                "A custom installer application is installed by the installer. " +
                        "Users can start it manually or it can be executed programmatically from your own code via the API.",
                CustomApplication.class, false);

        addPropertyDescriptor(applyGeneralCategory(Install4JPropertyDescriptor.create(WINDOW_TITLE_PROPERTY, getBeanClass(), "Window title",
                "The title of the application window.")));

        addPropertyDescriptor(applyGeneralCategory(Install4JPropertyDescriptor.create(SHOW_CANCEL_MESSAGE_PROPERTY,
                getBeanClass(), "Show message when user cancels",
                "If selected, a message will be shown when the user cancels the installer application by clicking on " +
                        "the \"Cancel\" button or closing the application frame.")));
        // The cancel message gets no category of its own. BeanInfoUtil.dependOn instead ties it to
        // the show-cancel-message property, whose name is passed first.
        addPropertyDescriptor(BeanInfoUtil.dependOn(SHOW_CANCEL_MESSAGE_PROPERTY, Install4JPropertyDescriptor.create(CANCEL_MESSAGE_PROPERTY,
                getBeanClass(), "Cancel message",
                "The message that is shown if the user cancels the installer application by clicking on " +
                        "the \"Cancel\" button or closing the application frame. The options that are presented to the user " +
                        "are \"Cancel\" or \"Continue\".")));

        // The change-working-directory flag and the working directory are added as a pair. The
        // directory's description refers back to this flag by its display name.
        addPropertyDescriptor(applyStartupCategory(Install4JPropertyDescriptor.create(CHANGE_WORKING_DIR_PROPERTY, getBeanClass(), "Change working directory",
                "If selected the working directory will be changed to the value in 'Working directory' at startup.")));
        // DIRECTORIES_ONLY limits the chooser for the working directory to folders.
        addPropertyDescriptor(applyStartupCategory(FilePropertyDescriptor.create(WORKING_DIR_PROPERTY, getBeanClass(), "Working directory",
                "The working directory to be used when 'Change working directory' is selected.", FileSelectionMode.DIRECTORIES_ONLY)));

        addPropertyDescriptor(applyExecutionCategory(Install4JPropertyDescriptor.create(VISTA_EXECUTION_LEVEL_PROPERTY,
                getBeanClass(), "Execution level",
                "The execution level for this application. If you want to modify files in the installation direction, " +
                        "you most likely need administrator rights. This is only relevant for Windows Vista and higher.")));
        // Registers VistaExecutionLevel with this bean info, because the execution-level
        // descriptor above uses that enum type.
        BeanInfoUtil.registerEnumClasses(new Class[]{VistaExecutionLevel.class}, this);

        // Runs after every descriptor and the enum registration. Any new descriptor belongs above
        // this call.
        finishDescriptorSetup();
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Inherited checks run first. If they throw, the executable-name check is never reached.
        super.validateBean(bean);
        // Rejects a bean whose executableName property is empty, by throwing
        // BeanValidationException. The name is written as a literal because no constant for it
        // exists in this class.
        checkNotEmpty("executableName", bean);
    }

    /**
     * The cast assumes the framework passes a CustomApplication, and any other bean type fails
     * with ClassCastException. The title is stored as the literal text of the compiler variable
     * reference.
     */
    @Override
    public void initializeBean(Bean bean) {
        ((CustomApplication) bean).setWindowTitle("${compiler:sys.fullName}");
    }
}
