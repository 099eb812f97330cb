/*
 * Declares the editor properties and validation for the run-executable action. The constructor
 * registers descriptors in a fixed sequence and delegates the three stream redirection groups to
 * two helpers, which use the private reparent so that each child is visible for only one parent
 * mode value. The PROPERTY_ constants are the shared link: the same names key both the descriptors
 * and the value lookups in validateBean and checkRedirection. validateBean, from BeanValidator,
 * checks the required paths, checks the rollback group only when it is enabled, and then checks
 * each stream's mode against its child values and the wait and console flags.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.CategoryUtil;
import com.install4j.runtime.beans.mappers.MapPropertyConverter;
import com.install4j.runtime.beans.propertycustomizers.EnvironmentVariablesCustomizer;
import com.install4j.runtime.installer.helper.launching.InputRedirectionMode;
import com.install4j.runtime.installer.helper.launching.OutputRedirectionMode;

@BeanInfo
public class RunExecutableActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    /**
     * Passed as the display name to the superclass constructor.
     */
    public static final String NAME = "Run executable or batch file";

    /**
     * Bean property names. Each must match a property of the bean class given to the superclass,
     * because descriptors are created and validation values are read by these names.
     */
    private static final String PROPERTY_EXECUTABLE = "executable";
    private static final String PROPERTY_WORKING_DIRECTORY = "workingDirectory";
    private static final String PROPERTY_WAIT = "wait";
    private static final String PROPERTY_TIMEOUT = "timeout";
    private static final String PROPERTY_WAIT_FOR_STREAMS = "waitForStreams";
    private static final String PROPERTY_RETURN_CODE_VARIABLE = "returnCodeVariable";
    private static final String PROPERTY_USE_ROLLBACK_EXECUTABLE = "useRollbackExecutable";
    private static final String PROPERTY_ROLLBACK_EXECUTABLE = "rollbackExecutable";
    private static final String PROPERTY_ROLLBACK_WORKING_DIRECTORY = "rollbackWorkingDirectory";
    private static final String PROPERTY_ROLLBACK_ARGUMENTS = "rollbackArguments";
    private static final String PROPERTY_LOG_ARGUMENTS = "logArguments";
    private static final String PROPERTY_STDOUT_FILE = "stdoutFile";
    private static final String PROPERTY_STDOUT_REDIRECTION_MODE = "stdoutRedirectionMode";
    private static final String PROPERTY_STDOUT_VARIABLE_NAME = "stdoutVariableName";
    private static final String PROPERTY_UPDATE_STDOUT_VARIABLE_LINES = "updateStdoutVariableLines";
    private static final String PROPERTY_FAIL_ON_STDOUT_FILE_ERROR = "failOnStdoutFileError";
    private static final String PROPERTY_STDERR_FILE = "stderrFile";
    private static final String PROPERTY_STDERR_REDIRECTION_MODE = "stderrRedirectionMode";
    private static final String PROPERTY_STDERR_VARIABLE_NAME = "stderrVariableName";
    private static final String PROPERTY_UPDATE_STDERR_VARIABLE_LINES = "updateStderrVariableLines";
    private static final String PROPERTY_FAIL_ON_STDERR_FILE_ERROR = "failOnStderrFileError";
    private static final String PROPERTY_STDIN_FILE = "stdinFile";
    private static final String PROPERTY_STDIN_REDIRECTION_MODE = "stdinRedirectionMode";
    private static final String PROPERTY_STDIN_STRING = "stdinString";
    private static final String PROPERTY_FAIL_ON_STDIN_FILE_ERROR = "failOnStdinFileError";
    private static final String PROPERTY_INCLUDE_PARENT_ENVIRONMENT_VARIABLES = "includeParentEnvironmentVariables";
    private static final String PROPERTY_ENVIRONMENT_VARIABLES = "environmentVariables";

    private static final String PROPERTY_SHOW_WINDOWS_CONSOLE = "showWindowsConsole";
    private static final String PROPERTY_KEEP_CONSOLE_WINDOW = "keepConsoleWindow";

    /**
     * Holds the same text as PROPERTY_ENVIRONMENT_VARIABLES but has a different role. It is the
     * context argument of the environment-variables descriptor, not a property name.
     */
    private static final String CONTEXT_ENVIRONMENT_VARIABLES = "environmentVariables";

    /**
     * The leading space lets it follow a sentence directly. It is appended to the stdout, stderr
     * and stdin redirection file descriptions.
     */
    private static final String RELATIVE_FILE_NOTICE = " Relative paths are relative to the working directory of the installer application. To use a file in the installation directory, enter a path like" +
            " <tt>${installer:sys.installationDir}/log.txt</tt>.";

    /**
     * Also starts with a space. It is appended to both the executable and the rollback executable
     * descriptions.
     */
    private static final String NOTE_EXECUTABLE = " Do not add arguments here, but use the separate \"Arguments\" property instead.";

    public RunExecutableActionBeanInfo() {
        super(NAME,
                "Runs an executable or a Windows batch file. The action can optionally wait for termination of the executable.",
                "Miscellaneous", true, false, null, RunExecutableAction.class);

        // The privilege actions pass NONE, but this action defaults to ELEVATE, using the
        // one-argument overload.
        setDefaultActionElevationType(ActionElevationType.ELEVATE);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_EXECUTABLE, getBeanClass(), "Executable", "The file that should be executed." + NOTE_EXECUTABLE));
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_WORKING_DIRECTORY, getBeanClass(), "Working directory", "The working directory for the execution.",
                FileSelectionMode.DIRECTORIES_ONLY));
        addPropertyDescriptor(Install4JPropertyDescriptor.create("arguments", getBeanClass(), "Arguments", "The arguments passed to the executable." + BeanInfoUtil.ARGUMENTS_NOTICE));

        // Checkbox that is the parent of the three rollback descriptors below. The hidden-keys
        // array is set only on this parent.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_USE_ROLLBACK_EXECUTABLE, getBeanClass(), "Use rollback executable", "If selected, an executable is invoked in the case of rollback. " +
                        "You can configure the executable with the child properties. All other properties, such as redirection and environment variables are shared with the regular executable.")
                .setActionListHiddenKeys(new String[]{"noRollback"}));
        // BeanInfoUtil.reparent takes no required value, unlike the private three-argument
        // reparent. These children are therefore nested without a value-specific visibility rule
        // here.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_USE_ROLLBACK_EXECUTABLE, Install4JPropertyDescriptor.create(PROPERTY_ROLLBACK_EXECUTABLE, getBeanClass(), "Rollback executable", "The file that should be executed in the case of rollback." + NOTE_EXECUTABLE
        )));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_USE_ROLLBACK_EXECUTABLE, FilePropertyDescriptor.create(PROPERTY_ROLLBACK_WORKING_DIRECTORY, getBeanClass(),
                "Rollback working directory", "The working directory for the execution of the rollback executable.", FileSelectionMode.DIRECTORIES_ONLY
        )));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_USE_ROLLBACK_EXECUTABLE, Install4JPropertyDescriptor.create(PROPERTY_ROLLBACK_ARGUMENTS, getBeanClass(), "Rollback arguments", "The arguments passed to the rollback executable." + BeanInfoUtil.ARGUMENTS_NOTICE
        )));

        // Parent of the return-code, timeout and stream-wait descriptors. checkRedirection also
        // reads this flag through isWait() to reject output modes that need waiting.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_WAIT, getBeanClass(), "Wait for termination", "If the action should wait for termination of the process and check if the return value is 0."));

        // The trailing "variableName" argument is the descriptor context, the same context later
        // set with setContext for the redirection variable names. setVariableValueClass declares
        // the variable's type as Integer.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_WAIT, Install4JPropertyDescriptor.create(PROPERTY_RETURN_CODE_VARIABLE, getBeanClass(), "Variable name for return code", "If set, the return code will be saved to this installer variable." +
                        " The type of the variable will be <tt>java.lang.Integer</tt>. Under Windows, this variable will always be equal to 0 if the \"Show console window\" option below is selected." +
                        " If a timeout has been set and the process is killed after the timeout, the return value will be -10000.", "variableName"
                ).setVariableValueClass(Integer.class)
        ));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_WAIT, Install4JPropertyDescriptor.create(PROPERTY_TIMEOUT, getBeanClass(), "Timeout in seconds", "If set to a value greater than 0, the executable will be killed after that" +
                " number of seconds if it does not return earlier." +
                "In that case, the return value will be -10000.")));

        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_WAIT, Install4JPropertyDescriptor.create(PROPERTY_WAIT_FOR_STREAMS, getBeanClass(), "Wait for output streams", "If selected, the action will wait until the output streams of" +
                " the process are fully written. If the process has launched child processes, this can mean that the action will wait until those child processes have terminated. If that is not desired," +
                " please deselect this option.")));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_LOG_ARGUMENTS, getBeanClass(), "Log arguments", "If the arguments should be written into the log file or not. Disabled by default due to security reasons."));

        // One helper builds both output groups. streamName is spliced into labels and help texts,
        // so for "stderr" the label reads "Redirect stderr" and the file help mentions
        // /dev/stderr.
        addOutputRedirectionProperties("stdout", PROPERTY_STDOUT_REDIRECTION_MODE, PROPERTY_STDOUT_VARIABLE_NAME, PROPERTY_UPDATE_STDOUT_VARIABLE_LINES, PROPERTY_STDOUT_FILE, PROPERTY_FAIL_ON_STDOUT_FILE_ERROR);
        addOutputRedirectionProperties("stderr", PROPERTY_STDERR_REDIRECTION_MODE, PROPERTY_STDERR_VARIABLE_NAME, PROPERTY_UPDATE_STDERR_VARIABLE_LINES, PROPERTY_STDERR_FILE, PROPERTY_FAIL_ON_STDERR_FILE_ERROR);
        // Stdin has different child properties, with an input string in place of a variable, so it
        // uses its own helper.
        addInputRedirectionProperties();

        // Both environment descriptors are placed in the "Environment Variables" category through
        // the helper at the end of the class.
        addPropertyDescriptor(categoryEnvironmentVariables(Install4JPropertyDescriptor.create(PROPERTY_INCLUDE_PARENT_ENVIRONMENT_VARIABLES, getBeanClass(), "Include parent environment variables", "If selected, the environment variables of the parent" +
                        " process (the installer) will be set. Otherwise, only the environment variables in the \"Specific environment variables\" will be set. This option is ignored on macOS.")));
        addPropertyDescriptor(categoryEnvironmentVariables(Install4JPropertyDescriptor.create(PROPERTY_ENVIRONMENT_VARIABLES, getBeanClass(), "Specific environment variables", "Specify additional or modified environment variables that should be set" +
                        " for the executed process.<p>Use previous values with the syntax <tt>${PATH};additional</tt>.</p>",
                CONTEXT_ENVIRONMENT_VARIABLES)));
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_SHOW_WINDOWS_CONSOLE, getBeanClass(), "Show console window", "Show a console window with the console output of the executable. " +
                "This makes only sense if a command line executable is called.")));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_SHOW_WINDOWS_CONSOLE, Install4JPropertyDescriptor.create(PROPERTY_KEEP_CONSOLE_WINDOW, getBeanClass(), "Keep console window", "If selected, the console window will not be closed when the executable has finished. The user has to close the console window manually. This can be useful for debugging purposes. If the \"Wait for termination\" property is selected, the action will not terminate until the user has closed the console window.")));

        // Registers a MapPropertyConverter for the environmentVariables property, paired with
        // EnvironmentVariablesCustomizer, through BeanInfoUtil with this bean info as the target.
        BeanInfoUtil.addPropertyConverters(new MapPropertyConverter(PROPERTY_ENVIRONMENT_VARIABLES, EnvironmentVariablesCustomizer.class), this);
    }

    /**
     * Adds the mode descriptor to the Redirection category, then four children keyed to it. The
     * variable name and update-per-line flag appear only for OutputRedirectionMode.VARIABLE, and
     * the file and fail-on-error flag appear only for OutputRedirectionMode.FILE. For NONE or any
     * other mode, none of the children show. The caller supplies every property name, so stdout
     * and stderr share this structure but keep separate bean properties.
     */
    private void addOutputRedirectionProperties(String streamName, String redirectionModeProperty, String variableNameProperty, String updateLinesProperty, String redirectionFileProperty, String failOnErrorProperty) {
        addPropertyDescriptor(categoryRedirection(Install4JPropertyDescriptor.create(redirectionModeProperty, getBeanClass(), "Redirect " + streamName, "Redirection mode for " + streamName)));
        addPropertyDescriptor(reparent(redirectionModeProperty,
                Install4JPropertyDescriptor.create(variableNameProperty, getBeanClass(), "Installer variable name", "An installer variable name to which the " + streamName + " output of the executed process is saved. The contents" +
                        " of the variable will not be displayed in the log file.").setContext("variableName"),
                OutputRedirectionMode.VARIABLE
        ));
        addPropertyDescriptor(reparent(redirectionModeProperty,
                Install4JPropertyDescriptor.create(updateLinesProperty, getBeanClass(), "Update variable after each line", "If selected, the variable will be updated after each line, otherwise the variable will be updated once the" +
                        " stream is closed.<p>If you select this property, you can use a \"HTML or text display\" form component to display a live view of the output by setting its text to the configured" +
                        " installer variable and configuring the caret to follow the end of the document.</p>"),
                OutputRedirectionMode.VARIABLE
        ));
        addPropertyDescriptor(reparent(redirectionModeProperty,
                Install4JPropertyDescriptor.create(redirectionFileProperty, getBeanClass(), "Redirection file", "A file to which the " + streamName + " output of the executed process is saved. " +
                        "If you specify <tt>/dev/" + streamName + "</tt>, the output will be printed to the default <tt>" + streamName + "</tt> stream of the installer application." + RELATIVE_FILE_NOTICE
                ),
                OutputRedirectionMode.FILE
        ));
        addPropertyDescriptor(reparent(redirectionModeProperty,
                Install4JPropertyDescriptor.create(failOnErrorProperty, getBeanClass(), "Fail on error", "If selected, the action fails if the redirection file cannot be written. Otherwise, errors are silently ignored."),
                OutputRedirectionMode.FILE
        ));

    }

    /**
     * Follows the same pattern for stdin. The multiline input string appears only for
     * InputRedirectionMode.STRING, and the file and its fail flag appear only for
     * InputRedirectionMode.FILE.
     */
    private void addInputRedirectionProperties() {
        addPropertyDescriptor(categoryRedirection(Install4JPropertyDescriptor.create(PROPERTY_STDIN_REDIRECTION_MODE, getBeanClass(), "Redirect stdin", "Redirection mode for stdin")));
        addPropertyDescriptor(reparent(PROPERTY_STDIN_REDIRECTION_MODE,
                Install4JPropertyDescriptor.create(PROPERTY_STDIN_STRING, getBeanClass(), "Input string", "A string that should be fed to the input stream of the executed process.").setContext("multiline"),
                InputRedirectionMode.STRING
        ));
        addPropertyDescriptor(reparent(PROPERTY_STDIN_REDIRECTION_MODE,
                Install4JPropertyDescriptor.create(PROPERTY_STDIN_FILE, getBeanClass(), "Redirection file", "A file which should be fed to the input stream of the executed process. If you specify <tt>/dev/stdin</tt>, the input from the default <tt>stdin</tt> stream of the installer application will be used." +
                        RELATIVE_FILE_NOTICE
                ),
                InputRedirectionMode.FILE
        ));
        addPropertyDescriptor(reparent(PROPERTY_STDIN_REDIRECTION_MODE,
                Install4JPropertyDescriptor.create(PROPERTY_FAIL_ON_STDIN_FILE_ERROR, getBeanClass(), "Fail on error", "If selected, the action fails if the redirection file cannot be written. Otherwise, errors are silently ignored."),
                InputRedirectionMode.FILE
        ));
    }

    /**
     * Sets the parent and a discriminator that compares the parent's current value to
     * requiredValue by reference, so only that one value shows the child. The lambda captures
     * requiredValue, so each descriptor keeps its own value. The same descriptor is returned, so
     * the call can sit inside addPropertyDescriptor.
     */
    private Install4JPropertyDescriptor reparent(String parentPropertyName, Install4JPropertyDescriptor descriptor, Object requiredValue) {
        descriptor.setParentProperty(parentPropertyName);
        descriptor.setVisibilityDiscriminator((bean, o) -> requiredValue == o);

        return descriptor;
    }

    /**
     * The executable and working directory are checked in every case, and the rollback pair only
     * when useRollbackExecutable is true. The bean is cast to RunExecutableAction, so it must be
     * an instance of that class. Streams are checked in the order stderr, stdout, stdin;
     * checkRedirection throws at its first failed rule, so an earlier stream's error is the one
     * reported.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_EXECUTABLE, bean);
        checkNotEmpty(PROPERTY_WORKING_DIRECTORY, bean);
        if (((RunExecutableAction) bean).isUseRollbackExecutable()) {
            checkNotEmpty(PROPERTY_ROLLBACK_EXECUTABLE, bean);
            checkNotEmpty(PROPERTY_ROLLBACK_WORKING_DIRECTORY, bean);
        }
        checkRedirection(bean, PROPERTY_STDERR_REDIRECTION_MODE, PROPERTY_STDERR_FILE, PROPERTY_STDERR_VARIABLE_NAME);
        checkRedirection(bean, PROPERTY_STDOUT_REDIRECTION_MODE, PROPERTY_STDOUT_FILE, PROPERTY_STDOUT_VARIABLE_NAME);
        // For stdin, the string property is the input string. STRING mode with an empty input
        // string is therefore checked the same way as an empty output variable name.
        checkRedirection(bean, PROPERTY_STDIN_REDIRECTION_MODE, PROPERTY_STDIN_FILE, PROPERTY_STDIN_STRING);
    }

    /**
     * redirectionModeProperty is also the property the exception points at. A mode that is null
     * or NONE requires neither a file nor a string, and null also skips the output checks.
     */
    private void checkRedirection(Bean bean, String redirectionModeProperty, String redirectionFileProperty, String redirectionStringProperty) throws BeanValidationException {
        // Read as Object because the value is either an OutputRedirectionMode or an
        // InputRedirectionMode. Comparing against constants of both types lets one method serve
        // all three streams.
        Object redirectionMode = getPropertyValue(redirectionModeProperty, bean);
        if (redirectionMode == OutputRedirectionMode.FILE || redirectionMode == InputRedirectionMode.FILE) {
            // For example, stdout in FILE mode checks stdoutFile, and stdin in FILE mode checks
            // stdinFile.
            checkNotEmpty(redirectionFileProperty, bean);
        } else if (redirectionMode == OutputRedirectionMode.VARIABLE || redirectionMode == InputRedirectionMode.STRING) {
            checkNotEmpty(redirectionStringProperty, bean);
        }
        RunExecutableAction action = (RunExecutableAction) bean;
        // Input modes stop here, because the wait and console rules apply only to output
        // redirection.
        if (redirectionMode instanceof OutputRedirectionMode) {
            OutputRedirectionMode outputRedirectionMode = (OutputRedirectionMode) redirectionMode;
            // An output mode whose isWaitRequired() returns true needs the wait flag. For example,
            // stderr with such a mode and wait unselected throws, naming stderrRedirectionMode.
            if (!action.isWait() && outputRedirectionMode.isWaitRequired()) {
                throw new BeanValidationException("The redirection mode \"" + redirectionMode + "\" requires that the \"Wait for termination\" property is selected.", redirectionModeProperty);
            }
            // Any output mode other than NONE conflicts with the Windows console flag, so stdout
            // redirected to FILE with the console shown fails validation.
            if (action.isShowWindowsConsole() && outputRedirectionMode != OutputRedirectionMode.NONE) {
                throw new BeanValidationException("The redirection mode \"" + redirectionMode + "\" requires that the \"Show console window\" property is not selected.", redirectionModeProperty);
            }
        }
    }

    /**
     * Public helper that sets the category and returns the same descriptor, allowing inline
     * wrapping. Both redirection helpers use it for their mode descriptors.
     */
    public Install4JPropertyDescriptor categoryRedirection(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Redirection");
        return descriptor;
    }

    /**
     * Same pattern, used for the two environment-variable descriptors.
     */
    public Install4JPropertyDescriptor categoryEnvironmentVariables(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Environment Variables");
        return descriptor;
    }

}
