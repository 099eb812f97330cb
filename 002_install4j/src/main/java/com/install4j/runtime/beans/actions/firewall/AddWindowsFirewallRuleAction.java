/*
 * Bean describing one Windows firewall rule: direction and protocol enums, a launcher id or
 * executable path, naming and grouping text, port and address strings for both ends, and flags for
 * the profiles. It holds values only. Setters store what they are given and perform no checks
 * between related properties.
 */
package com.install4j.runtime.beans.actions.firewall;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class AddWindowsFirewallRuleAction extends SystemInstallOrUninstallAction {
    /**
     * Neither enum field below has an initializer, so direction and protocol start null.
     */
    public enum Direction {
        INBOUND, OUTBOUND
    }

    public enum Protocol {
        ANY, TCP, UDP
    }

    private Direction direction;
    /**
     * launcherId and executablePath both start empty; the bean itself does not tie them together
     * or prefer one over the other.
     */
    private String launcherId = "";
    private String executablePath = "";
    private String ruleName = "";
    private String description = "";
    private String group = "";
    private Protocol protocol;
    /**
     * Ports and addresses are kept as free text, each starting empty, and this class does no
     * parsing or range checks, so any list or range syntax passes through unchanged.
     */
    private String localPorts = "";
    private String localAddresses = "";
    private String remotePorts = "";
    private String remoteAddresses = "";
    /**
     * The three profile flags start true, so a new rule covers domain, private and public profiles
     * until one of them is cleared.
     */
    private boolean domainProfile = true;
    private boolean privateProfile = true;
    private boolean publicProfile = true;
    /**
     * These two flags start false, and the class applies no precedence between avoidPublicProfile
     * and publicProfile.
     */
    private boolean avoidPublicProfile;
    private boolean onlyActiveProfiles;

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public String getLauncherId() {
        return launcherId;
    }

    public void setLauncherId(String launcherId) {
        this.launcherId = launcherId;
    }

    public String getExecutablePath() {
        return executablePath;
    }

    public void setExecutablePath(String executablePath) {
        this.executablePath = executablePath;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public String getLocalPorts() {
        return localPorts;
    }

    public void setLocalPorts(String localPorts) {
        this.localPorts = localPorts;
    }

    public String getLocalAddresses() {
        return localAddresses;
    }

    public void setLocalAddresses(String localAddresses) {
        this.localAddresses = localAddresses;
    }

    public String getRemotePorts() {
        return remotePorts;
    }

    public void setRemotePorts(String remotePorts) {
        this.remotePorts = remotePorts;
    }

    public String getRemoteAddresses() {
        return remoteAddresses;
    }

    public void setRemoteAddresses(String remoteAddresses) {
        this.remoteAddresses = remoteAddresses;
    }

    public boolean isDomainProfile() {
        return domainProfile;
    }

    public void setDomainProfile(boolean domainProfile) {
        this.domainProfile = domainProfile;
    }

    public boolean isPrivateProfile() {
        return privateProfile;
    }

    public void setPrivateProfile(boolean privateProfile) {
        this.privateProfile = privateProfile;
    }

    public boolean isPublicProfile() {
        return publicProfile;
    }

    public void setPublicProfile(boolean publicProfile) {
        this.publicProfile = publicProfile;
    }

    public boolean isAvoidPublicProfile() {
        return avoidPublicProfile;
    }

    public void setAvoidPublicProfile(boolean avoidPublicProfile) {
        this.avoidPublicProfile = avoidPublicProfile;
    }

    public boolean isOnlyActiveProfiles() {
        return onlyActiveProfiles;
    }

    public void setOnlyActiveProfiles(boolean onlyActiveProfiles) {
        this.onlyActiveProfiles = onlyActiveProfiles;
    }
}
