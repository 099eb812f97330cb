package com.install4j.api.context;

/**
 * The context of uninstaller screens, actions and scripts.
 */
public interface UninstallerContext extends Context {
}
