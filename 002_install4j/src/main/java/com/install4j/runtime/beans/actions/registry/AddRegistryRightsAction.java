/*
 * Holds where a Windows-rights change applies in the registry: a root that is null until set, and
 * a key name that starts empty. Both are stored and returned unchanged, on top of the base rights
 * settings.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.windows.RegistryRoot;
import com.install4j.runtime.beans.actions.files.AbstractChangeWindowsRightsAction;

public class AddRegistryRightsAction extends AbstractChangeWindowsRightsAction {
    private RegistryRoot registryRoot;
    private String keyName = "";

    public RegistryRoot getRegistryRoot() {
        return registryRoot;
    }

    public void setRegistryRoot(RegistryRoot registryRoot) {
        this.registryRoot = registryRoot;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
