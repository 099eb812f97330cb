/*
 * Shared bean-info base for the actions that install files. The constructor forwards all metadata
 * to SystemActionBeanInfo and then sets ELEVATE as the default elevation type. Subclasses call the
 * two protected helpers from their own constructors to register the shared descriptors.
 * addCommonScriptDescriptors adds a boolean file-filter script and a File-returning
 * directory-resolver script, each taking a FileInfo parameter and placed in the Handlers category.
 * addCommonAdditionalProperties adds file-name display, certificate acceptance and two Windows
 * options. Descriptors are registered in call order, so each subclass sets their position among
 * its own properties by when it calls the helpers.
 */
package com.install4j.runtime.beans.actions;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.context.FileInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

import java.io.File;

public class AbstractInstallFilesActionBeanInfo extends SystemActionBeanInfo {
    private static final String PROPERTY_DIRECTORY_RESOLVER_SCRIPT = "directoryResolverScript";
    private static final String PROPERTY_FILE_FILTER_SCRIPT = "fileFilterScript";
    private static final String PROPERTY_SHOW_FILE_NAMES = "showFileNames";
    private static final String PROPERTY_DELAY = "delay";
    private static final String PROPERTY_TRIGGER_REBOOT = "triggerReboot";

    public AbstractInstallFilesActionBeanInfo(String name, @HtmlText String description, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class<? extends AbstractInstallFilesAction> beanClass) {
        super(name, description, category, multipleInstancesSupported, installedFilesRequired, sortKey, beanClass);

        // Set after super returns, so every subclass constructor starts from ELEVATE as the
        // default elevation type.
        setDefaultActionElevationType(ActionElevationType.ELEVATE);
    }

    protected final void addCommonAdditionalProperties() {
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SHOW_FILE_NAMES, getBeanClass(),
                "Show file names",
                "If selected, the names of the files that are installed will be shown during the installation."));

        // Built through ActionUtil, so this descriptor is defined in one place and lands in the
        // error-handling category rather than among these properties.
        ActionUtil.addAcceptAllCertificatesProperty(this);

        // Wrapped by CategoryUtil.categoryWindows, like the reboot trigger below, which files both
        // under the Windows category.
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_DELAY, getBeanClass(),
                "Delay if necessary",
                "If selected and a destination file cannot be replaced, the operation will be scheduled for the next reboot. The context method <tt>isRebootRequired()</tt> will return <tt>true</tt> in this case.")));

        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_TRIGGER_REBOOT, getBeanClass(),
                "Trigger reboot if required",
                "If selected and an operation is delayed until reboot, the user will be asked for a reboot automatically at the end of installation.")));

    }

    /**
     * Both scripts receive the current FileInfo. The filter returns boolean, and the resolver
     * returns a File, where null keeps the standard directory.
     */
    protected final void addCommonScriptDescriptors() {
        ScriptPropertyDescriptor fileFilterScript = ScriptPropertyDescriptor.create(PROPERTY_FILE_FILTER_SCRIPT, getBeanClass(),
                "File filter",
                "Expression or script that is invoked for each file to decide whether to install the file or not.",
                boolean.class, new ScriptParameter("fileInfo", FileInfo.class));
        fileFilterScript.setCodeGalleryTags("fileFilter");
        addPropertyDescriptor(categoryHandlers(fileFilterScript));

        ScriptPropertyDescriptor directoryResolverScript = ScriptPropertyDescriptor.create(PROPERTY_DIRECTORY_RESOLVER_SCRIPT, getBeanClass(),
                "Directory resolver",
                "Expression or script that resolves the actual installation directory separately for each installed file. Return <tt>null</tt>, if you would like to choose the standard installation directory for a file.",
                File.class, new ScriptParameter("fileInfo", FileInfo.class));
        directoryResolverScript.setCodeGalleryTags("directoryResolver");
        addPropertyDescriptor(categoryHandlers(directoryResolverScript));
    }

    /**
     * Mutates the passed descriptor in place and returns that same instance, so it can wrap a
     * create call directly inside addPropertyDescriptor.
     */
    protected final Install4JPropertyDescriptor categoryHandlers(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Handlers");
        return pd;
    }
}
