/*
 * Describes the action that downloads and installs one downloadable component on demand. The
 * constructor passes metadata up with multiple instances allowed and installed files not required.
 * It then registers descriptors in a fixed order: component id, the shared filter and resolver
 * scripts, progress display, the shared additional properties and a macOS single-bundle option. It
 * finishes by setting the icon. validateBean rejects a bean whose component id is empty.
 */
package com.install4j.runtime.beans.actions;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class DownloadAndInstallComponentActionBeanInfo extends AbstractInstallFilesActionBeanInfo implements BeanValidator {
    /**
     * Loaded once at class initialization and shared by every instance.
     */
    private static final BeanIconHolder ICON = IconLoader.loadBeanIcons("component_install.svg");

    private static final String PROPERTY_COMPONENT_ID = "componentId";
    private static final String PROPERTY_SHOW_PROGRESS = "showProgress";
    private static final String PROPERTY_INSTALL_IN_SINGLE_BUNDLE = "installInSingleBundle";

    public DownloadAndInstallComponentActionBeanInfo() {
        super("Download and install component",
                "Download a specified downloadable component and install it. This action only works for installation components that have been marked as \"downloadable\" on the \"Options\" tab of the installation component configuration." +
                        "<p><b>Note:</b> The \"Install Files\" action already downloads and installs all selected downloadable installation components. " +
                        "This action is intended for scenarios where an installation component has to be downloaded after the \"Install files\" action has run. For example, you could use this in a custom installer application to install optional files.</p>",
                null, true, false, null, DownloadAndInstallComponentAction.class);

        // The fourth argument is a context string; per the description, it limits the choices to
        // downloadable components.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_COMPONENT_ID, getBeanClass(),
                "Installation component",
                "The installation component to be downloaded. Only downloadable installation components are displayed",
                "downloadableComponent"));

        addCommonScriptDescriptors();

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SHOW_PROGRESS, getBeanClass(),
                "Show progress",
                "If selected, and a progress bar is available on the current screen, the action will show its progress in the progress bar."));

        addCommonAdditionalProperties();

        // Wrapped by CategoryUtil.categoryMacos, so this option sits in the macOS category after
        // the shared additional properties.
        addPropertyDescriptor(CategoryUtil.categoryMacos(Install4JPropertyDescriptor.create(PROPERTY_INSTALL_IN_SINGLE_BUNDLE, getBeanClass(),
                "Install in single bundle",
                "This option only applies to single bundle media types. If selected, files will be resolved inside the bundle. " +
                        "In this case, the behavior is equivalent to the \"Install files\" action. " +
                        "If not selected, files will be resolved as specified in the distribution tree. " +
                        "A \"Directory resolver\" script can be used to specify a useful installation location.")));

        setIcons(ICON);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // checkNotEmpty throws BeanValidationException when componentId is empty; no other
        // property is checked.
        checkNotEmpty(PROPERTY_COMPONENT_ID, bean);
    }
}
