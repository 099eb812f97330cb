/*
 * Describes the Windows firewall rule action. The constructor builds descriptors in three
 * categories (general, ports and addresses, profiles), marks the action Windows-only and requiring
 * full privileges, and fixes the category order. The executable path is nested under the launcher
 * property and shown only when its visibility check gets a null value. validateBean mirrors this
 * by requiring either a launcher id or an executable path, plus a rule name. Small helpers set a
 * descriptor's category or parent and return it, so they can wrap create calls inline.
 */
package com.install4j.runtime.beans.actions.firewall;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class AddWindowsFirewallRuleActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    /**
     * Constants exist only for keys used in more than one place: reparent, validateBean or
     * setParentProperty. The other properties use inline names.
     */
    private static final String PROPERTY_LAUNCHER_ID = "launcherId";
    private static final String PROPERTY_EXECUTABLE_PATH = "executablePath";
    private static final String PROPERTY_RULE_NAME = "ruleName";
    private static final String PROPERTY_PUBLIC_PROFILE = "publicProfile";

    /**
     * These names are reused in setCategorySortOrder, so renaming one here also changes the
     * ordering entry.
     */
    private static final String CATEGORY_PROFILES = "Profiles";
    private static final String CATEGORY_PORTS_AND_ADDRESSES = "Ports and Addresses";

    /**
     * Public so that the local and remote port properties share one help text. The example mixes
     * single ports with a range in one comma list.
     */
    public static final String PORT_LIST = "A list of port numbers or port ranges separated by commas.<p>Example: 80, 8080, 5000-5100</p>";

    public AddWindowsFirewallRuleActionBeanInfo() {
        super("Add a Windows firewall rule", "Add a Windows firewall rule. This action will be automatically reverted by the 'Uninstall files' action.",
                "HTTP and network", true, false, null, AddWindowsFirewallRuleAction.class);

        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create("direction", getBeanClass(), "Direction", "If the rule should be created for incoming or outgoing traffic.")));
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_LAUNCHER_ID, getBeanClass(), "Launcher", "The launcher that the rule will be created for.", "launcherOrOther")));
        // Wrapped by reparent instead of categoryGeneral, so the path hangs under the launcher
        // property rather than sitting directly in a category.
        addPropertyDescriptor(reparent(Install4JPropertyDescriptor.create(PROPERTY_EXECUTABLE_PATH, getBeanClass(), "Executable path", "The executable path.")));
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_RULE_NAME, getBeanClass(), "Rule name","The name of the firewall rule. This is displayed in the Windows management console.")));
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create("description", getBeanClass(), "Description","An optional description of the rule. This is displayed in the Windows management console.")));
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create("group", getBeanClass(), "Group","An optional group name of the rule. This is displayed in the Windows management console.")));

        addPropertyDescriptor(categoryPortsAndAddresses(Install4JPropertyDescriptor.create("protocol", getBeanClass(), "Protocol","The network protocol for the rule.")));
        addPropertyDescriptor(categoryPortsAndAddresses(Install4JPropertyDescriptor.create("localPorts", getBeanClass(), "Local Ports", PORT_LIST)));
        addPropertyDescriptor(categoryPortsAndAddresses(Install4JPropertyDescriptor.create("localAddresses", getBeanClass(), "Local IP Addresses","One or more comma-delimited tokens specifying the local addresses from which the application can listen for traffic. Valid tokens include:" +
                "<ul><li>\"*\" indicates any local address. If present, this must be the only token included.</li>" +
                "<li>A valid IPv4 or IPv6 address.</li>" +
                "<li>A subnet can be specified using either the subnet mask or network prefix notation. If neither a subnet mask not a network prefix is specified, the subnet mask defaults to 255.255.255.255.</li>" +
                "<li>An IPv4 or IPv6 address range in the format of \"start address - end address\" with no spaces included.</li></ul>")));
        addPropertyDescriptor(categoryPortsAndAddresses(Install4JPropertyDescriptor.create("remotePorts", getBeanClass(), "Remote Ports", PORT_LIST)));
        addPropertyDescriptor(categoryPortsAndAddresses(Install4JPropertyDescriptor.create("remoteAddresses", getBeanClass(), "Remote IP Addresses","One or more comma-delimited tokens specifying the remote addresses from which the application can listen for traffic. Valid tokens include:" +
                "<ul><li>\"*\" indicates any remote address. If present, this must be the only token included.</li>" +
                "<li>A valid IPv4 or IPv6 address.</li>" +
                "<li>A subnet can be specified using either the subnet mask or network prefix notation. If neither a subnet mask not a network prefix is specified, the subnet mask defaults to 255.255.255.255.</li>" +
                "<li>An IPv4 or IPv6 address range in the format of \"start address - end address\" with no spaces included.</li>" +
                "<li>\"Defaultgateway\"</li>" +
                "<li>\"DHCP\"</li>" +
                "<li>\"DNS\"</li>" +
                "<li>\"WINS\"</li>" +
                "<li>\"LocalSubnet\" indicates any local address on the local subnet. This token is not case-sensitive.</li></ul>")));

        addPropertyDescriptor(categoryProfiles(Install4JPropertyDescriptor.create("domainProfile", getBeanClass(), "Domain Profile","Add rule to the domain profile. The domain profile applies to networks where the host system can authenticate to a domain controller. ")));
        addPropertyDescriptor(categoryProfiles(Install4JPropertyDescriptor.create("privateProfile", getBeanClass(), "Private Profile","Add rule to the private profile. The private profile is a user-assigned profile and is used to designate private or home networks. ")));
        addPropertyDescriptor(categoryProfiles(Install4JPropertyDescriptor.create(PROPERTY_PUBLIC_PROFILE, getBeanClass(), "Public Profile", "Add rule to the public profile. " +
                "The public profile is used to designate public networks such as Wi-Fi hotspots at coffee shops, airports, and other locations. This is the default profile.")));
        // Not wrapped by categoryProfiles. This descriptor is attached as a child of the public
        // profile property instead.
        addPropertyDescriptor(Install4JPropertyDescriptor.create("avoidPublicProfile", getBeanClass(), "Avoid Public Profile", "Only add rule to the public profile if the public profile is the only currently active profile.")
                .setParentProperty(PROPERTY_PUBLIC_PROFILE));
        addPropertyDescriptor(categoryProfiles(Install4JPropertyDescriptor.create("onlyActiveProfiles", getBeanClass(), "Only Currently Active Profiles", "Only add rules to the currently active profiles.")));

        // Both flags apply to the whole action, not to single properties.
        setFullPrivilegesRequired(true);
        setWindowsOnly(true);
        // Gives the display order of the categories. The literal "General" sits alongside the two
        // constants.
        setCategorySortOrder(new String[]{"General", CATEGORY_PORTS_AND_ADDRESSES, CATEGORY_PROFILES});
    }

    /**
     * Mutates and returns the same descriptor, so the call can wrap create(...) inside
     * addPropertyDescriptor.
     */
    private static Install4JPropertyDescriptor categoryProfiles(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory(CATEGORY_PROFILES);
        return descriptor;
    }

    private static Install4JPropertyDescriptor categoryPortsAndAddresses(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory(CATEGORY_PORTS_AND_ADDRESSES);
        return descriptor;
    }

    /**
     * The descriptor becomes a child of the launcher property, and its visibility lambda returns
     * true only for a null value. This lines up with validateBean, which asks for the path only
     * when no launcher id is set.
     */
    private Install4JPropertyDescriptor reparent(Install4JPropertyDescriptor descriptor) {
        descriptor.setParentProperty(PROPERTY_LAUNCHER_ID);
        descriptor.setVisibilityDiscriminator((bean, o) -> o == null);
        return descriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The launcher id is read through its descriptor and cast to String. For example, with no
        // launcher selected the id is null, so only executablePath must be non-empty. Any non-null
        // id, even an empty string, sends the check to the launcher property, and the path is not
        // examined.
        String launcherId = (String) getPropertyValue(findPropertyDescriptor(PROPERTY_LAUNCHER_ID), bean);
        if (launcherId == null) {
            checkNotEmpty(PROPERTY_EXECUTABLE_PATH, bean);
        } else {
            checkNotEmpty(PROPERTY_LAUNCHER_ID, bean);
        }
        // The rule name is required in both branches.
        checkNotEmpty(PROPERTY_RULE_NAME, bean);
    }
}
