/*
 * Configures the main file installation action in the editor. The constructor first lets the
 * progress helper configure this bean info and adds the script properties. It then adds a size
 * calculator script, five option properties and finally the install properties, in that sequence.
 * It ends by setting the target screen, a QUIT default failure strategy and a default localized
 * error message.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.FailureStrategy;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.ProgressScreenHelper;
import com.install4j.runtime.beans.actions.InstallFilesAction;
import com.install4j.runtime.beans.screens.InstallationScreen;

public class InstallFilesActionBeanInfo extends AbstractInstallFilesActionBeanInfo {

    private static final String installRuntimeProperty = "installRuntime";
    private static final String updateBundledJreProperty = "updateBundledJre";
    private static final String validateApplicationIdProperty = "validateApplicationId";
    private static final String checkFreeSpaceProperty = "checkFreeSpace";
    private static final String sizeCalculatorScriptProperty = "sizeCalculatorScript";
    private static final String saveDownloadedFilesProperty = "saveDownloadedFiles";

    public InstallFilesActionBeanInfo() {
        super("Install files",
              "Install all files in the distribution tree that are contained in the selected installation components.",
              null,
              true,
              false,
              null,
              InstallFilesAction.class);

        // Progress configuration is applied before any property descriptor is added.
        ProgressScreenHelper.configureProgress(this);

        addScriptProperties();

        // The script must yield a long and receives the default size as a long parameter named
        // defaultSize. For example, the expression defaultSize + 1048576 would report the default
        // size plus 1048576 bytes.
        ScriptPropertyDescriptor scriptPropertyDescriptor = ScriptPropertyDescriptor.create(sizeCalculatorScriptProperty, getBeanClass(),
                "Installation size calculator",
                "Expression or script that calculates a custom installation size in bytes. The default size in bytes is passed as a parameter.",
                long.class, new ScriptParameter[]{
                        new ScriptParameter("defaultSize", long.class)
                });

        // The code gallery tag is set on the plain descriptor, and asHandlersProperty then wraps
        // it; the wrapped result is what gets registered.
        scriptPropertyDescriptor.setCodeGalleryTags(new String[] { "sizeCalculator" });
        addPropertyDescriptor(asHandlersProperty(scriptPropertyDescriptor));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(validateApplicationIdProperty, getBeanClass(),
                "Validate application id",
                "Check if another application is installed in the selected directory or if the application is not the correct target for an add-on installer. If you have an \"installation location\" screen, you don't have to select this option."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(checkFreeSpaceProperty, getBeanClass(),
                "Insufficient disk space warning",
                "Show a warning message if there is not sufficient disk space for the installation on the selected target drive."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(installRuntimeProperty, getBeanClass(),
                "Install runtime",
                "Create the installation directory and install the install4j runtime. If your installer just modifies some folders and does not need launchers, an uninstaller or custom installer applications, you can deselect this option and use other installation roots in the distribution tree to install files."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(updateBundledJreProperty, getBeanClass(),
                "Update bundled JRE",
                "Update a bundled JRE if it already exists. If your application uses the JRE outside the generated launchers, an update of a bundled JRE might fail. In that case you can deselect this property to keep the old JRE and skip the update."));
        
        addPropertyDescriptor(Install4JPropertyDescriptor.create(saveDownloadedFilesProperty, getBeanClass(),
                "Save downloaded files",
                "If this property is set and the action downloads files it will try to place them next to the media file. In this case, the installer won't have to download the files again if it is invoked another time."));

        // The install properties are added after all the action-specific options, so they follow
        // them in the descriptor sequence.
        addInstallProperties();

        // The target screen is given as InstallationScreen's class name string rather than as a
        // class object.
        setInstallerTargetScreen(InstallationScreen.class.getName());
        // QUIT is the default failure strategy for this action. The default error message is the
        // ${i18n:FileCorrupted} key reference rather than literal text.
        setDefaultFailureStrategy( FailureStrategy.QUIT);
        setDefaultErrorMessage("${i18n:FileCorrupted}");
    }
}
