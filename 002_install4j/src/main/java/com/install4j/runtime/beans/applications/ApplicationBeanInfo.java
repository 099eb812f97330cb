/*
 * Builds the property metadata and validation for an installer-application bean. Each property is
 * created from a name and the bean class, optionally placed in a category by one of the category
 * helpers, and optionally nested under a parent property with BeanInfoUtil.reparent. The
 * constructor registers all of these through addDescriptors unless a subclass passes false and
 * calls addDescriptors itself later, after its own descriptors. validateBean casts the bean to
 * Application and requires a splash message only when the execution mode is unattended with a
 * progress dialog. A nested marker interface supplies the List<String[]> generic type for the help
 * customizer script's parameter.
 */
package com.install4j.runtime.beans.applications;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.context.UnattendedProgressInterface;
import com.install4j.api.screens.Console;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.BeanInfoUtil;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * Abstract base for application bean infos. It acts both as the descriptor registry for the editor
 * and, through BeanValidator, as the validator of a configured bean.
 */
public abstract class ApplicationBeanInfo extends Install4JBeanInfo implements BeanValidator {

    /**
     * Public names that other classes use. CATEGORY_GUI_OPTIONS is applied by categoryGuiOptions.
     * CATEGORY_EXECUTABLE is applied by the subclass helper categoryExecutable. The two icon
     * properties and the execution mode and VM parameter names are public so other code can refer
     * to those properties by name.
     */
    public static final String CATEGORY_EXECUTABLE = "Executable";
    public static final String CATEGORY_GUI_OPTIONS = "GUI Options";
    public static final String PROPERTY_USE_CUSTOM_ICON = "useCustomIcon";
    public static final String PROPERTY_CUSTOM_ICON_IMAGE_FILES = "customIconImageFiles";

    /**
     * Each of these names is passed together with getBeanClass() when a descriptor is created, so
     * it identifies a property of the bean class. The same names are used to name parents in
     * reparent calls and the property reported by checkNotEmpty.
     */
    private static final String PROPERTY_ALLOW_UNATTENDED = "allowUnattended";
    private static final String PROPERTY_ALLOW_CONSOLE = "allowConsole";
    private static final String PROPERTY_DISABLE_CONSOLE_ON_WINDOWS = "disableConsoleOnWindows";
    private static final String PROPERTY_FRAME_WIDTH = "frameWidth";
    private static final String PROPERTY_FRAME_HEIGHT = "frameHeight";
    private static final String PROPERTY_FRAME_SIZE_CLIENT_AREA = "frameSizeClientArea";
    public static final String PROPERTY_VM_PARAMETERS = "vmParameters";
    private static final String PROPERTY_ARGUMENTS = "arguments";
    private static final String PROPERTY_RESIZABLE = "resizable";
    private static final String PROPERTY_ROLLBACK = "rollback";
    public static final String PROPERTY_EXECUTION_MODE = "executionMode";
    private static final String PROPERTY_SPLASH_MESSAGE = "splashMessage";
    private static final String PROPERTY_UNATTENDED_PROGRESS_INTERFACE_PROVIDER = "unattendedProgressInterfaceProvider";
    private static final String PROPERTY_UNIX_FALLBACK_TO_CONSOLE = "unixFallbackToConsole";
    private static final String PROPERTY_WINDOWS_CONSOLE_EXECUTABLE = "windowsConsoleExecutable";
    private static final String PROPERTY_CONSOLE_SCREEN_CHANGE_HANDLER = "consoleScreenChangeHandler";
    private static final String PROPERTY_HELP_CUSTOMIZER = "helpCustomizer";
    private static final String PROPERTY_CUSTOMIZE_VERSION_INFO = "customizeVersionInfo";
    private static final String PROPERTY_VERSION_INFO_PRODUCT_NAME = "versionInfoProductName";
    private static final String PROPERTY_VERSION_INFO_FILE_VERSION = "versionInfoFileVersion";
    private static final String PROPERTY_VERSION_INFO_INTERNAL_NAME = "versionInfoInternalName";
    private static final String PROPERTY_VERSION_INFO_FILE_DESCRIPTION = "versionInfoFileDescription";
    private static final String PROPERTY_VERSION_INFO_COPYRIGHT = "versionInfoCopyright";
    private static final String PROPERTY_UNATTENDED_ALERTS = "unattendedAlerts";

