/*
 * Registers the "Installation scope" standard screen, where the user chooses between all-users and
 * current-user installation, and prepares matching privilege and directory actions. The
 * constructor adds a display condition and associates a RequestPrivilegesAction with
 * InstallationScreen, guarded by the sys.installForAllUsers variable. createFormComponentConfigs
 * provides a message label and a scope chooser. createActionConfigs returns two actions in order:
 * a privilege request guarded by that same variable, then a directory setter that follows the
 * variable. Both the associated action and the privilege action read sys.installForAllUsers.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.ActionConfig;
import com.install4j.config.beans.ActionUtil;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.api.beaninfo.FailureStrategy;
import com.install4j.runtime.beans.actions.control.InstallationScope;
import com.install4j.runtime.beans.actions.control.SetInstallationDirectoryAction;
import com.install4j.runtime.beans.actions.misc.PrivilegeRequirement;
import com.install4j.runtime.beans.actions.misc.RequestPrivilegesAction;
import com.install4j.runtime.beans.formcomponents.InstallationScopeChooserComponent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class InstallationScopeScreenBeanInfo extends SystemFormScreenBeanInfo {
    
    private static final Class<InstallationScopeScreen> BEAN_CLASS = InstallationScopeScreen.class;
    public static final String NAME = "Installation scope";
    
    public InstallationScopeScreenBeanInfo() {
        super(NAME, "A screen that allows the user to select whether to install for all users or for the " +
                "current user. The contained \"Installation scope chooser\" action changes the boolean \"sys.installForAllUsers\" " +
                "installer variable.<p>Based on the user selection, the attached \"Request privileges\" and \"Set installation directory\" " +
                "actions request the necessary privileges and adjust the installation directory.</p>" +
                "<p>By default, this screen is not shown if the current process already has the rights to install for " +
                "all users or if the current installation is an update installation.</p>",
                "Standard screens", 
                false, false, ScreenSorter.getSortKey(BEAN_CLASS), (Class)BEAN_CLASS, null);
        // Adds a script expression to the streamlined check. The screen is shown only when the
        // process lacks all-user installation rights and the installation is not an update.
        onlyIfNotStreamlinedAnd("!Util.hasAllUserInstallationRights() && !context.isUpdateInstallation()");
        // The lambda receives the action as a generic object and casts it, so it assumes a
        // RequestPrivilegesAction. It enables obtaining privileges for normal users on Windows and
        // macOS and sets the Linux requirement to OBTAIN. It also turns on failure when not
        // obtained on Linux and when not root on Unix.
        setAssociatedAction(RequestPrivilegesAction.class.getName(), InstallationScreen.class.getName(), true, 
                "context.getBooleanVariable(\"sys.installForAllUsers\")", action -> {
                    RequestPrivilegesAction requestPrivilegesAction = (RequestPrivilegesAction) action;
                    requestPrivilegesAction.setObtainIfNormalWin(true);
                    requestPrivilegesAction.setObtainIfNormalMac(true);
                    requestPrivilegesAction.setLinuxPrivilegeRequirement(PrivilegeRequirement.OBTAIN);
                    requestPrivilegesAction.setFailIfNotObtainedLinux(true);
                    requestPrivilegesAction.setFailIfNotRootUnix(true);
                }
        );
    }

    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingConfigs) {
        List<BeanConfig> beanConfigs = new ArrayList<>();
        beanConfigs.add(FormComponentsInitializer.createFormVariableLabelComponent("installationScopeMessage", true, false, projectConfig));
        beanConfigs.add(createInstallationScopeChooserComponent(projectConfig, existingConfigs));
        return beanConfigs;
    }

    private BeanConfig createInstallationScopeChooserComponent(ProjectConfig projectConfig, List<BeanConfig> existingConfigs) {
        InstallationScopeChooserComponent installationScopeChooserComponent = FormComponentsInitializer.findOrCreateFormComponent(existingConfigs, InstallationScopeChooserComponent.class);
        // The chooser is wrapped without changing any ComponentProperties, unlike the components
        // on the other screens here.
        return new FormComponentConfig(projectConfig, installationScopeChooserComponent);
    }

    @NotNull
    @Override
    public List<BeanConfig> createActionConfigs(ProjectConfig projectConfig, List<BeanConfig> existingActionConfigs) {
        List<BeanConfig> actionConfigs = new ArrayList<>();

        // Obtained with ActionUtil.findOrCreateAction over existingActionConfigs and then
        // reconfigured by the setters below.
        RequestPrivilegesAction requestPrivilegesAction = ActionUtil.findOrCreateAction(existingActionConfigs, RequestPrivilegesAction.class);
        // All three fail-if-not-obtained flags are set to false here, while the constructor's
        // initializer sets the Linux one to true. Obtaining is also enabled for admin users on
        // Windows.
        requestPrivilegesAction.setFailIfNotObtainedWin(false);
        requestPrivilegesAction.setFailIfNotObtainedMac(false);
        requestPrivilegesAction.setObtainIfAdminWin(true);
        requestPrivilegesAction.setObtainIfNormalWin(true);
        requestPrivilegesAction.setObtainIfNormalMac(true);
        requestPrivilegesAction.setFailIfNotObtainedLinux(false);
        requestPrivilegesAction.setLinuxPrivilegeRequirement(PrivilegeRequirement.OBTAIN);

        ActionConfig requestPrivilegesActionConfig = new ActionConfig(projectConfig, requestPrivilegesAction);
        // The action runs only when sys.installForAllUsers is true, so a current-user choice skips
        // the privilege request. On failure, RETURN_TO_SCREEN together with the
        // .InstallationScopePrivilegesError message sends the user back to the screen.
        requestPrivilegesActionConfig.setCondition("context.getBooleanVariable(\"sys.installForAllUsers\")");
        requestPrivilegesActionConfig.setFailureStrategy(FailureStrategy.RETURN_TO_SCREEN);
        requestPrivilegesActionConfig.setErrorMessage(ActionUtil.getI8nMessage(".InstallationScopePrivilegesError"));
        requestPrivilegesActionConfig.setEnabled(true);
        actionConfigs.add(requestPrivilegesActionConfig);
        
        SetInstallationDirectoryAction setInstallationDirectoryAction = ActionUtil.findOrCreateAction(existingActionConfigs, SetInstallationDirectoryAction.class);
        // ACCORDING_TO_VARIABLE makes the directory depend on the same scope choice. No condition
        // is set on this config, so it is not gated by the variable.
        setInstallationDirectoryAction.setInstallationScope(InstallationScope.ACCORDING_TO_VARIABLE);
        ActionConfig setInstallationDirectoryActionConfig = new ActionConfig(projectConfig, setInstallationDirectoryAction);
        setInstallationDirectoryActionConfig.setEnabled(true);
        actionConfigs.add(setInstallationDirectoryActionConfig);

        // The returned list keeps the privilege action ahead of the directory action.
        return actionConfigs;
    }
}
