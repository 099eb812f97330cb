/*
 * Describes the file chooser form component to the editor on top of the shared file chooser base.
 * The constructor adds a "use file filter" switch and two properties that depend on it, a filter
 * name and a list of extensions, then the shared file chooser descriptors. validateBean runs the
 * base checks first and then requires both filter properties to be filled in, but only when the
 * filter is switched on.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.gui.views.installer.beaninfos.util.DirectoryScreenUtil;
import com.install4j.runtime.beans.formcomponents.FileChooserComponent;

public class FileChooserComponentBeanInfo extends AbstractFileChooserComponentBeanInfo {

    private static final Class beanClass = FileChooserComponent.class;

    private static final String useFileFilterProperty = "useFileFilter";
    private static final String fileFilterNameProperty = "fileFilterName";
    private static final String filteredExtensionsProperty = "filteredExtensions";

    public FileChooserComponentBeanInfo() {
        super("File chooser", "A file chooser with an optional leading label. The user selection is saved to a variable.", 
                "Special selectors and displays", null, beanClass);

        // This switch is the property that the two filter descriptors below are made dependent on.
        addPropertyDescriptor(applyChooserCategory(Install4JPropertyDescriptor.create(useFileFilterProperty,
                getBeanClass(), "Use file filter",
                "If a file filter should be used. Configure the file filter in the nested properties once you enable " +
                "this option.")));
        addPropertyDescriptor(BeanInfoUtil.makeDependentOn(useFileFilterProperty, Install4JPropertyDescriptor.create(
                fileFilterNameProperty, getBeanClass(), "File filter name",
                "The name of the file filter. If empty, all files are selectable.")));
        // The trailing "file extension" argument is the descriptor's context string; the
        // description also gets the shared extension hint appended.
        addPropertyDescriptor(BeanInfoUtil.makeDependentOn(useFileFilterProperty, Install4JPropertyDescriptor.create(
                filteredExtensionsProperty, getBeanClass(), "Filtered file extension",
                "The list of the filtered file extension. If empty, all files are selectable." +
                        BeanInfoUtil.extensionHint("file extensions"),
                "file extension")));
        // Adds the shared file chooser descriptors under the "file" name, passing null and true as
        // the remaining arguments.
        DirectoryScreenUtil.addFileChooserDescriptors(this, "file", null, true);
    }

    @Override
    protected String getChooserKind() {
        return "File";
    }

    /**
     * The base validation runs first, so its failures are reported before the filter checks.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        FileChooserComponent component = (FileChooserComponent) bean;
        // With the filter enabled, an empty name or an empty extension list fails validation; with
        // it disabled, both may stay empty.
        if (component.isUseFileFilter()) {
            checkNotEmpty(fileFilterNameProperty, bean);
            checkNotEmpty(filteredExtensionsProperty, bean);
        }
    }
}
