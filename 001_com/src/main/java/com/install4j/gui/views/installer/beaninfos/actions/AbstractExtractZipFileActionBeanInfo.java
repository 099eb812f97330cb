/*
 * Describes the settings of an action that extracts a zip file into a directory. The constructor
 * registers these properties: the zip file (files only), an entry filter script, the destination
 * directory (directories only), a progress flag, and file and directory UNIX modes. The help text
 * of the two mode properties is completed by the subclass through getExtractionOperation. Only the
 * zip file and the destination directory are required when the bean is validated.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.common.CategoryUtil;

import java.io.File;

public abstract class AbstractExtractZipFileActionBeanInfo extends ActionBeanInfo implements BeanValidator {

    private static final String zipFileProperty = "zipFile";
    private static final String fileFilterProperty = "fileFilter";
    private static final String destinationDirectoryProperty = "destinationDirectory";
    private static final String modeProperty = "mode";
    private static final String dirModeProperty = "dirMode";
    private static final String showProgressProperty = "showProgress";

    protected AbstractExtractZipFileActionBeanInfo(String name, String displayName, String category, boolean hasEditor, boolean canEnable, Integer windowStyle, Class beanClass) {
        super(name, displayName, category, hasEditor, canEnable, windowStyle, beanClass);

        addPropertyDescriptor(FilePropertyDescriptor.create(zipFileProperty, getBeanClass(), "Zip file", "The zip file that contains the content to be installed.", FileSelectionMode.FILES_ONLY));
        // The filter script must return a boolean and receives two parameters: the entry as a
        // File, and a boolean named directory that tells the script whether the entry is a
        // directory.
        addPropertyDescriptor(ScriptPropertyDescriptor.create(fileFilterProperty, getBeanClass(), "File filter script", "The file filter script is invoked for each entry in the ZIP file that is about to be processed by this action. The script is invoked for both directories and files, which are passed as <b>relative files</b>. You can return <tt>true</tt> if the file or directory should be processed or <tt>false</tt> if it should be excluded from processing. If you leave the script empty, all files and directories are processed." +
                "<p>Note that ZIP files have no hierarchical directory structure, so it is not guaranteed that you are passed directory entries before entries of contained files. This also means that by excluding a directory, you do not automatically exclude its contents, you have to check and reject each contained file as well.", Boolean.TYPE, new ScriptParameter[]{new ScriptParameter("file", File.class), new ScriptParameter("directory", Boolean.TYPE)}));
        addPropertyDescriptor(FilePropertyDescriptor.create(destinationDirectoryProperty, getBeanClass(), "Destination directory", "The destination directory. Relative directory information in the zip file will be added to this value. If the destination directory does not exist, it will be created.", FileSelectionMode.DIRECTORIES_ONLY));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(showProgressProperty, getBeanClass(), "Show progress", "If the action should show its progress with the progress bar and the detail message."));

        // getExtractionOperation is abstract and called from this constructor, so a subclass implementation
        // runs before that subclass's fields are set. For example, "installed" gives "The UNIX
        // access mode of installed files."
        addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create(modeProperty, getBeanClass(), "File access mode", "The UNIX access mode of " + getExtractionOperation() + " files.")));
        // getExtractionOperation is called a second time here, so an override should return the
        // same word on every call for the two descriptions to match.
        addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create(dirModeProperty, getBeanClass(), "Dir access mode", "The UNIX access mode of " + getExtractionOperation() + " directories.")));
    }

    /**
     * The returned word sits between "access mode of" and "files" or "directories" in the mode
     * help texts.
     */
    protected abstract String getExtractionOperation();

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only these two properties are checked. The filter script, the progress flag and both
        // access modes may be left empty.
        checkNotEmpty(zipFileProperty, bean);
        checkNotEmpty(destinationDirectoryProperty, bean);
    }
}