    /**
     * Convenience form that registers the common descriptors immediately by passing true for
     * addDescriptors.
     */
    protected ApplicationBeanInfo(String beanClassName, String bundleName, Class<? extends Application> beanClass) {
        this(beanClassName, bundleName, beanClass, true);
    }

    /**
     * With addDescriptors false, nothing is registered here. A subclass can then add its own
     * descriptors first and call addDescriptors at the end of its constructor, so its properties
     * are registered before the common ones.
     */
    protected ApplicationBeanInfo(String beanClassName, String bundleName, Class<? extends Application> beanClass, boolean addDescriptors) {
        super(beanClassName, bundleName, null, true, false, null, beanClass);
        if (addDescriptors) {
            addDescriptors();
        }
    }

    /**
     * Registers the common descriptors in a fixed sequence. Every nested property is added right
     * after the parent it is reparented to: allowUnattended, allowConsole, executionMode and
     * customizeVersionInfo each precede their children. Keep that pairing when inserting new
     * properties.
     */
    protected void addDescriptors() {
        addPropertyDescriptor(categoryExecutionModes(Install4JPropertyDescriptor.create(PROPERTY_ALLOW_UNATTENDED, getBeanClass(),
                "Allow unattended mode",
                "If selected, the user can pass <tt>-q</tt> as an argument to run the installer application without a GUI. No user input is required, the installer applications work with the default values. Please see the corresponding help topic on installer modes for more information. All standard actions and standard screens support unattended installations. If your policy forbids unattended installations or if you include custom code that cannot handle unattended installations, you can disable them by deselecting this property.")));
        // The progress interface script is nested under allowUnattended. It takes no script
        // parameters (null) and must return an UnattendedProgressInterface.
        addPropertyDescriptor(
                BeanInfoUtil.reparent(PROPERTY_ALLOW_UNATTENDED, ScriptPropertyDescriptor.create(PROPERTY_UNATTENDED_PROGRESS_INTERFACE_PROVIDER, getBeanClass(),
                        "Progress interface creation script",
                        "If you would like to implement your own way of displaying progress information for unattended installations, you can do so by returning a custom implementation of <tt>com.install4j.api.context.UnattendedProgressInterface</tt> from this script. If you return <tt>null</tt>, no progress information will be shown just as if this script had not been set. There is a default implementation <tt>com.install4j.api.context.DefaultUnattendedProgressInterface</tt> that does nothing for all its operations. You can derive from that class if you just need to implement a few particular methods in the progress interface.<p>If you just need a simple dialog that shows progress information in unattended mode, please choose the \"" + ExecutionMode.UNATTENDED_WITH_PROGRESS + "\" execution mode instead.</p>",
                        UnattendedProgressInterface.class, null).setCodeGalleryTags("unattendedProgressInterfaceProvider")));
        addPropertyDescriptor(categoryExecutionModes(Install4JPropertyDescriptor.create(PROPERTY_ALLOW_CONSOLE, getBeanClass(),
                "Allow console installations",
                "If selected, the user can pass <tt>-c</tt> as an argument to run the installer application on the console. The installer asks for user input on the console in that mode. Please see the corresponding help topic on installer modes for more information. All standard actions and standard screens support console installations, form screens are also fully mapped to console installers. If your policy forbids console installations or if you include custom code that cannot handle console installations, you can disable them by deselecting this property.")));
        // The Unix console fallback and the Windows console switch are both children of
        // allowConsole, so they sit under the console option in the property tree.
        addPropertyDescriptor(
                BeanInfoUtil.reparent(PROPERTY_ALLOW_CONSOLE, Install4JPropertyDescriptor.create(PROPERTY_UNIX_FALLBACK_TO_CONSOLE, getBeanClass(),
                        "Fall back to console mode on Unix",
                        "On Unix, users often operate in environments where no X11 server is available and no GUI can be displayed. The installer will fall back to console mode if console mode execution is allowed and this option is selected. Otherwise, an error message will be displayed that tells the user how to invoke the installer in console mode.")));
        addPropertyDescriptor(
                BeanInfoUtil.reparent(PROPERTY_ALLOW_CONSOLE, Install4JPropertyDescriptor.create(PROPERTY_DISABLE_CONSOLE_ON_WINDOWS, getBeanClass(),
                        "Disable console mode on Windows",
                        "Offer console mode only on non-Windows platforms.")));
        // This script descriptor is built in a local variable so its code gallery tags can be set
        // before it is reparented under allowConsole. It returns void and receives two parameters,
        // a Console named "console" and a String named "title".
        final ScriptPropertyDescriptor consoleScreenChangeHandler = ScriptPropertyDescriptor.create(PROPERTY_CONSOLE_SCREEN_CHANGE_HANDLER, getBeanClass(),
                "Console screen change handler",
                "By default, a screen in console mode does not show any particular separation. You insert your own custom display with this script. The title parameter gives you access to the title of the screen. In console mode, screens display their subtitle only, so the title string will not be displayed again.",
                void.class, new ScriptParameter("console", Console.class), new ScriptParameter("title", String.class));
        consoleScreenChangeHandler.setCodeGalleryTags("consoleScreenChangeHandler");
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_ALLOW_CONSOLE, consoleScreenChangeHandler));
        // The options parameter needs a ParameterizedType for List<String[]>. StringArrayList
        // extends exactly one interface, so getGenericInterfaces()[0] is that parameterized
        // List<String[]> type. The cast is valid because the interface is declared with type
        // arguments.
        addPropertyDescriptor(
                categoryCustomizationOptions(ScriptPropertyDescriptor.create(PROPERTY_HELP_CUSTOMIZER, getBeanClass(),
                        "Help customizer script",
                        "If the user starts the installer application with one of the arguments <tt>-h -help /?</tt>, help regarding the available command-line options will be displayed. If you have your own command-line options, you can customize this help with this script. The " +
                                "script receives a <tt>List</tt> containing <tt>String</tt> arrays of length 2 with the options and explanations. You can add options like this: <tt>options.add(new String[] {\"/mySwitch\", \"Explanation of mySwitch\"}}</tt>. You can " +
                                "also delete default options in the list." +
                                "Attention: The context parameter has not been initialized at that point." +
                                "<p>In order to get extra command line arguments in the installer, call <tt>context.getExtraCommandLineArguments()</tt> in any script.</p>",
                        void.class, new ScriptParameter("options", (ParameterizedType)StringArrayList.class.getGenericInterfaces()[0])))
        );
        addPropertyDescriptor(
                categoryExecutionModes(Install4JPropertyDescriptor.create(PROPERTY_EXECUTION_MODE, getBeanClass(),
                        "Default execution mode",
                        "The default execution mode for the installer application. By default, a GUI wizard will be shown, but it is also possible to run in console mode or unattended mode by default.")));
        // Visible only while the execution mode value is ExecutionMode.UNATTENDED_WITH_PROGRESS,
        // compared by reference. This matches validateBean, which requires this title to be
        // non-empty in that same mode and not in any other.
        addPropertyDescriptor(
                BeanInfoUtil.reparent(PROPERTY_EXECUTION_MODE, Install4JPropertyDescriptor.create(PROPERTY_SPLASH_MESSAGE, getBeanClass(),
                        "Title for progress dialog",
                        "The title for the progress dialog, for example \"Updating installation\"." +
                                "This title and the unattended mode with a progress window can also be set by passing <tt>-splash [title]</tt> as an argument from the command line.")
                        .setVisibilityDiscriminator((bean, value) -> value == ExecutionMode.UNATTENDED_WITH_PROGRESS))
        );
        // Uses the same visibility rule as the splash message, so the alerts option only appears
        // for unattended runs with a progress dialog.
        addPropertyDescriptor(
                BeanInfoUtil.reparent(PROPERTY_EXECUTION_MODE, Install4JPropertyDescriptor.create(PROPERTY_UNATTENDED_ALERTS, getBeanClass(),
                        "Show alerts",
                        "By default, no alerts are shown in unattended mode. This includes messages boxes, error alerts and questions. By selecting this " +
                                " property, alerts are enabled for unattended executions with a progress dialog." +
                                "<p>This mode can also be activated by passing <tt>-alerts</tt> as an argument from the command line.</p>")
                        .setVisibilityDiscriminator((bean, value) -> value == ExecutionMode.UNATTENDED_WITH_PROGRESS))
        );
        // Placed in the execution-modes category without a parent, so it stays visible whatever
        // the console settings are.
        addPropertyDescriptor(categoryExecutionModes(
                Install4JPropertyDescriptor.create(
                        PROPERTY_WINDOWS_CONSOLE_EXECUTABLE, getBeanClass(),
                        "Windows console executable",
                        "If selected, a console executable will be created on Windows. A non-hideable console will be shown when the installer is double-clicked in the explorer. This improves the user experience for a console-only installer (default execution mode set to console) and allows execution through <tt>rsh</tt>.")));
        // The four window options share the GUI Options category via CATEGORY_GUI_OPTIONS rather
        // than a string literal.
        addPropertyDescriptor(categoryGuiOptions(Install4JPropertyDescriptor.create(
                PROPERTY_FRAME_WIDTH, getBeanClass(),
                "Window width",
                "The width of the window displayed by the installer application. The default value is 500. If the \"Size client area\" property is selected, this does not include the size of the window frame border.")));
        addPropertyDescriptor(categoryGuiOptions(Install4JPropertyDescriptor.create(
                PROPERTY_FRAME_HEIGHT, getBeanClass(),
                "Window height",
                "The height of the window displayed by the installer application. The default value is 390." +
                        "If the \"Size client area\" property is selected, this does not include the size of the window frame border.")));
        addPropertyDescriptor(categoryGuiOptions(Install4JPropertyDescriptor.create(
                PROPERTY_FRAME_SIZE_CLIENT_AREA, getBeanClass(),
                "Size client area",
                "If selected, the supplied size for the window will not be applied to the outer dimensions of the window, but to the actually usable area inside the window. Unusually large window frame borders can occur due to user settings (accessibility, window themes, etc.) and may interfere with banner images or introduce unwanted scroll bars to form screens.")));
        addPropertyDescriptor(categoryGuiOptions(Install4JPropertyDescriptor.create(
                PROPERTY_RESIZABLE, getBeanClass(),
                "Resizable",
                "If selected, the window displayed by the installer application is resizable.")));
        // The VM parameters, arguments and rollback properties are grouped under Execution
        // Options.
        addPropertyDescriptor(
                categoryExecutionOptions(Install4JPropertyDescriptor.create(PROPERTY_VM_PARAMETERS, getBeanClass(),
                        "VM parameters",
                        "If you need to pass special VM parameters to the installer application, you can enter them here. A common case would be to raise the maximum heap size with a different -Xmx parameter if your installers require a lot of memory.")));
        addPropertyDescriptor(
                categoryExecutionOptions(Install4JPropertyDescriptor.create(PROPERTY_ARGUMENTS, getBeanClass(),
                        "Arguments",
                        "If you need to pass fixed default arguments to the installer application, you can enter them here. For example, if you want to display a splash screen in unattended mode by " +
                                "default, you can set the arguments to <tt>-splash \"Installing ...\"</tt>. Please note that command line arguments will be appended to this list, so it is not possible to \"override\" a fixed argument from the command line.")));
        addPropertyDescriptor(categoryExecutionOptions(Install4JPropertyDescriptor.create(
                PROPERTY_ROLLBACK, getBeanClass(),
                "Rollback on failure",
                "If selected, the installer application will try to restore the state before the last rollback barrier by rolling back all actions that were executed since the last barrier. Any screen or action can be selected as a rollback barrier with the property \"Rollback barrier\". If no rollback barrier was encountered, all executed actions will be rolled back.")));
        // Only this switch is placed in the Windows category. The five version info fields below
        // are nested under it rather than categorised themselves.
        addPropertyDescriptor(categoryWindows(Install4JPropertyDescriptor.create(
                PROPERTY_CUSTOMIZE_VERSION_INFO, getBeanClass(),
                "Customize version info",
                "If selected, you can customize the fields of the Windows version info in the nested properties. A Windows version info resource is always generated for the executable with default values for product name and file version taken from the general settings.")));
        // Each version info field is created with the extra "noInstallerVariables" argument. Each
        // shows "[Default]" when empty, because an empty value falls back to a general setting.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_CUSTOMIZE_VERSION_INFO, Install4JPropertyDescriptor.create(
                PROPERTY_VERSION_INFO_PRODUCT_NAME, getBeanClass(),
                "Product name",
                "The product name field in the version resource. If empty, the full name from the general settings is used.", "noInstallerVariables")).setEmptyMessage("[Default]"));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_CUSTOMIZE_VERSION_INFO, Install4JPropertyDescriptor.create(
                PROPERTY_VERSION_INFO_FILE_VERSION, getBeanClass(),
                "File version",
                "The file version field in the version resource. If empty, the version from the general settings is used. The file version must consist of four numbers separated by spaces, commas or dots.", "noInstallerVariables")).setEmptyMessage("[Default]"));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_CUSTOMIZE_VERSION_INFO, Install4JPropertyDescriptor.create(
                PROPERTY_VERSION_INFO_INTERNAL_NAME, getBeanClass(),
                "Internal name",
                "The internal name field in the version resource. If empty, the short name from the general settings is used.", "noInstallerVariables")).setEmptyMessage("[Default]"));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_CUSTOMIZE_VERSION_INFO, Install4JPropertyDescriptor.create(
                PROPERTY_VERSION_INFO_FILE_DESCRIPTION, getBeanClass(),
                "File description",
                "The file description field in the version resource. If empty, the full name from the general settings is used.", "noInstallerVariables")).setEmptyMessage("[Default]"));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_CUSTOMIZE_VERSION_INFO, Install4JPropertyDescriptor.create(
                PROPERTY_VERSION_INFO_COPYRIGHT, getBeanClass(),
                "Copyright",
                "The copyright field in the version resource. If empty, the publisher name from the general settings is used.", "noInstallerVariables")).setEmptyMessage("[Default]"));
        // The two icon properties are registered with empty display names and descriptions and no
        // category. Other code refers to them through the public constants.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_USE_CUSTOM_ICON, getBeanClass(),
                "", ""));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_CUSTOM_ICON_IMAGE_FILES, getBeanClass(),
                "", ""));

    }

    /**
     * Each category helper sets the category on the given descriptor and returns the same
     * instance, so it can wrap a create call inline inside addPropertyDescriptor.
     */
    protected Install4JPropertyDescriptor categoryExecutionModes(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory("Execution Modes");
        return propertyDescriptor;
    }

    protected Install4JPropertyDescriptor categoryGuiOptions(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory(CATEGORY_GUI_OPTIONS);
        return propertyDescriptor;
    }

    protected Install4JPropertyDescriptor categoryExecutionOptions(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory("Execution Options");
        return propertyDescriptor;
    }

    protected Install4JPropertyDescriptor categoryCustomizationOptions(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory("General Customization Options");
        return propertyDescriptor;
    }

    protected Install4JPropertyDescriptor categoryWindows(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory("Windows");
        return propertyDescriptor;
    }

    /**
     * Not called within addDescriptors. The subclass uses it to place its Unix mode property.
     */
    protected Install4JPropertyDescriptor categoryUnix(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory("Unix");
        return propertyDescriptor;
    }

    /**
     * Only one rule is checked here, and it applies only when the execution mode is
     * UNATTENDED_WITH_PROGRESS; in every other mode the splash message may be empty. The bean must
     * be an Application, otherwise the cast throws ClassCastException.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        Application application = (Application) bean;
        if (application.getExecutionMode() == ExecutionMode.UNATTENDED_WITH_PROGRESS) {
            checkNotEmpty(PROPERTY_SPLASH_MESSAGE, bean);
        }
    }

    /**
     * Delegates icon assignment for this bean info to BeanInfoUtil.
     */
    protected void setIcons(BeanIconHolder iconHolder) {
        BeanInfoUtil.setIcons(iconHolder, this);
    }

    // Carries the generic type List<String[]> for the help customizer script parameter
    private interface StringArrayList extends List<String[]> {
    }

}
