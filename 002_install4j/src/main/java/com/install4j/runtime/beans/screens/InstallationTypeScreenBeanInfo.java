/*
 * Registers the "Installation type" standard screen, with an InstallationTypeCustomizer placed
 * before the property sheet, and seeds new screens with three installation types. setBeanConfig,
 * from BeanConfigAware, stores the BeanConfig. initializeBean then appends Full, Standard and
 * Custom configurations to the screen's list, each with a new id from the ProjectConfig reached
 * through that BeanConfig. For this reason setBeanConfig has to run before initializeBean;
 * otherwise createInstallationTypeConfig dereferences a null field. The constructor also adds
 * extra help text, description handling from DescriptionUtil, an installationTypeConfigs property
 * descriptor and the onlyIfNotStreamlined condition.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.CustomizerPlacement;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.BeanConfigAware;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.DescriptionUtil;
import com.install4j.runtime.beans.customizers.installationtype.InstallationTypeCustomizer;
import com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;
import com.install4j.runtime.installer.frontend.Messages;

import java.util.List;

@BeanInfo
public class InstallationTypeScreenBeanInfo extends SystemScreenBeanInfo implements BeanInitializer, BeanConfigAware {
    
    private static final Class<InstallationTypeScreen> BEAN_CLASS = InstallationTypeScreen.class;
    
    private static final String PROPERTY_INSTALLATION_TYPE_CONFIGS = "installationTypeConfigs";

    /**
     * Set by setBeanConfig and read only in createInstallationTypeConfig; it is null until
     * setBeanConfig is called.
     */
    private BeanConfig beanConfig;

    public InstallationTypeScreenBeanInfo() {
        super("Installation type", 
                "A screen that displays a list of installation types that correspond to configurable set of installation components. " +
                "The default types \"Full\",\"Standard\" and \"Customize\" are provided by default, with localized names and descriptions. " +
                "Installation components are configured in the install4j IDE on the \"Files->Installation Components\" step" +

                "<p> The \"Installation components\" screen may be hidden by this screen, depending on the installation type selected by the user. " +
                "This screen will not be shown if no installation components are defined.</p>",
                "Standard screens",
                false, false, ScreenSorter.getSortKey(BEAN_CLASS), (Class)BEAN_CLASS, InstallationTypeCustomizer.class);
        // Appends help text about customizable types and the sys.preventComponentCustomization
        // variable to this bean's description.
        BeanInfoUtil.addExtraHelp(this, "<p>You can choose for each installation type if it should be customizable or not. " +
                "If the installation type that is selected by the user is customizable, the \"Installation components\" screen will be shown if "+
                "present, otherwise that screen will be skipped. This condition can also be checked by inspecting the boolean value of the installer " +
                "variable <tt>sys.preventComponentCustomization</tt>.</p>");
        setCustomizerPlacement(CustomizerPlacement.BEFORE_PROPERTIES);
        DescriptionUtil.initBean(this);
        // The installationTypeConfigs descriptor gets an empty display name and description,
        // unlike cancelEnabled on the installation screen.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INSTALLATION_TYPE_CONFIGS, getBeanClass(), "", ""));
        onlyIfNotStreamlined();
    }

    @Override
    public void initializeBean(Bean template) {
        // configs.add needs a modifiable list from the screen. Types already in the list stay, and
        // the three defaults follow them in the order Full, Standard, Custom.
        List<InstallationTypeConfig> configs = getInstallationTypeConfigs(template);
        configs.add(createAllConfig());
        configs.add(createStandardConfig());
        configs.add(createCustomConfig());
    }
    
    @Override
    public void setBeanConfig(BeanConfig beanConfig) {
        this.beanConfig = beanConfig;
    }
    
    private List<InstallationTypeConfig> getInstallationTypeConfigs(Bean template) {
        return ((InstallationTypeScreen)template).getInstallationTypeConfigs();
    }

    private InstallationTypeConfig createAllConfig() {
        InstallationTypeConfig installationTypeConfig = createInstallationTypeConfig();
        // Name and description are stored as ${i18n:...} references built from the key after
        // Messages.keyWithoutLeadingDot, not as resolved text.
        installationTypeConfig.setName("${i18n:" + Messages.keyWithoutLeadingDot(".FullInstallation") + "}");
        installationTypeConfig.setDescription("${i18n:" + Messages.keyWithoutLeadingDot(".FullInstallationDescription") + "}");
        // The Full type selects with ComponentsSelectionType.ALL and does not allow customization.
        installationTypeConfig.setComponentsSelectionType(ComponentsSelectionType.ALL);
        installationTypeConfig.setUserCanCustomize(false);
        
        return installationTypeConfig;
    }

    private InstallationTypeConfig createStandardConfig() {
        InstallationTypeConfig installationTypeConfig = createInstallationTypeConfig();
        installationTypeConfig.setName("${i18n:" + Messages.keyWithoutLeadingDot(".StandardInstallation") + "}");
        installationTypeConfig.setDescription("${i18n:" + Messages.keyWithoutLeadingDot(".StandardInstallationDescription") + "}");
        // Standard and Custom both use DEFAULT selection and differ only in setUserCanCustomize:
        // false here, true in createCustomConfig.
        installationTypeConfig.setComponentsSelectionType(ComponentsSelectionType.DEFAULT);
        installationTypeConfig.setUserCanCustomize(false);
        
        return installationTypeConfig;
    }

    private InstallationTypeConfig createCustomConfig() {
        InstallationTypeConfig installationTypeConfig = createInstallationTypeConfig();
        installationTypeConfig.setName("${i18n:" + Messages.keyWithoutLeadingDot(".CustomInstallation") + "}");
        installationTypeConfig.setDescription("${i18n:" + Messages.keyWithoutLeadingDot(".CustomInstallationDescription") + "}");
        installationTypeConfig.setComponentsSelectionType(ComponentsSelectionType.DEFAULT);
        installationTypeConfig.setUserCanCustomize(true);
        
        return installationTypeConfig;
    }

    /**
     * Common starting point for the three types. Each call takes one value from
     * ProjectConfig.nextId, so a single initializeBean call uses three. It throws
     * NullPointerException if beanConfig has not been set.
     */
    private InstallationTypeConfig createInstallationTypeConfig() {
        InstallationTypeConfig installationTypeConfig = new InstallationTypeConfig();
        // Each type gets a new id of the project.
        installationTypeConfig.setId(this.beanConfig.getProjectConfig().nextId());
        return installationTypeConfig;
    }
}
