/*
 * Describes an action group to the configuration layer. The superclass constructor first adds the
 * shared condition and loop properties, using this class's getBeanTypeName and
 * getActivationExpression to phrase them. This constructor then sets the icon and builds an
 * error-handling tree. "On error break group" is the root, holding the retry expression, the
 * failure strategy and the error message. The failure strategy holds three "ask" options that are
 * shown only when the strategy is ASK_USER. The default error message stays at the top level of
 * the same category.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beaninfo.VisibilityDiscriminator;
import com.install4j.config.beans.ContentBeanType;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.api.beaninfo.FailureStrategy;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class ActionGroupBeanInfo extends ControlFlowGroupBeanInfo {
    /**
     * Loaded once when the class initialises; it is public so other code can show the same action
     * group icon.
     */
    public static final BeanIconHolder ICON = IconLoader.loadBeanIcons("action_group.svg");

    private static final String PROPERTY_ON_ERROR_BREAK_GROUP = "onErrorBreakGroup";
    private static final String PROPERTY_DEFAULT_ERROR_MESSAGE = "defaultErrorMessage";
    private static final String PROPERTY_RETRY_EXPRESSION = "retryExpression";
    private static final String PROPERTY_FAILURE_STRATEGY = "failureStrategy";
    private static final String PROPERTY_FAILURE_ASK_RETRY = "failureAskRetry";
    private static final String PROPERTY_FAILURE_ASK_QUIT = "failureAskQuit";
    private static final String PROPERTY_FAILURE_ASK_IGNORE = "failureAskIgnore";
    private static final String PROPERTY_ERROR_MESSAGE = "errorMessage";

    /**
     * The ControlFlowGroup descriptors are added inside super(...), so they come before every
     * descriptor added in this body.
     */
    public ActionGroupBeanInfo() {
        super("Action group", "An action group contains multiple actions that can be disabled " +
                        "with a single condition expression on the group.", ActionGroup.class,
                ContentBeanType.ACTION);
        setIcons(ICON);

        // categoryErrorHandling places the root option in the error-handling category; the
        // descriptors reparented below inherit their position from it.
        addPropertyDescriptor(BeanInfoUtil.categoryErrorHandling(Install4JPropertyDescriptor.create(PROPERTY_ON_ERROR_BREAK_GROUP,
                getBeanClass(), "On error break group", "If selected, and one of the contained actions returns " +
                        "with an error, the control flow will step out of the action group and " +
                        "continue with the next element after the group. This behavior only " +
                        "takes effect if the problematic action has its failure strategy " +
                        "set to \"Continue on failure\".")));
        // The retry script returns boolean and takes no extra parameters (null parameter array).
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_ON_ERROR_BREAK_GROUP, ScriptPropertyDescriptor.create(PROPERTY_RETRY_EXPRESSION,
                getBeanClass(), "Retry expression", "If this expression is set and returns <tt>true</tt>, " +
                        "the action group is repeated. If the action group is configured to loop, " +
                        "the loop index will not be incremented.", boolean.class, null)));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_ON_ERROR_BREAK_GROUP, Install4JPropertyDescriptor.create(PROPERTY_FAILURE_STRATEGY,
                getBeanClass(), "Failure strategy", "The failure strategy that should be chosen if the action " +
                        "group fails. The \"Error message\" property will be used for the option " +
                        "dialog. If you also define a \"Default error message\", you will get two " +
                        "option dialogs, the first one from the action that causes the failure.")));
        // One discriminator is shared by the three options below. It compares the failure strategy
        // value by identity with the enum constant, so these options are visible only when the
        // strategy is ASK_USER.
        VisibilityDiscriminator failureStrategyDiscriminator = (bean, value) -> value == FailureStrategy.ASK_USER;
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_FAILURE_STRATEGY, Install4JPropertyDescriptor.create(PROPERTY_FAILURE_ASK_RETRY,
                getBeanClass(), "Ask whether to retry the action", "If an action fails, ask the user whether to " +
                        "retry the action.<p>This is one button in a message dialog that shows the " +
                        "error message and the available options to react to the failure.</p>"))
                .setVisibilityDiscriminator(failureStrategyDiscriminator));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_FAILURE_STRATEGY, Install4JPropertyDescriptor.create(PROPERTY_FAILURE_ASK_QUIT,
                getBeanClass(), "Ask whether to quit", "If an action fails, ask the user whether to " +
                        "quit the installer application.<p>This is one button in a message dialog that " +
                        "shows the error message and the available options to react to the failure.</p>"))
                .setVisibilityDiscriminator(failureStrategyDiscriminator));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_FAILURE_STRATEGY, Install4JPropertyDescriptor.create(PROPERTY_FAILURE_ASK_IGNORE,
                getBeanClass(), "Ask whether to ignore the failure", "If an action fails, ask the user whether to " +
                        "ignore the failure and continue.<p>This is one button in a message dialog that " +
                        "shows the error message and the available options to react to the failure.</p>"))
                .setVisibilityDiscriminator(failureStrategyDiscriminator));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_ON_ERROR_BREAK_GROUP, Install4JPropertyDescriptor.create(PROPERTY_ERROR_MESSAGE,
                getBeanClass(), "Error message", "If the action group fails, this error message is displayed " +
                        "to the user. Otherwise, the action group fails silently.")));
        // This descriptor is not reparented, so it stays directly in the error-handling category,
        // independent of "On error break group".
        addPropertyDescriptor(BeanInfoUtil.categoryErrorHandling(Install4JPropertyDescriptor.create(PROPERTY_DEFAULT_ERROR_MESSAGE,
                getBeanClass(), "Default error message", "A default error message used by all actions that have no " +
                        "dedicated error message.")));
    }

    @Override
    protected String getBeanTypeName() {
        return "action";
    }

    @Override
    protected String getActivationExpression() {
        return "is executed";
    }
}
