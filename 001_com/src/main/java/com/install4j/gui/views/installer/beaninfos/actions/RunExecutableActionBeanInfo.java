/*
 * Describes the "Run executable or batch file" action to the install4j bean framework. The
 * constructor registers a property descriptor for each configurable property of
 * RunExecutableAction, and validateBean rejects a configuration that lacks either of the two
 * required values. Property names are kept in string constants so that the descriptors and the
 * validation checks refer to the same bean properties. Redirection and environment properties pass
 * through two small helpers that set a category on a descriptor and return it, so each descriptor
 * is built, categorized and registered in one expression. Dependent properties are tied to a
 * parent property, and an enum class and a map customizer are registered after all descriptors.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.references.NamedBeanReference;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorHelper;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.gui.views.installer.beaninfos.mapeditor.EnvironmentVariableCustomizer;
import com.install4j.runtime.beans.actions.misc.ExecutionType;
import com.install4j.runtime.beans.actions.misc.RunExecutableAction;

public class RunExecutableActionBeanInfo extends ActionBeanInfo implements BeanValidator {
    /**
     * Each constant must match a bean property of RunExecutableAction exactly, because the
     * descriptors are created from these names against getBeanClass().
     */
    private static final String EXECUTABLE = "executable";
    private static final String WORKING_DIRECTORY = "workingDirectory";
    private static final String WAIT = "wait";
    private static final String RETURN_CODE_VARIABLE = "returnCodeVariable";
    private static final String LOG_ARGUMENTS = "logArguments";
    private static final String STDOUT_FILE = "stdoutFile";
    private static final String STDERR_FILE = "stderrFile";
    private static final String STDIN_FILE = "stdinFile";
    private static final String FAIL_ON_REDIRECTION_ERROR = "failOnRedirectionError";
    private static final String INCLUDE_PARENT_ENVIRONMENT_VARIABLES = "includeParentEnvironmentVariables";
    private static final String ENVIRONMENT_VARIABLES = "environmentVariables";
    private static final String SHOW_WINDOWS_CONSOLE = "showWindowsConsole";
    private static final String KEEP_CONSOLE_WINDOW = "keepConsoleWindow";

    /**
     * Names the execution account property; ExecutionType is registered as an enum class at the
     * end of the constructor.
     */
    private static final String EXECUTION_TYPE = "executionType";
    /**
     * Holds the same string as ENVIRONMENT_VARIABLES, but is used only as the trailing extra
     * argument of the environment variables descriptor. ENVIRONMENT_VARIABLES names the property
     * itself and is also the customizer target.
     */
    private static final String ENVIRONMENT_VARIABLES_NAME = "environmentVariables";
    /**
     * Starts with a space because it is appended straight after the last sentence of each
     * redirection description, so "...of the installer application." + " Relative paths..." keeps
     * the two sentences apart.
     */
    private static final String RELATIVE_PATH_NOTE = " Relative paths are relative to the working directory of the installer application. In order to use a file in the installation " +
            "directory, enter a path like <tt>${installer:sys.installationDir}/log.txt</tt>.";

    public RunExecutableActionBeanInfo() {
        super("Run executable or batch file",
                "Runs an executable or a Windows batch file. The action can optionally wait for termination of the executable.",
                "Miscellaneous", true, false, null, RunExecutableAction.class);

        // The executable is a plain descriptor with no selection mode, unlike the working
        // directory below, which uses FilePropertyDescriptor limited to DIRECTORIES_ONLY.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(EXECUTABLE, getBeanClass(), "Executable",
                "The file that should be executed. Please do not add arguments here, there is a separate \"Arguments\" property."));

        addPropertyDescriptor(FilePropertyDescriptor.create(WORKING_DIRECTORY, getBeanClass(), "Working directory",
                "The working directory for the execution.", FileSelectionMode.DIRECTORIES_ONLY));

        // The "arguments" name is a literal rather than a constant and is not checked in
        // validateBean, so an empty argument list passes validation. The description ends with the
        // list suffix from BeanInfoUtil, with "arguments" as the item noun.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create("arguments", getBeanClass(), "Arguments", "The arguments passed to the executable. "
                        + "Please note that in the property sheet, arguments have to be separated by semicolons (;) and in the edit dialog each argument starts on a new line." + BeanInfoUtil.getListDescriptionSuffix("arguments")));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(WAIT, getBeanClass(), "Wait for termination", "If the action should wait for termination of the process and check if the return value is 0."));
        // BeanInfoUtil.withParent attaches the return code variable to WAIT as its parent. The
        // trailing "variableName" argument is passed to create along with the display texts.
        addPropertyDescriptor(BeanInfoUtil.withParent(WAIT, Install4JPropertyDescriptor.create(RETURN_CODE_VARIABLE, getBeanClass(), "Variable name for return code",
                "If set, the return code will be saved to this installer variable. The type of the variable will be <tt>java.lang.Integer</tt>. " +
                        "Under Windows, this variable will always be equal to 0 if the \"Show console window\" option below is selected.", "variableName")));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(LOG_ARGUMENTS, getBeanClass(), "Log arguments",
                "If the arguments should be written into the log file or not. Disabled by default due to security reasons."));

        // The execution account descriptor is not in a custom category and has no parent. Its enum
        // type is registered separately at the end of the constructor.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(EXECUTION_TYPE, getBeanClass(), "Execution account",
                "On Windows Vista or higher and Mac OS X, you can specify the type of account the process should use." +
                        " You have to add a 'Request privileges' before this action if you want it to run with admin rights.<p>Please see the help topic on \"Elevation Of Privileges\"" +
                        " for more information."));

        // Each of the three redirection files and the failure flag below passes through
        // categoryRedirection, so all four share the "Redirection" category.
        addPropertyDescriptor(categoryRedirection(Install4JPropertyDescriptor.create(STDOUT_FILE, getBeanClass(), "Redirection file for stdout",
                "A file to which the stdout output of the executed process is saved. " +
                        "If empty, the <tt>stdout</tt> output will be discarded. If you specify <tt>/dev/stdout</tt>, " +
                        "the output will be printed to the default <tt>stdout</tt> stream of the installer application." + RELATIVE_PATH_NOTE)));

        addPropertyDescriptor(categoryRedirection(Install4JPropertyDescriptor.create(STDERR_FILE, getBeanClass(), "Redirection file for stderr",
                "A file to which the stderr output of the executed process is saved. " +
                        "If empty, the <tt>stderr</tt> output will be discarded. If you specify <tt>/dev/stderr</tt>, " +
                        "the output will be printed to the default <tt>stderr</tt> stream of the installer application." + RELATIVE_PATH_NOTE)));

        addPropertyDescriptor(categoryRedirection(Install4JPropertyDescriptor.create(STDIN_FILE, getBeanClass(), "Redirection file for stdin",
                "A file which should be fed to the input stream of the executed process. " +
                        "If empty, the <tt>stdin</tt> input will be empty. If you specify <tt>/dev/stdin</tt>, " +
                        "the input from the default <tt>stdin</tt> stream of the installer application will be used." + RELATIVE_PATH_NOTE)));

        addPropertyDescriptor(categoryRedirection(Install4JPropertyDescriptor.create(FAIL_ON_REDIRECTION_ERROR, getBeanClass(), "Fail for redirection errors",
                "If selected, the action fails if the redirection files cannot be accessed. Otherwise, those errors are silently ignored.")));

        // Both environment descriptors go through categoryEnvironmentVariables and so share the
        // "Environment Variables" category.
        addPropertyDescriptor(categoryEnvironmentVariables(Install4JPropertyDescriptor.create(INCLUDE_PARENT_ENVIRONMENT_VARIABLES, getBeanClass(), "Include parent environment variables",
                "If selected, the environment variables of the parent process (the installer) will be set. " +
                        "Otherwise, only the environment variables in the \"Specific environment variables\" will be set. This option is ignored on OS X.")));

        // The map property gets its description suffix from getMapDescriptionSuffix and receives
        // ENVIRONMENT_VARIABLES_NAME as an extra argument. Its customizer is bound further down by
        // property name.
        addPropertyDescriptor(categoryEnvironmentVariables(Install4JPropertyDescriptor.create(ENVIRONMENT_VARIABLES, getBeanClass(), "Specific environment variables",
                "Specify additional or modified environment variables that should be set for the executed process. Use the button to the right side to open a dialog" +
                " for easy entry or enter a list of definitions separated by semicolons like <tt>VAR1=value1;VAR2=value2</tt>. " +
                        "Use previous values with the syntax <tt>\"PATH=${PATH};additional\"</tt>. In this case the entire entry has to be quoted, otherwise the semicolon would have been a separator." +
                        " Do not quote semicolons in the dialog." + BeanInfoUtil.getMapDescriptionSuffix("variable definitions"), ENVIRONMENT_VARIABLES_NAME)));

        // Wrapped by PropertyDescriptorHelper.windowsOnly; the KEEP_CONSOLE_WINDOW descriptor
        // below names this property as its parent.
        addPropertyDescriptor(PropertyDescriptorHelper.windowsOnly(Install4JPropertyDescriptor.create(SHOW_WINDOWS_CONSOLE, getBeanClass(), "Show console window",
                "Show a console window with the console output of the executable. This makes only sense if a command line executable is " +
                        "called and has no effect on Windows 9x.")));

        addPropertyDescriptor(BeanInfoUtil.withParent(SHOW_WINDOWS_CONSOLE, Install4JPropertyDescriptor.create(KEEP_CONSOLE_WINDOW, getBeanClass(), "Keep console window",
                "If selected, the console window will not be closed when the executable has finished. The user has to " +
                "close the console window manually. This can be useful for debugging purposes. If the \"Wait for termination\" property is selected, the action will " +
                "not terminate until the user has closed the console window.")));

        // The customizer is bound by property name through a NamedBeanReference, so
        // ENVIRONMENT_VARIABLES must keep naming the map property registered above.
        BeanInfoUtil.registerCustomizer(new NamedBeanReference(ENVIRONMENT_VARIABLES, EnvironmentVariableCustomizer.class), this);
        // Registers ExecutionType as an enum class with this bean info. This runs after every
        // descriptor has been added.
        BeanInfoUtil.registerEnumClasses(new Class[]{ExecutionType.class}, this);
    }

    /**
     * Only the executable and working directory are required. The checks run in that order, so a
     * bean missing both fails on the executable before the working directory is looked at.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(EXECUTABLE, bean);
        checkNotEmpty(WORKING_DIRECTORY, bean);
    }

    /**
     * Sets the category on the given descriptor and returns the same instance, so the helper can
     * wrap a create call inside addPropertyDescriptor. It changes its argument rather than making
     * a new descriptor.
     */
    public Install4JPropertyDescriptor categoryRedirection(Install4JPropertyDescriptor r) {
        r.setPropertyCategory("Redirection");
        return r;
    }

    /**
     * Same pattern as categoryRedirection, but with the "Environment Variables" category.
     */
    public Install4JPropertyDescriptor categoryEnvironmentVariables(Install4JPropertyDescriptor r) {
        r.setPropertyCategory("Environment Variables");
        return r;
    }

}
