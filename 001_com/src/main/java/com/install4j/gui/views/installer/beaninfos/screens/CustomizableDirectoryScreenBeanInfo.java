/*
 * Describes the customizable directory selection screen. The CustomizableScreenBeanInfo
 * constructor runs first; because hasInfoText returns true and the subtitle is not hidden, it
 * registers title, subtitle and info text. This constructor then adds five directory properties
 * and hands the bean to DirectoryScreenUtil for shared directory setup. Validation checks title,
 * subtitle and variable name, in that order.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.DirectoryScreenUtil;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorHelper;
import com.install4j.gui.views.installer.beaninfos.formcomponents.FormComponentUtil;
import com.install4j.runtime.beans.screens.CustomizableDirectoryScreen;

public class CustomizableDirectoryScreenBeanInfo extends CustomizableScreenBeanInfo {

    public CustomizableDirectoryScreenBeanInfo() {
        super("Directory selection", "A screen that asks the user to select a directory. All displayed messages are configurable.",
                "Customizable screens", true, false, null, CustomizableDirectoryScreen.class);
        // The description descriptor is passed through applyDefaults before it is added, while the
        // other descriptors here are added as created.
        addPropertyDescriptor(PropertyDescriptorHelper.applyDefaults(Install4JPropertyDescriptor.create(directoryDescriptionProperty, getBeanClass(), "Directory description",
                "The description of the kind of directory that use should select in a few words, e.g. \"ABC directory\".")));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(initialDirectoryProperty, getBeanClass(), "Initial directory",
                "The initially selected directory. Can be empty if no directory should be initially selected."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(standardDirectoryNameProperty, getBeanClass(), "Standard directory",
                "A directory name that should be appended to the user selection in the directory browser. Should be empty if an existing directory has to be selected."));
        // Typed as a String variable because the selected directory is stored under this name when
        // the user leaves the screen; both this property and onlyWritable are placed in the user
        // input category.
        addPropertyDescriptor(FormComponentUtil.categoryUserInput(Install4JPropertyDescriptor.create(variableNameProperty, getBeanClass(), "Variable name for selection",
                "The name of the variable to which the selected directory is saved when the user advances to the next screen.",
                "variableName").setVariableValueClass(String.class)));
        addPropertyDescriptor(FormComponentUtil.categoryUserInput(Install4JPropertyDescriptor.create(onlyWritableProperty, getBeanClass(), "Only accept writable directories",
                "If selected, non-writable directories will be rejected.")));

        // Called last, after the five properties above are registered.
        DirectoryScreenUtil.initDirectoryBean(this, "directory", null, false);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The superclass checks title and subtitle before the variable name is checked.
        super.validateBean(bean);
        checkNotEmpty(variableNameProperty, bean);
    }

    @Override
    protected boolean hasInfoText() {
        return true;
    }

    private static final String directoryDescriptionProperty = "directoryDescription";
    private static final String variableNameProperty = "variableName";
    private static final String initialDirectoryProperty = "initialDirectory";
    private static final String standardDirectoryNameProperty = "standardDirectoryName";
    private static final String onlyWritableProperty = "onlyWritable";
}
