/*
 * Describes the installation type screen and fills new instances with three default installation
 * types. The designer first hands over the root configuration through setRootConfig.
 * initializeBean then appends Full, Standard and Custom entries to the bean's list, giving each an
 * id from that configuration's nextId, and drops the reference afterwards. The constructor
 * registers a single installationTypeConfigs property, places the customizer ahead of the
 * properties, and registers the ComponentsSelectionType class with BeanInfoUtil.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.CustomizerPlacement;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.config.support.RootConfigAware;
import com.install4j.config.JrePathUtil;
import com.install4j.gui.views.installer.beaninfos.editors.customizers.ComponentSelectionHelper;
import com.install4j.gui.views.installer.beaninfos.helpers.BeanInfoUtil;
import com.install4j.runtime.beans.screens.InstallationTypeScreen;
import com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import java.util.List;

public class InstallationTypeScreenBeanInfo extends DescriptionScreenBeanInfo implements RootConfigAware {

    public InstallationTypeScreenBeanInfo() {
        super("Installation type",
                "A screen that displays a list of installation types that correspond to configurable component " +
                        "sets. The default types \"Full\",\"Standard\" and \"Customize\" are provided by default. " +
                        "The \"Installation components\" screen may be hidden by this screen, depending on the " +
                        "installation type selected by the user. This screen will not be shown if no installation " +
                        "components are defined.",
                ScreenCategories.standardCategory, false, false, ScreenSorter.getSortKey(screenClass),
                screenClass, ComponentSelectionHelper.class);

        setCustomizerPlacement(CustomizerPlacement.BEFORE_PROPERTIES);

        final String propertyDescription = "<p>Installation types are principally defined by a configurable set of " +
                "components. The first installation type is selected by default in the installer. </p>" +
                "<p>Each installation type has the following configurable properties:</p>" +
                "<list><item>A name for the installation type. This name is presented to the user</item>" +
                "<item>An optional description of the installation type. This description is displayed below the name " +
                "and can be shown or hidden by the user</item>" +
                "<item>If the description is displayed by default or not</item>" +
                "<item>If the installation type is customizable or not. If the user-selected installation type is " +
                "customizable, the \"Installation components\" screen will be shown if present, otherwise that screen " +
                "will be skipped.</item>" +
                "<item>A set of installation components. Installation components are configured in the install4j IDE on the " +
                "Files->Installation Components tab.You can choose between the options of installing all defined " +
                "components, the default selected components as configured on the Files->Installation " +
                "Components tab, or directly select a number of installation components in a check tree.</item></list>" +
                "<p>By default, 3 universally usable installation types are added whose names and descriptions are " +
                "internationalized. You can change or delete the default installation types as well as add new ones.</p>";
        // The descriptor is created with an empty name and description; its visible title and the
        // HTML-style help text are passed separately through BeanInfoUtil.describe.
        addPropertyDescriptor(BeanInfoUtil.describe(Install4JPropertyDescriptor.create(installationTypeConfigsProperty, getBeanClass(), "", ""), "Installation types", propertyDescription));

        // Registers the enum used for each entry's component selection with BeanInfoUtil.
        BeanInfoUtil.registerClasses(new Class[]{ComponentsSelectionType.class}, this);
    }

    @Override
    public void initializeBean(Bean bean) {
        // Entries are appended to the bean's existing list, which is not cleared, so any types
        // already present stay ahead of the three defaults.
        final List<InstallationTypeConfig> installationTypeConfigs = getInstallationTypeConfigs(bean);
        // Order matters for the ids: Full draws from nextId first, then Standard, then Custom.
        installationTypeConfigs.add(createFullInstallationType());
        installationTypeConfigs.add(createStandardInstallationType());
        installationTypeConfigs.add(createCustomInstallationType());

        // Clearing the reference means each initializeBean call needs its own preceding
        // setRootConfig call; without one, createInstallationTypeConfig would dereference null.
        rootConfig = null;
    }

    @Override
    public void setRootConfig(JrePathUtil rootConfig) {
        this.rootConfig = rootConfig;
    }

    /**
     * The cast throws ClassCastException for any bean that is not an InstallationTypeScreen.
     */
    private List<InstallationTypeConfig> getInstallationTypeConfigs(Bean bean) {
        return ((InstallationTypeScreen)bean).getInstallationTypeConfigs();
    }

    /**
     * Full selects ALL components and cannot be customized; its name and description are i18n
     * placeholders, not literal text.
     */
    private InstallationTypeConfig createFullInstallationType() {
        final InstallationTypeConfig installationTypeConfig = createInstallationTypeConfig();
        installationTypeConfig.setName("${i18n:FullInstallation}");
        installationTypeConfig.setDescription("${i18n:FullInstallationDescription}");
        installationTypeConfig.setComponentsSelectionType(ComponentsSelectionType.ALL);
        installationTypeConfig.setUserCanCustomize(false);
        return installationTypeConfig;
    }

    /**
     * Standard uses the DEFAULT component selection and cannot be customized.
     */
    private InstallationTypeConfig createStandardInstallationType() {
        final InstallationTypeConfig installationTypeConfig = createInstallationTypeConfig();
        installationTypeConfig.setName("${i18n:StandardInstallation}");
        installationTypeConfig.setDescription("${i18n:StandardInstallationDescription}");
        installationTypeConfig.setComponentsSelectionType(ComponentsSelectionType.DEFAULT);
        installationTypeConfig.setUserCanCustomize(false);
        return installationTypeConfig;
    }

    /**
     * Custom differs from Standard only in letting the user customize; it keeps the same DEFAULT
     * selection.
     */
    private InstallationTypeConfig createCustomInstallationType() {
        final InstallationTypeConfig installationTypeConfig = createInstallationTypeConfig();
        installationTypeConfig.setName("${i18n:CustomInstallation}");
        installationTypeConfig.setDescription("${i18n:CustomInstallationDescription}");
        installationTypeConfig.setComponentsSelectionType(ComponentsSelectionType.DEFAULT);
        installationTypeConfig.setUserCanCustomize(true);
        return installationTypeConfig;
    }

    /**
     * Requires rootConfig to be non-null; the numeric id from nextId is stored as its decimal
     * string.
     */
    private InstallationTypeConfig createInstallationTypeConfig() {
        final InstallationTypeConfig installationTypeConfig = new InstallationTypeConfig();
        installationTypeConfig.setId(String.valueOf(rootConfig.nextId()));
        return installationTypeConfig;
    }

    /**
     * Set by setRootConfig and cleared at the end of initializeBean, so it is only usable between
     * those two calls.
     */
    private JrePathUtil rootConfig;

    private static final Class screenClass = InstallationTypeScreen.class;
    private static final String installationTypeConfigsProperty = "installationTypeConfigs";

}
