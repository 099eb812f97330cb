package com.install4j.runtime.beans.actions;

import com.install4j.api.actions.Action;

public abstract class SystemInstallOrUninstallAction implements Action {
}
