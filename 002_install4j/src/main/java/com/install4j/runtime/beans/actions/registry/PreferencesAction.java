/*
 * Empty abstract base that groups the preference actions under one type.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public abstract class PreferencesAction extends SystemInstallOrUninstallAction {
}
