/*
 * Describes the action that installs an external ZIP file's content, so the editor can show and
 * edit it. On top of the properties the ZIP base class supplies, it adds an overwrite mode, an
 * uninstall mode and three Windows-only flags. It then registers the two enum types imported for
 * those modes. getTargetKind returns "installed", the counterpart of "extracted" in the plain
 * extraction bean info built on the same base.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.context.OverwriteMode;
import com.install4j.api.context.UninstallMode;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorHelper;
import com.install4j.runtime.beans.actions.files.InstallExternalZipFileAction;

public class InstallExternalZipFileActionBeanInfo extends AbstractExtractZipFileActionBeanInfo {

    private static final String overwriteModeProperty = "overwriteMode";
    private static final String uninstallModeProperty = "uninstallMode";
    private static final String sharedProperty = "shared";
    /**
     * The help texts make the reboot trigger depend on an operation having been delayed until
     * reboot, which only the delay flag allows.
     */
    private static final String delayProperty = "delay";
    private static final String triggerRebootProperty = "triggerReboot";

    public InstallExternalZipFileActionBeanInfo() {
        super("Install content of a ZIP file",
              "Installs the content of an external ZIP file to an arbitrary location. This action will be automatically reverted by the 'Uninstall files' action.",
              "ZIP files",
              true,
              true,
              null,
              InstallExternalZipFileAction.class);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(overwriteModeProperty, getBeanClass(),
                "Overwrite mode",
                "How to handle an existing destination file."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(uninstallModeProperty, getBeanClass(),
                "Uninstall mode",
                "The mode how the uninstaller should handle files created with this action."));

        // The descriptor returned by markWindowsOnly is the one registered, so the Windows-only
        // marking applies to what the editor receives. The same wrapping is repeated for the delay
        // and reboot flags.
        addPropertyDescriptor(PropertyDescriptorHelper.markWindowsOnly(Install4JPropertyDescriptor.create(sharedProperty, getBeanClass(),
                "Shared file",
                "If the file should be registered as a shared file.")));

        addPropertyDescriptor(PropertyDescriptorHelper.markWindowsOnly(Install4JPropertyDescriptor.create(delayProperty, getBeanClass(),
                "Delay if necessary",
                "If selected and a destination file cannot be replaced, the operation will be scheduled for the next reboot. The variable sys.rebootRequired will be set to Boolean.TRUE in this case.")));

        addPropertyDescriptor(PropertyDescriptorHelper.markWindowsOnly(Install4JPropertyDescriptor.create(triggerRebootProperty, getBeanClass(),
                "Trigger reboot if required",
                "If selected and an operation is delayed until reboot, the user will be asked for a reboot automatically at the end of installation.")));

        // Registers the OverwriteMode and UninstallMode enum classes with this bean info, one per
        // call, each passed as a one-element array.
        BeanInfoUtil.registerEnumTypes(new Class[] {
                OverwriteMode.class
        }, this);

        BeanInfoUtil.registerEnumTypes(new Class[] {
                UninstallMode.class
        }, this);
    }

    @Override
    protected String getTargetKind() {
        return "installed";
    }
}
