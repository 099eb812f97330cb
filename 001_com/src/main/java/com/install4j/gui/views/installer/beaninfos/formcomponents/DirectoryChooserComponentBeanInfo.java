/*
 * Describes the directory chooser form component to the editor on top of the shared file chooser
 * base, which receives the name, description, "Special selectors and displays" category and bean
 * class. The constructor adds a new-folder option in the chooser category and a spaces option in
 * the Unix category. Shared directory chooser descriptors come from DirectoryScreenUtil, and
 * getChooserKind reports "Directory" to the base.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.DirectoryScreenUtil;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorHelper;
import com.install4j.runtime.beans.formcomponents.DirectoryChooserComponent;

public class DirectoryChooserComponentBeanInfo extends AbstractFileChooserComponentBeanInfo {

    private static final Class beanClass = DirectoryChooserComponent.class;

    private static final String allowSpacesOnUnixProperty = "allowSpacesOnUnix";
    private static final String allowNewFolderCreationProperty = "allowNewFolderCreation";

    public DirectoryChooserComponentBeanInfo() {
        super("Directory chooser", "A directory chooser with an optional leading label. The user " +
                "selection is saved to a variable.", "Special selectors and displays", null, beanClass);

        // Controls whether the dialog opened by the chooser button offers a button for creating
        // new directories.
        addPropertyDescriptor(applyChooserCategory(Install4JPropertyDescriptor.create(allowNewFolderCreationProperty,
                getBeanClass(), "Allow new folder creation",
                "If selected, the directory chooser that is displayed with the chooser button will feature " +
                "a button to create new directories.")));

        // Placed in the Unix category because the check it switches off only concerns Unix and
        // Linux installers, where a directory name with spaces leads to an error message.
        addPropertyDescriptor(PropertyDescriptorHelper.applyUnixCategory(
                Install4JPropertyDescriptor.create(allowSpacesOnUnixProperty,
                getBeanClass(), "Allow spaces in directory name",
                "If selected, spaces are valid characters in the selected directory name for Unix/Linux installers, otherwise " +
                "an error message is displayed if the user chooses a directory with spaces in it.")));
        
        // Adds the shared directory chooser descriptors under the "directory" name, passing null
        // and true as the remaining arguments.
        DirectoryScreenUtil.addDirectoryChooserDescriptors(this, "directory", null, true);
    }

    /**
     * The kind string is handed to the file chooser base, which shares its code between the file
     * and directory choosers.
     */
    @Override
    protected String getChooserKind() {
        return "Directory";
    }

}
