package com.install4j.api.context;

/**
 * An installation component as the installer offers it for selection.
 */
public interface InstallationComponentSetup {
}
