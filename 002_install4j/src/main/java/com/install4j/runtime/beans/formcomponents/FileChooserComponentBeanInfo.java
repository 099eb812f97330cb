/*
 * Describes the file chooser form component. The constructor registers a file filter flag, then
 * the filter name and the extension list nested under that flag, then the shared file-chooser
 * properties from DirectorySelectorUtil. validateBean keeps the inherited checks and adds one
 * rule: when the filter flag is set, both nested filter properties must be filled.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.formcomponents.AbstractFileChooserComponentBeanInfo;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.DirectorySelectorUtil;

@BeanInfo
public class FileChooserComponentBeanInfo extends AbstractFileChooserComponentBeanInfo {
    private static final Class<FileChooserComponent> BEAN_CLASS = FileChooserComponent.class;

    /**
     * These names are private, unlike the directory chooser's constants, so only this class refers
     * to them.
     */
    private static final String PROPERTY_USE_FILE_FILTER = "useFileFilter";
    private static final String PROPERTY_FILE_FILTER_NAME = "fileFilterName";
    private static final String PROPERTY_FILTERED_EXTENSIONS = "filteredExtensions";

    public FileChooserComponentBeanInfo() {
        super("File chooser", "A file chooser with an optional leading label. The user selection is saved to a variable.", FormComponentCategories.SPECIAL_SELECTORS, null, (Class)BEAN_CLASS);

        addPropertyDescriptor(categoryChooser(Install4JPropertyDescriptor.create(PROPERTY_USE_FILE_FILTER, getBeanClass(),
                "Use file filter", "If a file filter should be used. Configure the file filter in the nested properties once you enable this option.")));

        // reparent is given the literal "useFileFilter", which equals PROPERTY_USE_FILE_FILTER. A
        // rename has to change both so the nested properties keep their parent.
        addPropertyDescriptor(BeanInfoUtil.reparent("useFileFilter", Install4JPropertyDescriptor.create(PROPERTY_FILE_FILTER_NAME, getBeanClass(),
                "File filter name", "The name of the file filter which is displayed to the user in the drop-down filter list of the file chooser.")));
        // The help text says *.xml, .xml and xml are equivalent, and appends the standard
        // string-array help for the extension list.
        addPropertyDescriptor(BeanInfoUtil.reparent("useFileFilter", Install4JPropertyDescriptor.create(PROPERTY_FILTERED_EXTENSIONS, getBeanClass(), "Filtered file extension",
                "The list of the filtered file extension. A file extension may be written as <tt>*.xml</tt>, <tt>.xml</tt> or <tt>xml</tt>, all three notations are equivalent." + BeanInfoUtil.getStringArrayHelp("file extensions"), "file extension")));

        // Adds the shared file-chooser descriptors, with "file" as the word used in their texts.
        DirectorySelectorUtil.initFileChooserBean(this, "file", null, true);
    }

    @Override
    protected String getFileTypeVerbose() {
        return "File";
    }

    /**
     * Inherited checks run first, so their errors are reported before the filter errors. The
     * filter name is checked before the extensions, so when both are empty the error names the
     * filter name. With the filter off, neither is checked, even if both are empty.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        FileChooserComponent component = (FileChooserComponent) bean;
        if (component.isUseFileFilter()) {
            checkNotEmpty(PROPERTY_FILE_FILTER_NAME, component);
            checkNotEmpty(PROPERTY_FILTERED_EXTENSIONS, component);
        }
    }
}
