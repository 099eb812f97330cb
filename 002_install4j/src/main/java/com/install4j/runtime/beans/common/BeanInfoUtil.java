/*
 * Holds static helpers shared by the bean info classes. It provides reusable HTML help text,
 * context strings and charset suggestions. It also has small descriptor utilities that set a
 * category or a parent property and return the same descriptor for chaining. Other helpers add
 * groups of related descriptors to a given bean info, or append a mapper or converter to the array
 * already stored in its bean descriptor. A further group of validators throws
 * BeanValidationException for bad URLs, ports or service launcher settings. No instance state is
 * kept; every method works on the bean info or bean it is given.
 */
package com.install4j.runtime.beans.common;

import com.ejt.internal.annotations.HtmlText;
import com.ejt.internal.util.DelimitedListParser;
import com.ejt.internal.util.BeanDescriptorUtil;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.EnumerationMapper;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.PropertyConverter;
import com.install4j.api.beaninfo.PropertyFilter;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.config.script.ConfigScriptBuilder;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeanInfoUtil {

    /**
     * These strings are passed as the context argument of descriptor factories, as the widget
     * style and installer stderr log descriptors do.
     */
    public static final String CONTEXT_WIDGET_STYLE_ID_OR_CUSTOM = "widgetStyleIdOrCustom";
    public static final String CONTEXT_WIDGET_STYLE = "widgetStyle";
    public static final String CONTEXT_RUNTIME_ENVIRONMENT_VARIABLES = "environmentVariable";

    public static final String[] IMAGE_SUFFIXES = new String[]{"png", "gif"};
    public static final String IMAGE_FILES_FILTER_NAME = "Image files";

    /**
     * The ICO filter reuses the same display text as the PNG/GIF filter.
     */
    public static final String[] ICO_SUFFIXES = {"ico"};
    public static final String ICO_FILES_FILTER_NAME = "Image files";

    @HtmlText
    public static final String UNINSTALL_FILES_ACTION_NAME = "Uninstall files";

    /**
     * Starts with a space so it can be concatenated directly after a description sentence; the
     * same holds for the optional variant and UNDEFINED_NOTICE.
     */
    @HtmlText
    public static final String AUTO_UNINSTALL_DESCRIPTION = " This action will be automatically reverted by the '" + UNINSTALL_FILES_ACTION_NAME + "' action.";

    @HtmlText
    public static final String AUTO_UNINSTALL_DESCRIPTION_OPTIONAL = " This action can be automatically reverted by the '" + UNINSTALL_FILES_ACTION_NAME + "' action.";

    @HtmlText
    public static final String UNELEVATION_DESCRIPTION = "<p>" +
            "If the main installation process has been elevated by the \"Request privileges\" action, this action is pushed to the original process with limited rights. " +
            "Please see the help topic on \"Elevation Of Privileges\" for more information." +
            "</p>";

    @HtmlText
    public static final String UNDEFINED_NOTICE = " The variable value takes precedence, so this value will only be used if the variable value is undefined. Can be empty.";

    @HtmlText
    public static final String ELEVATION_DESCRIPTION = "<p>" +
            "If a helper process with elevated privileges has been created by the \"Request privileges\" action, this action is pushed to the helper process. " +
            "Please see the help topic on \"Elevation Of Privileges\" for more information." +
            "</p>";

    @HtmlText
    public static final String RETINA_NOTICE =
            "To add a high-resolution image, create a file with double the resolution and an additional <tt>@2x</tt> " +
                    "after the name (e.g. <tt>image.png</tt> and <tt>image@2x.png</tt>) next to the " +
                    "selected image.";

    @HtmlText
    public static final String DARK_MODE_IMAGE_NOTICE = "To use different images in dark mode, " +
            "add files with an additional <tt>_dark</tt> suffix (e.g. <tt>image_dark.png</tt> and <tt>image@2x_dark.png</tt>)";

    /**
     * Built from RETINA_NOTICE and DARK_MODE_IMAGE_NOTICE, which are declared above it, wrapped as
     * the first of two paragraphs.
     */
    @HtmlText
    public static final String IMAGE_NOTICE =
            "<p>" +
                    RETINA_NOTICE + " " +
                    DARK_MODE_IMAGE_NOTICE + "" +
                    "</p>" +
                    "<p>" +
                    "The install4j runtime JAR file <tt>i4jruntime.jar</tt> contains a number of " +
                    "image files that you can reference here by prefixing the icon file name with \"icon:\". For example, " +
                    "<tt>icon:lock_open_32.png</tt> loads a 32x32 icon showing an open lock." +
                    "</p>";

    @HtmlText
    public static final String ENCODING_DESCRIPTION = "The encoding of the file. If you leave this empty, the system default will be used. Common encodings are UTF-8, UTF-16, ISO-8859-1.";

    /**
     * Unlike the constants above, this one calls a method, so it is computed during class
     * initialization. Its value ends with the array-expansion sentence for the noun "arguments".
     */
    @HtmlText
    public static final String ARGUMENTS_NOTICE = " Please note that in the edit dialog, <b>each argument starts on a new line</b>." +
            getArrayExpansionHelp("arguments");

    @HtmlText
    public static final String CHARSET_DESCRIPTION = "The character set name as recognized by " +
            "<tt>java.nio.Charset.forName(...)</tt>. Values supported by all JREs include \"US-ASCII\" \"ISO-8859-1\", \"UTF-8\" and \"UTF-16\".";

    @HtmlText
    public static final String STANDALONE_CHARSET_DESCRIPTION = "The character set name as recognized by " +
            "<tt>java.nio.Charset.forName(...)</tt>. Values supported by all JREs include \"US-ASCII\" \"ISO-8859-1\", \"UTF-8\" and \"UTF-16\". If empty, the native encoding of the runtime platform will be used.";

    /**
     * Filled by reflection while the class initializes; createDefaultCharsets reads no other
     * static field, so its position among the fields does not matter.
     */
    public static final String[] DEFAULT_CHARSETS = createDefaultCharsets();

    public static final String EMPTY_MESSAGE_DEFAULT = "[Default]";

    private static final String PROPERTY_SELECTION_SCRIPT = "selectionScript";
    private static final String PROPERTY_EXECUTE_SELECTION_SCRIPT_WHEN_ACTIVATED = "executeSelectionScriptWhenActivated";

    public static final String PROPERTY_WIDGET_STYLE_ID = "widgetStyleId";
    public static final String PROPERTY_WIDGET_STYLE = "widgetStyle";

    /**
     * Reads every public field of StandardCharsets and keeps the names of those whose value is a
     * Charset. The result is an array of canonical names such as UTF-8, in the order getFields
     * returns them. The fields are static, hence get(null).
     */
    private static String[] createDefaultCharsets() {
        List<String> charsets = new ArrayList<String>();
        Field[] fields = java.nio.charset.StandardCharsets.class.getFields();
        for (Field field : fields) {
            try {
                Object fieldValue = field.get(null);
                if (fieldValue instanceof Charset) {
                    Charset charset = (Charset) fieldValue;
                    charsets.add(charset.name());
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field is only printed and skipped, so the array just lacks that
                // name instead of class initialization failing.
                e.printStackTrace();
            }
        }
        return charsets.toArray(new String[0]);
    }

    /**
     * Stores the text under the "extraHelp" key of the bean descriptor; a second call replaces the
     * first value.
     */
    public static void addExtraHelp(Install4JBeanInfo beanInfo, @HtmlText String extraHelp) {
        beanInfo.getBeanDescriptor().setValue("extraHelp", extraHelp);
    }

    @HtmlText
    public static String getStringArrayHelp(@HtmlText String nounPlural) {
        // The result begins with a space and is meant to be appended to a property description,
        // for example getStringArrayHelp("files").
        return " In the edit dialog, you have to enter one item per line." + getArrayExpansionHelp(nounPlural);
    }

    @HtmlText
    public static String getArrayExpansionHelp(@HtmlText String nounPlural) {
        // For "arguments", the result reads " Arguments that are installer variables ... are
        // expanded as separate arguments, this allows you to build a variable length list of
        // arguments at runtime." The first use goes through DelimitedListParser.capitalize and the
        // others use the noun as given.
        return " " + DelimitedListParser.capitalize(nounPlural) + " that are installer variables with array or collection values (e.g. String[],  Object[] or List&lt;File&gt;) are expanded as separate "
                + nounPlural +
                ", this allows you to build a variable length list of " + nounPlural + " at runtime.";
    }

    /**
     * For ("files", "to be deleted"), the result begins "The files to be deleted. In the edit
     * dialog…" and ends with the array-expansion sentence for "files".
     */
    public static String getMultipleFilesHelp(@HtmlText String filesVerbNoun, @HtmlText String setOfFilesNoun) {
        return "The " + filesVerbNoun + " " + setOfFilesNoun +
                ". In the edit dialog you can choose files from the distribution tree or enter them manually." +
                getArrayExpansionHelp(filesVerbNoun);
    }

    /**
     * Wraps the single mapper in a list so the shared merge step can add existing mappers after
     * it.
     */
    public static void addEnumerationMapper(EnumerationMapper enumerationMapper, Install4JBeanInfo beanInfo) {
        final List<EnumerationMapper> enumerationMappers = new ArrayList<>();
        enumerationMappers.add(enumerationMapper);
        addToEnumerationMappers(beanInfo, enumerationMappers);
    }

    private static void addToEnumerationMappers(Install4JBeanInfo beanInfo, List<EnumerationMapper> enumerationMappers) {
        // Reads the current array stored under "enumerationMapper". A null result means none is
        // stored, and the list then holds only the new mapper.
        final EnumerationMapper[] enumerationMappersExist = BeanDescriptorUtil.getValue(beanInfo.getBeanDescriptor(), "enumerationMapper", null, EnumerationMapper[].class);
        if (enumerationMappersExist != null) {
            enumerationMappers.addAll(Arrays.asList(enumerationMappersExist));
        }
        // The new entries come first and previously stored ones follow, and the merged array
        // replaces the bean info's mappers.
        beanInfo.setEnumerationMappers(enumerationMappers.toArray(new EnumerationMapper[0]));
    }

    /**
     * Same merge as for enumeration mappers, but it reads the "propertyConverters" key and sets
     * converters.
     */
    public static void addPropertyConverters(PropertyConverter converter, Install4JBeanInfo beanInfo) {
        final List<PropertyConverter> converters = new ArrayList<>();
        converters.add(converter);
        addToPropertyConverters(beanInfo, converters);
    }

    private static void addToPropertyConverters(Install4JBeanInfo beanInfo, List<PropertyConverter> converters) {
        final PropertyConverter[] propertyConvertersExist = BeanDescriptorUtil.getValue(beanInfo.getBeanDescriptor(), "propertyConverters", null, PropertyConverter[].class);
        if (propertyConvertersExist != null) {
            converters.addAll(Arrays.asList(propertyConvertersExist));
        }
        beanInfo.setPropertyConverters(converters.toArray(new PropertyConverter[0]));
    }

    /**
     * Blank values and values that contain a "${" variable reference are accepted without parsing.
     * Only literal text is checked.
     */
    public static void checkUrl(String property, Install4JBeanInfo beanInfo, Bean bean) throws BeanValidationException {
        final String url = (String) beanInfo.getPropertyValue(property, bean);
        if (url.trim().isEmpty() || url.contains("${")) {
            return;
        }
        try {
            // Going through URI and then URL rejects syntax errors, relative URIs such as
            // "example.com/x" (IllegalArgumentException from toURL) and unknown schemes. All of
            // these become the same exception, tied to the property name.
            new URI(url).toURL();
        } catch (MalformedURLException | URISyntaxException | IllegalArgumentException e) {
            throw new BeanValidationException("The url is not valid.", property);
        }
    }

    /**
     * Only values that start with "${" are skipped, unlike checkUrl, which skips any value
     * containing a variable. "80${x}" is therefore parsed and rejected as non-numeric.
     */
    public static void checkPort(String property, Install4JBeanInfo beanInfo, Bean bean) throws BeanValidationException {
        final String port = (String) beanInfo.getPropertyValue(property, bean);
        if (port.startsWith("${")) {
            return;
        }
        try {
            final int portNumber = Integer.parseInt(port);
            // Accepts 1 to 65535 inclusive: "65535" passes, while "0" and "65536" fail. The
            // BeanValidationException is not a NumberFormatException, so it passes through the
            // catch below.
            if (portNumber <= 0 || portNumber >= 65536) {
                throw new BeanValidationException("The port is not valid. It must be in the range 1-65535.");
            }
        } catch (NumberFormatException e) {
            // Covers empty strings, signs with no digits, letters and values beyond the int range.
            // Neither message here names the property.
            throw new BeanValidationException("The port must be numeric or a variable.");
        }
    }

    /**
     * Sets the "Error Handling" category and returns the same descriptor so the call can be nested
     * inside addPropertyDescriptor.
     */
    public static Install4JPropertyDescriptor categoryErrorHandling(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Error Handling");
        return descriptor;
    }

    /**
     * A null parent leaves the descriptor at the top level. Either way the same instance comes
     * back for chaining.
     */
    public static Install4JPropertyDescriptor reparent(String parentProperty, Install4JPropertyDescriptor propertyDescriptor) {
        if (parentProperty != null) {
            propertyDescriptor.setParentProperty(parentProperty);
        }
        return propertyDescriptor;
    }

    /**
     * With no allowed values, this behaves exactly like the two-argument form. Otherwise the child
     * is visible only while the parent's current value is one of the listed constants.
     */
    public static <E extends Enum<E>> Install4JPropertyDescriptor reparent(String parentProperty, Install4JPropertyDescriptor propertyDescriptor, E... allowedValues) {
        reparent(parentProperty, propertyDescriptor);
        if (allowedValues.length > 0) {
            // The parent value is cast to the class of the first allowed constant, and the loop
            // compares it by identity, which is how enum constants compare equal.
            final Class clazz = allowedValues[0].getClass();
            propertyDescriptor.setVisibilityDiscriminator((bean, o) -> {
                Enum selectedValue = (Enum) clazz.cast(o);
                for (Enum value : allowedValues) {
                    if (selectedValue == value) {
                        return true;
                    }
                }
                return false;
            });
        }
        return propertyDescriptor;
    }

    /**
     * If the launcher id is null, both the executable and the service name must be set; otherwise
     * only the launcher id must be non-empty.
     */
    public static void validateServiceLauncherId(String launcherIdProperty, String executableProperty, String serviceNameProperty, Bean bean, Install4JBeanInfo beanInfo) throws BeanValidationException {
        // The launcher id is read through its descriptor. Only an actual null switches to the
        // executable and service name checks, so an empty non-null id still fails on the launcher
        // property itself.
        final String launcherId = (String) beanInfo.getPropertyValue(beanInfo.findPropertyDescriptor(launcherIdProperty), bean);
        if (launcherId == null) {
            beanInfo.checkNotEmpty(executableProperty, bean);
            beanInfo.checkNotEmpty(serviceNameProperty, bean);
        } else {
            beanInfo.checkNotEmpty(launcherIdProperty, bean);
        }
    }

    /**
     * displayName is the display name and category the property category. An empty value shows
     * "[Platform encoding]", and the standard charsets are offered as suggestions.
     */
    public static void addEncodingProperty(Install4JBeanInfo beanInfo, String encodingProperty, String category, String displayName) {
        // The help text is STANDALONE_CHARSET_DESCRIPTION. Each setter returns the descriptor,
        // which lets the whole chain be added in one call.
        beanInfo.addPropertyDescriptor(
                Install4JPropertyDescriptor.create(encodingProperty, beanInfo.getBeanClass(), displayName, STANDALONE_CHARSET_DESCRIPTION)
                        .setEmptyMessage("[Platform encoding]").setSuggestedValues(BeanInfoUtil.DEFAULT_CHARSETS)
                        .setPropertyCategory(category));
    }

    /**
     * category is the property category of the selection script. extraParameter follows
     * formEnvironment in the script's parameter list.
     */
    public static void addSelectionScriptProperties(Install4JBeanInfo beanInfo, String category, ScriptParameter extraParameter) {
        // Adds two descriptors in order. First comes the void selection script, whose parameters
        // are formEnvironment followed by extraParameter. Then comes a flag nested under that
        // script.
        final Class beanClass = beanInfo.getBeanClass();
        beanInfo.addPropertyDescriptor(
                ScriptPropertyDescriptor.create(PROPERTY_SELECTION_SCRIPT, beanClass,
                        "Selection script",
                        "The script that is executed when the selection state of the component is changed by the user. The return type is <tt>void</tt>.",
                        void.class,
                        new ScriptParameter[]{
                                new ScriptParameter("formEnvironment", FormEnvironment.class),
                                extraParameter
                        }
                ).setPropertyCategory(category));

        beanInfo.addPropertyDescriptor(reparent(PROPERTY_SELECTION_SCRIPT,
                Install4JPropertyDescriptor.create(PROPERTY_EXECUTE_SELECTION_SCRIPT_WHEN_ACTIVATED, beanClass,
                        "Also execute when screen is activated",
                        "By default, the selection script is only shown when the selection state is changed by the user. If you select this property, the selection script is also executed each time the screen is activated. This is useful if the script manages the visibility or enablement of other form components")));
    }

    /**
     * Splits the holder into its small and large icons for the bean info's two-argument setIcons.
     */
    public static void setIcons(BeanIconHolder iconHolder, Install4JBeanInfo beanInfo) {
        beanInfo.setIcons(iconHolder.small(), iconHolder.large());
    }

    /**
     * Uses a filter that admits every nested property, plus the default widgetStyleId and
     * widgetStyle property names.
     */
    public static void addWidgetStyleProperties(Install4JBeanInfo beanInfo, String widgetName, String category) {
        addWidgetStyleProperties(beanInfo, widgetName, category, candidate -> true);
    }

    public static void addWidgetStyleProperties(Install4JBeanInfo beanInfo, String widgetName, String category, PropertyFilter filterAllowedProperties) {
        addWidgetStyleProperties(beanInfo, widgetName, category, filterAllowedProperties, PROPERTY_WIDGET_STYLE_ID, PROPERTY_WIDGET_STYLE);
    }

    /**
     * Adds an id property that picks a style, together with a nested custom-style property under
     * it. The nested property is visible only while the id value is null, so its editor shows when
     * no style id is chosen.
     */
    public static void addWidgetStyleProperties(Install4JBeanInfo beanInfo, String widgetName, String category, PropertyFilter filterAllowedProperties, String widgetStylePropertyId, String widgetStyleProperty) {
        final Class beanClass = beanInfo.getBeanClass();
        beanInfo.addPropertyDescriptor(Install4JPropertyDescriptor.create(widgetStylePropertyId, beanClass,
                widgetName,
                "If no explicit widget style is set, the widget style from the active screen style is used.<p>You can also set an explicit custom style for this widget.</p>",
                CONTEXT_WIDGET_STYLE_ID_OR_CUSTOM).setPropertyCategory(category));
        beanInfo.addPropertyDescriptor(reparent(widgetStylePropertyId,
                Install4JPropertyDescriptor.createNested(widgetStyleProperty, null, beanClass, filterAllowedProperties))
                .setVisibilityDiscriminator((bean, id) -> id == null));
    }

    /**
     * Makes the built script run only when the boolean installer variable
     * sys.streamlinedInstallation is true.
     */
    public static void onlyIfStreamlined(ConfigScriptBuilder builder) {
        builder.setCondition("context.getBooleanVariable(\"sys.streamlinedInstallation\")");
    }
}
