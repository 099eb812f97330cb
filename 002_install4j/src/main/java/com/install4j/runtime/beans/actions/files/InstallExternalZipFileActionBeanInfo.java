/*
 * Describes the action that installs an external ZIP file's contents, reusing the extract-ZIP base
 * class and adding overwrite and uninstall settings plus three Windows-category options. Because
 * the 'Uninstall files' action reverts this action, the uninstall mode and shared-file settings
 * govern how installed files are treated later. getExtractionOperation supplies the verb
 * "installed" where the extract action uses "extracted".
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.actions.AbstractExtractZipFileActionBeanInfo;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class InstallExternalZipFileActionBeanInfo extends AbstractExtractZipFileActionBeanInfo {
    private static final String PROPERTY_OVERWRITE_MODE = "overwriteMode";
    private static final String PROPERTY_UNINSTALL_MODE = "uninstallMode";
    private static final String PROPERTY_SHARED = "shared";
    private static final String PROPERTY_DELAY = "delay";
    private static final String PROPERTY_TRIGGER_REBOOT = "triggerReboot";

    public InstallExternalZipFileActionBeanInfo() {
        super("Install content of a ZIP file",
                "Installs the content of an external ZIP file to an arbitrary location. This action will be "
                        + "automatically reverted by the 'Uninstall files' action.",
                "ZIP files and archives", true, true,
                null, InstallExternalZipFileAction.class);

        // These descriptors have no visibility discriminator or action-list keys, so they are
        // always offered, unlike the same-named options of the copy action.
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_OVERWRITE_MODE,
                this.getBeanClass(), "Overwrite mode", "How to handle an existing destination file."));

        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_UNINSTALL_MODE, this.getBeanClass(),
                "Uninstall mode", "The mode how the uninstaller should handle files created with this action."));

        this.addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_SHARED,
                this.getBeanClass(), "Shared file", "If the file should be registered as a shared file.")));

        // Unlike the copy action's wording, this text names the sys.rebootRequired variable as the
        // signal of a deferred replacement.
        this.addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_DELAY,
                this.getBeanClass(), "Delay if necessary", "If selected and a destination file cannot be replaced, the operation "
                        + "will be scheduled for the next reboot. The variable sys.rebootRequired will be set to Boolean.TRUE in this case.")));

        // Only matters together with the delay option: without a deferred replacement there is
        // nothing to reboot for.
        this.addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_TRIGGER_REBOOT,
                this.getBeanClass(), "Trigger reboot if required", "If selected and an operation is delayed until reboot, the user will "
                        + "be asked for a reboot automatically at the end of installation.")));
    }

    @Override
    protected String getExtractionOperation() {
        return "installed";
    }
}
