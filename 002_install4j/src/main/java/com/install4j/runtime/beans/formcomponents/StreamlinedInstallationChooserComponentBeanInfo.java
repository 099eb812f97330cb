/*
 * Describes the streamlined installation chooser. The constructor registers the strategy property
 * and two "Initially selected choice" properties nested under it, then a selection script. Each
 * nested property is shown only for its own strategy: UPDATE_ONLY for the update alert selection
 * and ALWAYS for the customization selection. The selection script receives the form environment
 * and a boolean. The visibility script property is hidden for this component, and no validateBean
 * is defined here.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.common.BeanInfoUtil;

public class StreamlinedInstallationChooserComponentBeanInfo extends SystemFormComponentBeanInfo {
    /**
     * Public display name, also passed to the superclass constructor as the component name.
     */
    public static final String NAME = "Streamlined installation chooser";

    /**
     * Public so other code can refer to the strategy property, which the two nested selection
     * properties are reparented under.
     */
    public static final String PROPERTY_STREAMLINED_INSTALLATION_STRATEGY = "streamlinedInstallationStrategy";
    private static final String PROPERTY_SELECTION_SCRIPT = "selectionScript";
    private static final String PROPERTY_UPDATE_ALERT_SELECTION = "updateAlertSelection";
    /**
     * Public name of the customization-selection property, visible only under the ALWAYS strategy.
     */
    public static final String PROPERTY_CUSTOMIZATION_SELECTION = "customizationSelection";
    /**
     * Used in both the component description and the strategy descriptor, so the description
     * always names the property by its displayed title.
     */
    public static final String STRATEGY_PROPERTY_DISPLAY_NAME = "Streamlined installation strategy";

    public StreamlinedInstallationChooserComponentBeanInfo() {
        super(NAME, "A pair of radio buttons offering the user a choice whether to perform a streamlined installation " +
                "with default settings or to customize the installation. If the installation should be streamlined, " +
                "the installer variable <tt>sys.streamlinedInstallation</tt> is set to <tt>true</tt>. " +
                "Several standard screens use that installer variable in their default condition expression." +
                "<p>The \"" + STRATEGY_PROPERTY_DISPLAY_NAME + "\" property offers an alternative mode where the streamlining is only offered for update installations.</p>",
                "Special selectors and displays", null, StreamlinedInstallationChooserComponent.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_STREAMLINED_INSTALLATION_STRATEGY, getBeanClass(), STRATEGY_PROPERTY_DISPLAY_NAME,
                "Determines when a streamlined installation strategy is offered that skips non-essential screens." +
                        "<p>If a streamlined installation is selected by the user, the installer variable <tt>sys.streamlinedInstallation</tt> will be set to <tt>Boolean.TRUE</tt>. " +
                        "The default condition expressions on the \"Installation location\" screen and the \"Create program group\" screen are set so that the screens are skipped in that case.</p>" +
                        "<p>If set to \"" + StreamlinedInstallationStrategy.UPDATE_ONLY + "\", a streamlined installation will only be offered for if " +
                        "<tt>context.isUpdateInstallation()</tt> returns <tt>true</tt>. In that case, the user will be presented with the choice to update the existing installation or select " +
                        "a new installation directory. Note that this only works reliably if a \"Set installation directory\" with " +
                        "update installation checking enabled was already executed at this point.</p>"));

        // reparent nests this descriptor under the strategy property. The lambda ignores the bean
        // and shows the property only when the value it receives is the UPDATE_ONLY constant,
        // compared by reference.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_STREAMLINED_INSTALLATION_STRATEGY, Install4JPropertyDescriptor.create(PROPERTY_UPDATE_ALERT_SELECTION, getBeanClass(), "Initially selected choice",
                "Determines the initially selected radio button if an update installation is found."))
                .setVisibilityDiscriminator((bean, o) -> o == StreamlinedInstallationStrategy.UPDATE_ONLY));

        // Uses the same display label as the previous property; the two are told apart only by
        // which strategy makes each visible, here ALWAYS.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_STREAMLINED_INSTALLATION_STRATEGY, Install4JPropertyDescriptor.create(PROPERTY_CUSTOMIZATION_SELECTION, getBeanClass(), "Initially selected choice",
                "Determines the initially selected radio button for the streamlining question."))
                .setVisibilityDiscriminator((bean, o) -> o == StreamlinedInstallationStrategy.ALWAYS));

        // The script declares a void return and receives the form environment plus the boolean
        // streamlined choice.
        addPropertyDescriptor(FormComponentUtil.categoryUserInput(ScriptPropertyDescriptor.create(PROPERTY_SELECTION_SCRIPT, getBeanClass(), "Selection script",
                "Invoked when the user changes the selection or when the screen is activated " +
                        "and this form component is visible.",
                void.class, new ScriptParameter[]{new ScriptParameter("formEnvironment", FormEnvironment.class), new ScriptParameter("streamlinedInstallation", boolean.class)})));

        // Hides the visibility script property for this form component.
        setHideVisibilityScript(true);
    }
}
