/*
 * Describes the directory chooser form component for the editor. The constructor registers the
 * border title, the standard directory and the enter-key option in the chooser category. It then
 * adds the shared directory-chooser properties from DirectorySelectorUtil, and finally the
 * writable check in the user input category. The abstract file-chooser superclass calls
 * getFileTypeVerbose to get the word for what this chooser selects.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.formcomponents.AbstractFileChooserComponentBeanInfo;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.DirectorySelectorUtil;

@BeanInfo
public class DirectoryChooserComponentBeanInfo extends AbstractFileChooserComponentBeanInfo {
    /**
     * These property names are public so other code can use the same strings that the descriptors
     * are created with. Each one has to match a bean property of DirectoryChooserComponent.
     */
    public static final String PROPERTY_DIRECTORY_DESCRIPTION = "directoryDescription";
    public static final String PROPERTY_STANDARD_DIRECTORY_NAME = "standardDirectoryName";
    public static final String PROPERTY_ONLY_WRITABLE = "onlyWritable";
    public static final String PROPERTY_NEXT_ON_ENTER = "nextOnEnter";

    /**
     * Kept as a typed constant; the constructor passes it to the superclass through a raw Class
     * cast.
     */
    private static final Class<DirectoryChooserComponent> BEAN_CLASS = DirectoryChooserComponent.class;

    public DirectoryChooserComponentBeanInfo() {
        super("Directory chooser", "A directory chooser with an optional leading label. The user selection is saved to a variable.", FormComponentCategories.SPECIAL_SELECTORS, null, (Class)BEAN_CLASS);

        // categoryChooser puts the descriptor in the chooser category in place and returns it, so
        // the create call can be wrapped inline.
        addPropertyDescriptor(categoryChooser(Install4JPropertyDescriptor.create(PROPERTY_DIRECTORY_DESCRIPTION, getBeanClass(), "Border title", "The description of the kind of directory that the user should select, in a few words, e.g. \"ABC directory\". This will be shown in a titled border around the text field." +
                "<p>A border title should not be set together with a leading label.</p>")));

        addPropertyDescriptor(categoryChooser(Install4JPropertyDescriptor.create(PROPERTY_STANDARD_DIRECTORY_NAME, getBeanClass(), "Standard directory",
                "A directory name that should be appended to the user selection in the directory browser. Should be empty if an existing directory has to be selected.")));
        addPropertyDescriptor(categoryChooser(Install4JPropertyDescriptor.create(PROPERTY_NEXT_ON_ENTER, getBeanClass(), "Next screen on enter",
                "If selected and the user hits the enter key while the text field is focused, the next screen is activated.")));

        // Adds the shared directory-chooser descriptors, with "directory" as the word used in
        // their texts. It runs before onlyWritable, so onlyWritable is registered after all of
        // them.
        DirectorySelectorUtil.initOptionalDirectoryChooserBean(this, "directory", null, true);

        // Unlike the properties above, this flag goes into the shared user input category rather
        // than the chooser category.
        addPropertyDescriptor(FormComponentUtil.categoryUserInput(Install4JPropertyDescriptor.create(PROPERTY_ONLY_WRITABLE, getBeanClass(), "Only accept writable directories", "If selected, non-writable directories will be rejected.")));
    }

    /**
     * Overrides the superclass hook and returns the word for the kind of item this chooser
     * selects.
     */
    @Override
    protected String getFileTypeVerbose() {
        return "Directory";
    }

}
