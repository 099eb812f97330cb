/*
 * Describes the main Install files action. The constructor passes metadata up and adds install
 * icons. It then registers the shared filter and resolver scripts, a size-calculator script, four
 * further options and the shared additional properties, in that order. It finishes by binding the
 * action to the installation screen, defaulting the failure strategy to QUIT and setting the error
 * message to the FileCorrupted i18n key.
 */
package com.install4j.runtime.beans.actions;

import com.install4j.api.beaninfo.FailureStrategy;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.FilesBeanUtil;
import com.install4j.runtime.beans.screens.InstallationScreen;

@BeanInfo
public class InstallFilesActionBeanInfo extends AbstractInstallFilesActionBeanInfo {
    private static final String PROPERTY_INSTALL_RUNTIME = "installRuntime";
    private static final String PROPERTY_VALIDATE_APPLICATION_ID = "validateApplicationId";
    private static final String PROPERTY_CHECK_FREE_SPACE = "checkFreeSpace";
    private static final String PROPERTY_SIZE_CALCULATOR_SCRIPT = "sizeCalculatorScript";
    private static final String PROPERTY_SAVE_DOWNLOADED_FILES = "saveDownloadedFiles";

    public InstallFilesActionBeanInfo() {
        super("Install files", "Install all files in the distribution tree that are contained in the selected installation components.", null, true, false, null, InstallFilesAction.class);

        FilesBeanUtil.addInstallIcons(this);

        addCommonScriptDescriptors();
        // The script gets the computed default size as a long named defaultSize and returns a
        // long; for example, returning defaultSize + 1048576 reports 1 MiB more than the default.
        ScriptPropertyDescriptor sizeCalculator = ScriptPropertyDescriptor.create(PROPERTY_SIZE_CALCULATOR_SCRIPT, getBeanClass(),
                "Installation size calculator",
                "Expression or script that calculates a custom installation size in bytes. The default size in bytes is passed as a parameter.",
                long.class, new ScriptParameter("defaultSize", long.class));
        sizeCalculator.setCodeGalleryTags("sizeCalculator");
        // categoryHandlers puts this script in the same Handlers category as the two shared
        // scripts added just before.
        addPropertyDescriptor(categoryHandlers(sizeCalculator));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_VALIDATE_APPLICATION_ID, getBeanClass(),
                "Validate application id",
                "Check if another application is installed in the selected directory or if the application is not the correct target for an add-on installer. If you have an \"installation location\" screen, you don't have to select this option."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_CHECK_FREE_SPACE, getBeanClass(),
                "Insufficient disk space warning",
                "Show a warning message if there is no sufficient disk space for the installation on the selected target drive."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INSTALL_RUNTIME, getBeanClass(),
                "Install runtime",
                "Create the installation directory and install the install4j runtime. If your installer just modifies some folders and does not need launchers, an uninstaller or custom installer applications, you can deselect this option and use other " +
                        "installation roots in the distribution tree to install files."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SAVE_DOWNLOADED_FILES, getBeanClass(),
                "Save downloaded files",
                "If this property is set and the action downloads files it will try to place them next to the media file. In this case, the installer won't have to download the files again if it is invoked another time."));

        // Called after this class's own options, so the shared properties follow them in
        // registration order.
        addCommonAdditionalProperties();

        // Passed as a class name string rather than a Class object.
        setInstallerTargetScreen(InstallationScreen.class.getName());
        // Failure defaults to QUIT; none of the other bean infos here set a failure strategy.
        setDefaultFailureStrategy(FailureStrategy.QUIT);
        // Refers to the FileCorrupted localization key rather than fixed text.
        setDefaultErrorMessage("${i18n:FileCorrupted}");
    }
}
