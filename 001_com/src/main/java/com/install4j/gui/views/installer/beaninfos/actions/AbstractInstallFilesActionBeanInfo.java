/*
 * Supplies building blocks for the settings of file-installing actions. The constructor registers
 * nothing itself. Subclasses call the final methods addInstallProperties and addScriptProperties
 * to pick which property groups they get. The install group adds a show-file-names flag and two
 * reboot-related flags. The script group adds two scripts, each taking a FileInfo parameter,
 * placed in the "Handlers" category.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.context.FileInfo;
import com.install4j.gui.views.installer.beaninfos.support.PropertyDescriptorHelper;

import java.io.File;

public class AbstractInstallFilesActionBeanInfo extends ActionBeanInfo {

    private static final String directoryResolverScriptProperty = "directoryResolverScript";
    private static final String fileFilterScriptProperty = "fileFilterScript";
    private static final String showFileNamesProperty = "showFileNames";
    private static final String delayProperty = "delay";
    private static final String triggerRebootProperty = "triggerReboot";

    public AbstractInstallFilesActionBeanInfo(String name, String displayName, String category, boolean hasEditor, boolean canEnable, Integer windowStyle, Class beanClass) {
        super(name, displayName, category, hasEditor, canEnable, windowStyle, beanClass);
    }

    /**
     * Properties are registered in this order: show file names, then delay, then trigger reboot.
     * The last two are marked through PropertyDescriptorHelper.asRebootProperty.
     */
    protected final void addInstallProperties() {
        addPropertyDescriptor(Install4JPropertyDescriptor.create(showFileNamesProperty, getBeanClass(), "Show file names", "If selected, the names of the files that are installed will be shown during the installation."));
        addPropertyDescriptor(PropertyDescriptorHelper.asRebootProperty(Install4JPropertyDescriptor.create(delayProperty, getBeanClass(), "Delay if necessary", "If selected and a destination file cannot be replaced, the operation will be scheduled for the next reboot. The context method <tt>isRebootRequired()</tt> will return <tt>true</tt> in this case.")));
        addPropertyDescriptor(PropertyDescriptorHelper.asRebootProperty(Install4JPropertyDescriptor.create(triggerRebootProperty, getBeanClass(), "Trigger reboot if required", "If selected and an operation is delayed until reboot, the user will be asked for a reboot automatically at the end of installation.")));
    }

    protected final void addScriptProperties() {
        // The file filter must return a boolean. Its code gallery tag "fileFilter" differs from
        // its property name "fileFilterScript".
        ScriptPropertyDescriptor fileFilterScriptDescriptor = ScriptPropertyDescriptor.create(fileFilterScriptProperty, getBeanClass(), "File filter", "Expression or script that is invoked for each file to decide whether to install the file or not.", Boolean.TYPE, new ScriptParameter[]{new ScriptParameter("fileInfo", FileInfo.class)});
        fileFilterScriptDescriptor.setCodeGalleryTags(new String[]{"fileFilter"});
        addPropertyDescriptor(asHandlersProperty(fileFilterScriptDescriptor));
        // Unlike the filter, the directory resolver script returns a File. It is registered after
        // the file filter, so it appears second in the Handlers category.
        final ScriptPropertyDescriptor directoryResolverScriptDescriptor = ScriptPropertyDescriptor.create(directoryResolverScriptProperty, getBeanClass(), "Directory resolver", "Expression or script that resolves the actual installation directory separately for each installed file. Return <tt>null</tt>, if you would like to choose the standard installation directory for a file.", File.class, new ScriptParameter[]{new ScriptParameter("fileInfo", FileInfo.class)});
        directoryResolverScriptDescriptor.setCodeGalleryTags(new String[]{"directoryResolver"});
        addPropertyDescriptor(asHandlersProperty(directoryResolverScriptDescriptor));
    }

    /**
     * This is protected and final so that subclasses can put their own descriptors into the same
     * "Handlers" category. It returns the same descriptor so calls can be nested.
     */
    protected final Install4JPropertyDescriptor asHandlersProperty(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Handlers");
        return descriptor;
    }
}
