/*
 * Adds the shared chooser properties to a bean info in three nested layers. The file layer adds
 * manual entry and a validation script. The directory layer adds a Unix space rule before the file
 * layer and standard validation after it. The optional layer adds an allow-empty switch on top.
 * directoryName is only spliced into user-facing description text, while directoryChooserName goes
 * to BeanInfoUtil.reparent for every property except allow-empty. Each layer runs all the layers
 * below it, so a caller needs only one entry point.
 */
package com.install4j.runtime.beans.common;

import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.FormComponentUtil;

import java.io.File;

public class DirectorySelectorUtil {
    private DirectorySelectorUtil() {
    }

    /**
     * Properties are added in this order: allowSpacesOnUnix, manualEntryAllowed, validationScript,
     * standardValidation, allowEmpty. Allow-empty goes under the user input category without the
     * reparent call that the others get.
     */
    public static void initOptionalDirectoryChooserBean(Install4JBeanInfo info, String directoryName, String directoryChooserName, boolean hasFormEnvironment) {
        Class<?> beanClass = info.getBeanClass();

        initDirectoryChooserBean(info, directoryName, directoryChooserName, hasFormEnvironment);

        info.addPropertyDescriptor(FormComponentUtil.categoryUserInput(Install4JPropertyDescriptor.create(PROPERTY_ALLOW_EMPTY,
                beanClass,
                "Allow empty input",
                "If selected, the user can leave the directory empty or clear the initial directory " +
                        "(if manual entry is allowed) and there will be no validation error.")));
    }

    public static void initDirectoryChooserBean(Install4JBeanInfo info, String directoryName, String directoryChooserName, boolean hasFormEnvironment) {
        Class<?> beanClass = info.getBeanClass();

        // Uses the Unix category from CategoryUtil, not the user input category used by the other
        // validation switches.
        info.addPropertyDescriptor(BeanInfoUtil.reparent(directoryChooserName, CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create(PROPERTY_ALLOW_SPACES_ON_UNIX,
                beanClass,
                "Allow spaces in directory name",
                "If selected, spaces are valid characters in the installation directory name for Unix/Linux installers, otherwise " +
                        "an error message is displayed if the user chooses a directory with spaces in it. Some JREs do not work " +
                        "on Unix if installed to a path that contains spaces, so spaces are disallowed by default."))));

        // Runs between the two directory-only properties, so in the added order the Unix switch
        // comes first and standard validation comes last.
        initFileChooserBean(info, directoryName, directoryChooserName, hasFormEnvironment);

        info.addPropertyDescriptor(BeanInfoUtil.reparent(directoryChooserName,
                FormComponentUtil.categoryUserInput(Install4JPropertyDescriptor.create(PROPERTY_STANDARD_VALIDATION,
                        beanClass,
                        "Standard validation",
                        "If selected, the standard validation for well-formed directory names will be performed. " +
                                "This validation is performed before the validation script and will canonicalize the directory name " +
                                "before passing it to the validation script."))));

    }

    public static void initFileChooserBean(Install4JBeanInfo info, String directoryName, String directoryChooserName, boolean hasFormEnvironment) {
        Class<?> beanClass = info.getBeanClass();

        // directoryName fills the description; for example, passing "installation directory" gives
        // "...can enter the installation directory manually...".
        info.addPropertyDescriptor(BeanInfoUtil.reparent(directoryChooserName, categoryChooserDialog(Install4JPropertyDescriptor.create(PROPERTY_MANUAL_ENTRY_ALLOWED,
                beanClass,
                "Manual entry allowed",
                "If selected, the user can enter the " + directoryName + " manually in the text field. Otherwise, the text field is disabled."))));
        // The script always receives the selected File as file. formEnvironment is added as a
        // second parameter only when hasFormEnvironment is true, so scripts for beans without it
        // cannot refer to that name.
        ScriptParameter[] scriptParameters;
        if (hasFormEnvironment) {
            scriptParameters = new ScriptParameter[] {
                    new ScriptParameter("file",
                            File.class),
                    new ScriptParameter("formEnvironment",
                            FormEnvironment.class)
            };
        } else {
            scriptParameters = new ScriptParameter[]{
                    new ScriptParameter("file",
                            File.class),
            };
        }
        // The boolean.class argument is the script's return type, which matches the
        // accept-or-discard rule given in the description.
        info.addPropertyDescriptor(BeanInfoUtil.reparent(directoryChooserName,
                FormComponentUtil.categoryUserInput(ScriptPropertyDescriptor.create(PROPERTY_VALIDATION_SCRIPT,
                        beanClass,
                        "Validation script",
                        "The script that is executed when the " + directoryName + " is selected with the chooser button and when the " +
                                "user clicks on the Next button of the screen. If the script returns <tt>true</tt>, the " +
                                "selection is accepted, if it returns <tt>false</tt>, the selection is discarded.",
                        boolean.class,
                        scriptParameters))));
    }

    private static Install4JPropertyDescriptor categoryChooserDialog(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory("Chooser Dialog");
        return propertyDescriptor;
    }

    /**
     * These names are compile-time constants, so using them above their declaration is legal. Each
     * is passed to a create call as the property name, together with the bean class.
     */
    public final static String PROPERTY_ALLOW_SPACES_ON_UNIX = "allowSpacesOnUnix";
    public final static String PROPERTY_VALIDATION_SCRIPT = "validationScript";
    public final static String PROPERTY_MANUAL_ENTRY_ALLOWED = "manualEntryAllowed";
    public final static String PROPERTY_ALLOW_EMPTY = "allowEmpty";
    public final static String PROPERTY_STANDARD_VALIDATION = "standardValidation";
}
