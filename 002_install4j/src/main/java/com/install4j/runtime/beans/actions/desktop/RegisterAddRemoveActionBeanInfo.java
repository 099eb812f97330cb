/*
 * Describes the Add/Remove registration action. The constructor sets the name, description and
 * category, defaults to elevation, and adds the item name, icon source and icon file descriptors.
 * The icon file is nested under the icon source through iconSourceParent and is shown only for the
 * custom source. initializeBean fills a new bean's item name from compiler variables. validateBean
 * later requires that name, so a bean whose default was cleared is rejected.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class RegisterAddRemoveActionBeanInfo extends SystemActionBeanInfo implements BeanInitializer, BeanValidator {
    private static final String PROPERTY_ITEM_NAME = "itemName";
    private static final String PROPERTY_ICON = "icon";
    private static final String PROPERTY_ICON_SOURCE = "iconSource";


    public RegisterAddRemoveActionBeanInfo() {
        // The description embeds ActionElevationType.NONE by string concatenation, so the text
        // shows whatever that constant's toString returns.
        super("Register Add/Remove item",
                "Register an Add/Remove item in the Windows software registry. <p>If this action runs with elevated privileges, the uninstaller will be started with " +
                        "elevated privileges by Windows and no unelevated actions can be performed. In the event that you need to execute processes without elevation, set the " +
                        "\"Action elevation type\" property to \"" + ActionElevationType.NONE + "\". Note that the Add/Remove item will be registered for the current user only in that case.</p>" +
                        "<p> This action will be automatically reverted by the 'Uninstall files' action.</p>",
                "Desktop integration", false, true, null,
                RegisterAddRemoveAction.class);
        setDefaultActionElevationType(ActionElevationType.ELEVATE, false);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ITEM_NAME, getBeanClass(), "Item name",
                "The name of the item that is displayed in the Windows software registry."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ICON_SOURCE, getBeanClass(), "Icon source",
                "The source of the icon in Windows software registry. You can use the icon of the installer or " +
                        "specify a custom .ico file."));
        // Wrapped by iconSourceParent, so this descriptor depends on the icon source value and is
        // hidden for any source other than IconSource.CUSTOM.
        addPropertyDescriptor(iconSourceParent(IconSource.CUSTOM, FilePropertyDescriptor.create(PROPERTY_ICON, getBeanClass(), "Icon file",
                "An optional icon file (*.ico).", FileSelectionMode.FILES_ONLY, BeanInfoUtil.ICO_SUFFIXES, "Image files")));
    }

    // Nests the descriptor under the icon source property, visible only for the given source
    private Install4JPropertyDescriptor iconSourceParent(IconSource iconSource, Install4JPropertyDescriptor descriptor) {
        descriptor.setParentProperty(PROPERTY_ICON_SOURCE);
        // The comparison is by identity, with o being the current icon source value. A null value
        // never equals CUSTOM, so the icon file is hidden in that case too.
        descriptor.setVisibilityDiscriminator((bean, o) -> o == iconSource);
        return descriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_ITEM_NAME, bean);
    }

    /**
     * The default is stored unresolved as ${compiler:...} variables: full name and version,
     * separated by one space. The cast assumes the bean is a RegisterAddRemoveAction, which is the
     * class passed to the super constructor.
     */
    @Override
    public void initializeBean(Bean bean) {
        ((RegisterAddRemoveAction) bean).setItemName("${compiler:sys.fullName} ${compiler:sys.version}");
    }
}
