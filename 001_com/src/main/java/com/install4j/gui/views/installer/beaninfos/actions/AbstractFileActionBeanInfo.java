/*
 * Describes the settings of an action that works on a set of files and directories. The
 * constructor registers three properties in this order: the files selection, a file filter script
 * and a directory filter script. The display name and help clause of the files property come from
 * subclass hooks. A subclass may also call addFilesRootProperty to nest a resolution choice under
 * the files property. Validation requires only the files property.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.common.BeanInfoUtil;

import java.io.File;

public abstract class AbstractFileActionBeanInfo extends ActionBeanInfo implements BeanValidator {

    /**
     * These names are protected so that subclasses can reparent or check their own properties
     * against the same names.
     */
    protected static final String filesProperty = "files";
    protected static final String fileFilterProperty = "fileFilter";
    protected static final String directoryFilterProperty = "directoryFilter";
    protected static final String filesRootProperty = "filesRoot";

    protected AbstractFileActionBeanInfo(String name, String displayName, Class beanClass, String category) {
        super(name, displayName, category, true, false, null, beanClass);

        // getFilesDisplayName and getFilesOperationClause are called from this constructor, so overrides must not
        // read subclass fields, which are still unset at that point.
        addPropertyDescriptor(FilePropertyDescriptor.create(filesProperty, getBeanClass(), getFilesDisplayName(), BeanInfoUtil.getMultipleFilesHelp("files and directories", getFilesOperationClause()), FileSelectionMode.FILES_AND_DIRECTORIES));

        // The file filter receives a single File parameter named file and must return a boolean.
        addPropertyDescriptor(ScriptPropertyDescriptor.create(fileFilterProperty, getBeanClass(), "File filter script", "The file filter script is invoked for each file " +
                "that is about to be processed by this action. The script is not invoked for directories. You can return <tt>true</tt> if the file should be processed or <tt>false</tt> if it should be excluded from processing.", Boolean.TYPE, new ScriptParameter[]{new ScriptParameter("file", File.class)}));

        // The directory filter receives a single File parameter named directory and must return a
        // boolean.
        addPropertyDescriptor(ScriptPropertyDescriptor.create(directoryFilterProperty, getBeanClass(), "Directory filter script", "The directory filter script is invoked for each directory " +
                "that is about to be processed by this action. The script is not invoked for files. You can return <tt>true</tt> if the directory should be processed or <tt>false</tt> if it should be excluded from processing.", Boolean.TYPE, new ScriptParameter[]{new ScriptParameter("directory", File.class)}));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(filesProperty, bean);
    }

    /**
     * The returned clause is combined with "files and directories" by
     * BeanInfoUtil.getMultipleFilesHelp to build the help text of the files property.
     */
    protected abstract String getFilesOperationClause();

    /**
     * This is the default label of the files property. Overrides run during construction, so they
     * must not depend on subclass fields.
     */
    protected String getFilesDisplayName() {
        return "Files and directories";
    }

    /**
     * Nested under the files property and shown only in action lists with the "archive" key.
     */
    protected void addFilesRootProperty() {
        // The files property is registered in the constructor, so it already exists when a
        // subclass calls this and the new property can be reparented under it.
        addPropertyDescriptor(BeanInfoUtil.reparent(filesProperty, Install4JPropertyDescriptor.create(filesRootProperty, getBeanClass(), "Resolve relative files in",
                "Relative files can be resolved against the installation directory or against the root of the temporarily extracted archive.").setActionListShownKeys("archive")));
    }
}
